/*
 * Robolectric tests for HttpHelper. The first test runs plain and retrying GETs against a local
 * stub server. It then calls an address with no listener and checks that the retrying GET fails
 * with an IOException. The second test turns off the shadowed active network and checks the
 * connectivity answer.
 */
package ae.gov.jalbenex.molservices;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.jalbenex.molservices.Data.WebServices.Communications.HttpHelper;

import android.content.Context;
import android.net.ConnectivityManager;

import com.jalbenex.mstore.TestSupport;
import com.jalbenex.mstore.stubs.StoreServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {

    @Test
    public void plainGetReadsTheAnswerAndRetryThrowsTheLastFailure() throws Exception {
        // The stub echoes each request as JSON, query arguments included, so the answer shows
        // which query reached it.
        StoreServer server = TestSupport.startStoreServer();
        HttpHelper helper = new HttpHelper();
        try {
            // The echo writes the argument with a space after the colon, and the check matches
            // that form.
            assertTrue(helper.executeHttpGet(server.url() + "/get?q=1").contains("\"q\": \"1\""));
            assertTrue(helper.executeHttpGetWithRetry(server.url() + "/get?q=2").contains("\"q\": \"2\""));
        } finally {
            server.stop();
        }
        // Runs after the stub has stopped, against an address nothing listens on, so every attempt
        // fails.
        try {
            helper.executeHttpGetWithRetry(TestSupport.closedUrl() + "/get");
            fail();
        } catch (IOException expected) {
        }
    }

    @Test
    public void deviceConnectedFollowsTheActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        HttpHelper helper = new HttpHelper();

        // Robolectric starts with a connected active network.
        assertTrue(helper.deviceConnected(context));
        // With no active network, deviceConnected must report false.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(helper.deviceConnected(context));
    }
}
