package app.splash;

import app.base.MvpActivity;
import app.presenter.View2;
import app.splash.view.SplashFragment;

import a.i.o2;

import androidx.fragment.app.Fragment;

import g.a.k_2;
import g.a.u.e.a.d_2;
import g.a.w.b_2;

import java.util.concurrent.TimeUnit;

public class SplashPresenter extends BaseSplashPresenter {
    public boolean firstStart = true;
    public g.a.r.a_2 subscriptions = new g.a.r.a_2();

    public SplashPresenter(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    @Override
    public Fragment createFragment(int i) {
        // Every index gets a fresh SplashFragment; getPageCount reports one page.
        return new SplashFragment();
    }

    @Override
    public void attachView(View2 view) {
        super.attachView((SplashView) view);
        // Only the first attach schedules navigation, so a later reattach does not start a second
        // 1800 ms delay.
        if (this.firstStart) {
            this.firstStart = false;
            g.a.r.a_2 subscriptions = this.subscriptions;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            k_2 scheduler = b_2.a();
            // These null checks run before the delay source is built, so a missing unit or
            // scheduler fails here with these messages.
            g.a.u.b.b_2.a(unit, "unit is null");
            g.a.u.b.b_2.a(scheduler, "scheduler is null");
            // Move on to the main screen once the splash delay has passed
            subscriptions.c(o2.a(new d_2(1800L, unit, scheduler)).a(g.a.q.a.a_2.a()).a(() -> runOrQueue(SplashView::navigateToMain), ErrorLogger.INSTANCE));
        }
    }

    @Override
    public int getPageCount() {
        return 1;
    }
}
