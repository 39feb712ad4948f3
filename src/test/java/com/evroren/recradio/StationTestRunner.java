package com.evroren.recradio;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StationServer;

/**
 * Robolectric with the server stand-in: it starts once per JVM on a free loopback port, before the
 * manifest's Application is created, and the app is pointed at it by the station.server setting.
 */
public class StationTestRunner extends RobolectricTestRunner {

    public StationTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        startServer();
    }

    static synchronized void startServer() {
        if (System.getProperty("station.server") == null) {
            int port = StationServer.start(0);
            System.setProperty("station.server", "http://127.0.0.1:" + port + "/");
        }
    }
}
