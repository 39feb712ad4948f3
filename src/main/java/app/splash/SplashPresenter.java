/*
 * Splash presenter with one page, a SplashFragment, that schedules a single move to the main
 * screen. The first attach starts an 1800 ms timer on the computation scheduler. When it fires,
 * the navigation request is made on the main thread through runOrQueue, and any error goes to
 * ErrorLogger.
 */
package app.splash;

import app.base.MvpActivity;
import app.splash.view.SplashFragment;

import androidx.fragment.app.Fragment;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SplashPresenter extends BaseSplashPresenter {
    /**
     * Cleared on the first attach, so later attaches do not start another timer.
     */
    public boolean firstStart = true;
    public CompositeDisposable subscriptions = new CompositeDisposable();

    public SplashPresenter(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    @Override
    public Fragment createFragment(int i) {
        // Ignores the page index, matching the single page from getPageCount.
        return new SplashFragment();
    }

    @Override
    public void attachView(SplashView view) {
        super.attachView(view);
        if (this.firstStart) {
            this.firstStart = false;
            // Move on to the main screen once the splash delay has passed
            subscriptions.add(Completable.timer(1800L, TimeUnit.MILLISECONDS, Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> runOrQueue(SplashView::navigateToMain), ErrorLogger.INSTANCE));
        }
    }

    @Override
    public int getPageCount() {
        return 1;
    }
}
