package ae.gov.jalbenex.molservices.Data.WebServices.Communications;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;

/**
 * Holds the one HttpClient that every HttpHelper shares. Its pooled connection manager lets
 * several calls use it at once.
 */
@SuppressWarnings("deprecation")
public class MolHttpClient {
    private static HttpClient httpClient;

    public static synchronized HttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new DefaultHttpClient(new PoolingClientConnectionManager());
        }
        return httpClient;
    }
}
