package ae.gov.jalbenex.molservices.Entities.BusinessEntities;

/**
 * This is the files attachment entity.
 *
 */
public class Attachment extends BusinessEntity
{
}
