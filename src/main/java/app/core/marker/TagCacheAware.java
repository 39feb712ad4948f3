/*
 * Empty type that TagRepository and TagViewModel implement, adding no methods.
 */
package app.core.marker;

public interface TagCacheAware {
}
