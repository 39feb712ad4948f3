/*
 * Marker contract typed by view kind, implemented by WeakViewHolder; it declares no methods.
 */
package app.presenter;

public interface PresenterContract<V extends SingleView> {
}
