/*
 * Splash page fragment that names fragment_splash as its layout and SplashFragmentPresenter as its
 * presenter; view creation is left to the base fragment.
 */
package app.splash.view;

import app.base.BaseFragment;
import app.presenter.BasePresenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evroren.recradio.black.R;

public class SplashFragment extends BaseFragment implements SplashScreen {
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_splash;
    }

    @Override
    public BasePresenter createPresenter() {
        return new SplashFragmentPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Only delegates; no splash-specific views are set up here.
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }
}
