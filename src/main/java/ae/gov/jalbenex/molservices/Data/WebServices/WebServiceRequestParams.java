package ae.gov.jalbenex.molservices.Data.WebServices;

import ae.gov.jalbenex.molservices.Data.DataRequestParams;
import ae.gov.jalbenex.molservices.Data.WebServices.Parsers.json.JSONObject;

import org.apache.http.NameValuePair;

/**
 * Defines the parameters used for web service based requests
 */
public class WebServiceRequestParams extends DataRequestParams {
    /**
     * Construct the URL query parameters
     * @return String URL query
     */
    public String getURLParametersQueryFormat(){
        // For one pair (id, 5) this gives "?id=5", and pairs are joined with "&".
        StringBuilder query = new StringBuilder();
        query.append("?");
        for(NameValuePair pair : getParams()){
            query.append((query.length() > 1 ? "&" : "") + pair.getName() + "=" + pair.getValue());
        }
        return query.toString();
    }

    /**
     * Construct the parameters as URL path segments
     * @return String path formatted parameters
     */
    public String getURLQueryFormat(){
        // For one pair (id, 5) this gives "/id/5", and for no pairs an empty string.
        StringBuilder query = new StringBuilder();
        for(NameValuePair pair : getParams()){
            query.append("/" + pair.getName() + "/" + pair.getValue());
        }
        return query.toString();
    }

    /**
     * Returns a "resources=" prefix followed by the JSON. One pair (id, 5) gives
     * resources={"id":"5"}, with the value as a string.
     */
    public String getJSONFormat(){
        JSONObject json = new JSONObject();
        for(NameValuePair pair : getParams()){
            json.put(pair.getName(),pair.getValue());
        }
        return "resources=" + json.toString();
    }
}
