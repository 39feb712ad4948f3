/*
 * Presenter for BaseActivity that adds nothing and only hands the activity to ViewModelPresenter.
 */
package app.base.ui;

import app.base.MvpActivity;
import app.presenter.ViewModelPresenter;

public class BaseActivityDelegate extends ViewModelPresenter {
    public BaseActivityDelegate(MvpActivity mvpActivity) {
        super(mvpActivity);
    }
}
