package ae.gov.jalbenex.molservices.Data;

import ae.gov.jalbenex.molservices.Request;

/**
 * This is the root class for all data requests
 */
public class DataRequest extends Request {
}
