package ae.gov.jalbenex.molservices.Entities.BusinessEntities;

/**
 * This is the employee entity.
 *
 */
public class Employee extends BusinessEntity {
}
