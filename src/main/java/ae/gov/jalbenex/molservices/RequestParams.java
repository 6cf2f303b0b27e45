package ae.gov.jalbenex.molservices;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * The parameters of a request, kept in the NameValuePair list of
 * {@link ae.gov.jalbenex.entities.RequestParams}.
 */
@SuppressWarnings("deprecation")
public class RequestParams extends ae.gov.jalbenex.entities.RequestParams {

    public List<NameValuePair> getParams() {
        return getSoapRequest();
    }

    /**
     * Replaces the pairs with a copy of the given ones, so the caller's list is left as it is.
     */
    public void setParams(List<NameValuePair> params) {
        getSoapRequest().clear();
        getSoapRequest().addAll(params);
    }
}
