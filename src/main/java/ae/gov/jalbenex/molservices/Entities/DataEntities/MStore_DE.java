package ae.gov.jalbenex.molservices.Entities.DataEntities;

/**
 * The GET_MSTORE answer: its Body holds the store's categories.
 */
public class MStore_DE extends DataEntity {
}
