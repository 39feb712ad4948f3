/*
 * Marker contract for views that a BasePresenter drives; it adds no methods.
 */
package app.presenter;

public interface LoadableView extends SingleView {
}
