package com.jalbenex.mstore;

import static org.robolectric.Shadows.shadowOf;

import ae.gov.jalbenex.molservices.Globals.Globals;

import android.os.Looper;

import com.jalbenex.mstore.stubs.StoreServer;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * Starts the store stand-in from stubs/ on a free port of 127.0.0.1 and points the store and echo
 * endpoints at it; runs the main looper until a condition holds.
 */
public class TestSupport {

    public static StoreServer startStoreServer() throws Exception {
        StoreServer server = new StoreServer(Paths.get("stubs"), 0);
        Globals.WebServices.ENDPOINT_LOCAL_TEST = server.url();
        Globals.WebServices.ENDPOINT_TEST = server.url();
        return server;
    }

    /**
     * @return the URL of a port on 127.0.0.1 that nothing listens on
     */
    public static String closedUrl() throws Exception {
        StoreServer server = new StoreServer(Paths.get("stubs"), 0);
        server.stop();
        return server.url();
    }

    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
