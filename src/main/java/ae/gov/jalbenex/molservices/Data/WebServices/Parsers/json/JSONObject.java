package ae.gov.jalbenex.molservices.Data.WebServices.Parsers.json;

import org.json.JSONException;

/**
 * The platform's JSONObject, whose put throws no checked exception. toString gives the JSON text.
 */
public class JSONObject extends org.json.JSONObject {

    /**
     * @throws IllegalArgumentException for a null name or a number that JSON can't hold
     */
    @Override
    public JSONObject put(String name, Object value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
