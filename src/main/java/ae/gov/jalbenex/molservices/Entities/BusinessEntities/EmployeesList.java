package ae.gov.jalbenex.molservices.Entities.BusinessEntities;

/**
 * This is the employees list entity.
 *
 */
public class EmployeesList extends BusinessEntity
{}
