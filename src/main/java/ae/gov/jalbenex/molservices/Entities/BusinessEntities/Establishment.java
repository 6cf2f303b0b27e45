package ae.gov.jalbenex.molservices.Entities.BusinessEntities;

/**
 *
 * This is the establishment entity.
 *
 */
public class Establishment extends BusinessEntity
{}
