/*
 * Receiver of business callbacks, typed to BusinessRequest requests and BusinessEntity results.
 */
package ae.gov.jalbenex.molservices.Business;

import ae.gov.jalbenex.molservices.Client;
import ae.gov.jalbenex.molservices.Entities.BusinessEntities.BusinessEntity;

public interface BusinessClient extends Client<BusinessRequest,BusinessEntity> {

}
