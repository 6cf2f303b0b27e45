package ae.gov.jalbenex.molservices.Entities.BusinessEntities;

/**
 * This is the attachments list entity.
 *
 */
public class AttachmentsList extends BusinessEntity
{

}
