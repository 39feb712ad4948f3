/*
 * Marker view type for the timer fragment, adding nothing to LoadableView.
 */
package app.timer.presenter;

import app.presenter.LoadableView;

public interface TimerFragmentView extends LoadableView {
}
