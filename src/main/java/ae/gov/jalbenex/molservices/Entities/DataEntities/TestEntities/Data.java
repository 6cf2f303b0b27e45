/*
 * Empty DataEntity subclass, used as the element type of TestEntityVo's data list.
 */
package ae.gov.jalbenex.molservices.Entities.DataEntities.TestEntities;

import ae.gov.jalbenex.molservices.Entities.DataEntities.DataEntity;

public class Data extends DataEntity {

}
