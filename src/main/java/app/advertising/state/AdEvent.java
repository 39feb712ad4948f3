/*
 * Lifecycle events an ad provider reports; AdEventSource.dispatchEvent maps each one to a single
 * AdListener callback.
 */
package app.advertising.state;

public enum AdEvent {
    READY,
    STARTED,
    COMPLETED,
    NONE,
    FAILED;
}
