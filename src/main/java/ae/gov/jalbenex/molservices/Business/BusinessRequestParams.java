/*
 * Business-layer request parameters, adding nothing to the base RequestParams.
 */
package ae.gov.jalbenex.molservices.Business;

import ae.gov.jalbenex.molservices.RequestParams;

@SuppressWarnings("deprecation")
public class BusinessRequestParams extends RequestParams{
}
