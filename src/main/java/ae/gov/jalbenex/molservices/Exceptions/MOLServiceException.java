/*
 * Empty MOLException subtype; a catch of MOLException also catches this one.
 */
package ae.gov.jalbenex.molservices.Exceptions;

public class MOLServiceException extends MOLException {
}
