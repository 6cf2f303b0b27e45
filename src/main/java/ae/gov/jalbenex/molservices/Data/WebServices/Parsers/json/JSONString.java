package ae.gov.jalbenex.molservices.Data.WebServices.Parsers.json;

/**
 * Implemented by classes that produce their own JSON text.
 */
public interface JSONString {
    /**
     * Convert the JSON text representation of this object. The output from
     * this method should be in purely alphanumeric JSON form to prevent code
     * injection attacks.
     * @return Json text.
     */
    String toJSONString();
}
