/*
 * Marker base for the view contracts that presenters hold; it declares nothing.
 */
package app.presenter;

public interface SingleView {
}
