/*
 * Empty base class with no fields or methods; BusinessProvider extends it.
 */
package ae.gov.jalbenex.molservices;

public class EntityProvider {
}
