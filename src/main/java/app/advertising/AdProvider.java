/*
 * Identifies the ad network; the constructor receives its label string but does not store it.
 */
package app.advertising;

public enum AdProvider {
    INSTREAMATIC("instreamatic");

    AdProvider(String type) {
    }
}
