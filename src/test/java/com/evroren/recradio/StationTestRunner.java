package com.evroren.recradio;

import java.io.IOException;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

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
            try {
                StationServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("station.server", StationServer.baseUrl());
        }
    }

    /** The tests' server hooks (StationServer.lastSms ...) reach the one server started above. */
    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubs.server").build();
    }
}
