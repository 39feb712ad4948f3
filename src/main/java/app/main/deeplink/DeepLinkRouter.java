/*
 * Abstract presenter contract for the main screen, built on an activity, that subclasses fill in:
 * tab fragment creation and count, tab selection, deep link and intent routing, and opening
 * sign-in or sign-up.
 */
package app.main.deeplink;

import app.base.MvpActivity;
import app.presenter.ViewModelPresenter;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

public abstract class DeepLinkRouter extends ViewModelPresenter<MainView> {

    public DeepLinkRouter(MvpActivity activity) {
        super(activity);
    }

    public abstract Fragment createTabFragment(int tabIndex);

    public abstract void handleDeepLink(Uri deepLink);

    public abstract void handleIntent(boolean lazyOperations, Intent intent);

    public abstract void onTabSelected(int tabId);

    public abstract int getTabCount();

    public abstract void openSignIn();

    public abstract void openSignUp();

}
