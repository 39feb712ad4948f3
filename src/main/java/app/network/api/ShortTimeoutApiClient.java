/*
 * AppApiClient variant with 10-second connect, read and write timeouts and no request logging. The
 * BaseApiClient constructor picks up these overrides, so every service this client creates uses
 * them.
 */
package app.network.api;

public class ShortTimeoutApiClient extends AppApiClient {

    @Override
    public int connectTimeout() {
        return 10;
    }

    @Override
    public int readTimeout() {
        return 10;
    }

    @Override
    public int writeTimeout() {
        return 10;
    }

    @Override
    public boolean isLoggingEnabled() {
        return false;
    }

    public static class ShortTimeoutApiClientHolder {
        public static final ShortTimeoutApiClient instance = new ShortTimeoutApiClient();
    }
}
