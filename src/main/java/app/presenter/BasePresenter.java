package app.presenter;

import app.base.BaseFragment;
import app.base.MvpActivity;

import c.l.a.f_2;

public class BasePresenter<T extends LoadableView> extends WeakViewHolder<T> {

    public boolean firstAttach = true;

    public final g.a.r.a_2 disposables = new g.a.r.a_2();

    @Override
    public void attachView(T view) {
        super.attachView(view);
        // isFirst is true only on the first attach after construction, so one-time setup does not
        // repeat when the view re-attaches.
        onViewAttached(firstAttach);
        firstAttach = false;
    }

    public void onViewAttached(boolean isFirst) {
    }

    public void onCreate() {
    }

    public void onDestroy() {
        disposables.a();
    }

    public void onPause() {

    }

    public void showMessageOnView(String msg) {
        runOnView(new ShowMessageOnViewAction(msg));
    }

    /**
     * Routed through the host MvpActivity. It is dropped when no view is attached or when the host
     * is another type.
     */
    public void showMessage(String msg) {
        runOnView((view) -> {
            f_2 fragment = ((BaseFragment) view).getHostFragment();
            if (fragment != null && (fragment instanceof MvpActivity)) {
                ((MvpActivity) fragment).showMessage2(msg);
            }
        });
    }

    public void showDialog(String title, String message) {
        // Unlike the other show methods, this one queues, so a dialog requested while detached
        // appears on the next attach.
        runOrQueue((view) -> {
            f_2 fragment = ((BaseFragment) view).getHostFragment();
            if (fragment != null && (fragment instanceof MvpActivity)) {
                ((MvpActivity) fragment).showDialog(title, message);
            }
        });
    }

    public void showError(Throwable error) {
        o.a.a_2.d.a(error);
        runOnView(new ShowThrowableOnViewAction(error));
    }
}
