package ae.gov.jalbenex.molservices.Entities.DataEntities.TestEntities;

import ae.gov.jalbenex.molservices.Entities.DataEntities.DataEntity;

import java.util.Map;

/**
 * The TEST_SERVICE answer: the echo of the request, with its query arguments, headers and URL.
 */
public class Example extends DataEntity {
    private Args args;
    private Map<String, String> headers;
    private String url;

    public Args getArgs() {
        return args;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getUrl() {
        return url;
    }
}
