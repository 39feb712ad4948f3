/*
 * Abstract presenter for the web screen's view model; subclasses supply the page count and
 * dismissal.
 */
package app.web;

import app.base.MvpActivity;
import app.presenter.ViewModelPresenter;

public abstract class BaseWebPresenter extends ViewModelPresenter<WebView2> {
    public abstract void dismiss();

    public abstract int getPageCount();

    public BaseWebPresenter(MvpActivity mvpActivity) {
        super(mvpActivity);
    }
}
