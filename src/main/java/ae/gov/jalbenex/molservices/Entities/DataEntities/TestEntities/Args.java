/*
 * Subclass of DataEntity that adds no fields or methods of its own.
 */
package ae.gov.jalbenex.molservices.Entities.DataEntities.TestEntities;

import ae.gov.jalbenex.molservices.Entities.DataEntities.DataEntity;

public class Args extends DataEntity {
}
