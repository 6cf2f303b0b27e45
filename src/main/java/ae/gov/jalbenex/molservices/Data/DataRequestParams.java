package ae.gov.jalbenex.molservices.Data;

import ae.gov.jalbenex.molservices.RequestParams;

/**
 * This is the root class for all data requests parameters
 */
public class DataRequestParams extends RequestParams {
}
