/*
 * Abstract presenter for an alarm screen; subclasses supply a type number and how the view closes.
 */
package app.alarm;

import app.base.MvpActivity;
import app.presenter.ViewModelPresenter;

public abstract class AlarmPresenterBase extends ViewModelPresenter<AlarmView>{
    public abstract int getType();

    public abstract void closeView();

    public AlarmPresenterBase(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

}
