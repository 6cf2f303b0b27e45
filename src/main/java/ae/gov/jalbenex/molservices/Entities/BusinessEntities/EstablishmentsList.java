package ae.gov.jalbenex.molservices.Entities.BusinessEntities;

/**
 * This is the establishments list entity.
 *
 */
public class EstablishmentsList extends BusinessEntity
{}
