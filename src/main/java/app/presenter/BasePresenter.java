package app.presenter;

import app.base.BaseFragment;
import app.base.MvpActivity;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

public class BasePresenter<T extends LoadableView> extends WeakViewHolder<T> {

    public boolean firstAttach = true;

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView(T view) {
        super.attachView(view);
        // isFirst is true only on the first attach after construction, so one-time setup does not
        // repeat when the view re-attaches.
        onViewAttached(firstAttach);
        firstAttach = false;
    }

    /**
     * Called each time the view is attached (the fragment's onStart); isFirst is true only on the
     * first attach, when the screen fetches its data.
     */
    public void onViewAttached(boolean isFirst) {
    }

    /**
     * Called after onViewAttached, each time the fragment starts.
     */
    public void onStart() {
    }

    /**
     * Called when the fragment stops, while its view is still attached.
     */
    public void onStop() {
    }

    public void onResume() {
    }

    /**
     * Called when the fragment's views are created and bound.
     */
    public void onViewCreated() {
    }

    /**
     * Called before the fragment's views are unbound.
     */
    public void onDestroyView() {
    }

    public void onCreate() {
    }

    public void onDestroy() {
        disposables.dispose();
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
            FragmentActivity fragment = ((BaseFragment) view).getActivity();
            if (fragment != null && (fragment instanceof MvpActivity)) {
                ((MvpActivity) fragment).showMessage2(msg);
            }
        });
    }

    public void showDialog(String title, String message) {
        // Unlike the other show methods, this one queues, so a dialog requested while detached
        // appears on the next attach.
        runOrQueue((view) -> {
            FragmentActivity fragment = ((BaseFragment) view).getActivity();
            if (fragment != null && (fragment instanceof MvpActivity)) {
                ((MvpActivity) fragment).showDialog(title, message);
            }
        });
    }

    public void showError(Throwable error) {
        Timber.e(error);
        runOnView(new ShowThrowableOnViewAction(error));
    }
}
