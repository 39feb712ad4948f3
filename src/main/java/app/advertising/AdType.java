/*
 * Kind of content an ad event refers to; it is passed with every listener callback.
 */
package app.advertising;

public enum AdType {
    PODCAST,
    STATION
}
