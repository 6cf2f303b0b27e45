package ae.gov.jalbenex.molservices.Entities.DataEntities;

/**
 * This can use to persist the error occurred during getting stored data from DB.
 */
public class EntityError
{}
