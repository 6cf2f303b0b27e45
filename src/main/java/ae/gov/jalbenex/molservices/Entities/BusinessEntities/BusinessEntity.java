package ae.gov.jalbenex.molservices.Entities.BusinessEntities;

import ae.gov.jalbenex.molservices.Entities.Entity;

/**
 * All the business entities must have this class as super class. 
 * This helps to reuse the caching methods also to maintain the code 
 * clean and understandable.
 * 
 *
 */
public class BusinessEntity extends Entity
{}
