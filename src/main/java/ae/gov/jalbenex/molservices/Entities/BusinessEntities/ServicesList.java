package ae.gov.jalbenex.molservices.Entities.BusinessEntities;

/**
 * This is the services list entity.
 *
 */
public class ServicesList extends BusinessEntity
{

}
