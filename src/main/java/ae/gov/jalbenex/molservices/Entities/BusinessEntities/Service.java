package ae.gov.jalbenex.molservices.Entities.BusinessEntities;

/**
 * This is the service entity.
 *
 */
public class Service extends BusinessEntity
{}
