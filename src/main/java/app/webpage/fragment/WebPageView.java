/*
 * View contract for the web page fragment with nothing beyond the collapsing view.
 */
package app.webpage.fragment;

import app.collapse.search.CollapsingView;

public interface WebPageView extends CollapsingView {
}
