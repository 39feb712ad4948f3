/*
 * Abstract base binding the timer fragment presenter to TimerFragmentView.
 */
package app.timer.presenter;

import app.presenter.BasePresenter;

public abstract class TimerFragmentPresenterBase extends BasePresenter<TimerFragmentView> {
}
