/*
 * Empty type that StationRepository and StationViewModel implement, adding no methods.
 */
package app.core.marker;

public interface StationCacheAware {
}
