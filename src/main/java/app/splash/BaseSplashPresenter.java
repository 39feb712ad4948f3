/*
 * Abstract presenter for the splash screen's view model; subclasses supply the page count and the
 * fragment for each page.
 */
package app.splash;

import app.base.MvpActivity;
import app.presenter.ViewModelPresenter;

import androidx.fragment.app.Fragment;

public abstract class BaseSplashPresenter extends ViewModelPresenter<SplashView> {
    public abstract Fragment createFragment(int i);

    public abstract int getPageCount();

    public BaseSplashPresenter(MvpActivity mvpActivity) {
        super(mvpActivity);
    }
}
