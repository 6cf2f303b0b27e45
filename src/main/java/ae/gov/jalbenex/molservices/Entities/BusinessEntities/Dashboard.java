package ae.gov.jalbenex.molservices.Entities.BusinessEntities;

/**
 * This is the dashboard entity.
 *
 */
public class Dashboard extends BusinessEntity
{}
