/*
 * Checked base for the MOL exceptions; it declares no constructors, so none take a message or
 * cause.
 */
package ae.gov.jalbenex.molservices.Exceptions;

public class MOLException extends Exception {
}
