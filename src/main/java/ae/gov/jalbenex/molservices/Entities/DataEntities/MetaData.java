package ae.gov.jalbenex.molservices.Entities.DataEntities;

/**
 * This can use to persist the server's meta data during getting stored data from DB.
 *
 */
public class MetaData
{}
