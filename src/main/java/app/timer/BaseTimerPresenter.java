/*
 * Abstract presenter for the sleep-timer screen's view model; subclasses supply pages, their
 * fragments, and how to dismiss the screen.
 */
package app.timer;

import app.base.MvpActivity;
import app.presenter.ViewModelPresenter;

import androidx.fragment.app.Fragment;

public abstract class BaseTimerPresenter extends ViewModelPresenter<TimerView> {
    public abstract Fragment createFragment(int i);

    public abstract void dismiss();

    public abstract int getPageCount();

    public BaseTimerPresenter(MvpActivity mvpActivity) {
        super(mvpActivity);
    }
}
