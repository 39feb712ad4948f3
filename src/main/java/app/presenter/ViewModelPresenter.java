/*
 * Presenter base for message views that share a RecordsViewModel with their activity and react to
 * the TickTimer. Its timer listener is registered in onStart and removed in onStop. When the timer
 * stops running, it shows a message and reloads records through PermissionRequest into the view
 * model. Messages and errors go through the weakly held view and are dropped when no view is
 * attached.
 */
package app.presenter;

import app.util.AppUtils;

import app.base.MvpActivity;
import app.timer2.PermissionRequest;
import app.timer2.TickTimer;
import app.viewmodel.records.RecordsViewModel;

import androidx.lifecycle.ViewModelProviders;

import com.evroren.recradio.App;
import com.evroren.recradio.black.R;

import io.reactivex.disposables.CompositeDisposable;

public class ViewModelPresenter<T extends MessageView> extends WeakViewHolder<T> {

    public final CompositeDisposable disposables = new CompositeDisposable();

    public RecordsViewModel viewModel;

    public ViewModelPresenter(MvpActivity activity) {
        // ViewModelProviders.of(activity) scopes the view model to the activity, so presenters
        // built for the same activity share one RecordsViewModel.
        this.viewModel = ViewModelProviders.of(activity).get(RecordsViewModel.class);
    }

    public void showMessage(String msg) {
        runOnView(new ShowMessageAction(msg));
    }

    public void showError(Throwable error) {
        // The error is logged even when no view is attached and the display step is skipped.
        AppUtils.logError(error);
        runOnView(new ShowErrorAction(error));
    }

    public void onCreate() {

    }

    public TickTimer.TickListener listener = new TickTimer.TickListener() {
        @Override
        public void onTick() {

        }

        @Override
        public void onRunningChanged(boolean isRunning) {
            // Wrapped in runOnView, so with no attached view a stop of the timer shows nothing and
            // reloads nothing.
            runOnView((view) -> {
                if (!isRunning) {
                    showMessage(App.appContext.getString(R.string.record_is_finihsed));
                    // The loaded records go to viewModel.setRecords and failures go to showError.
                    // The subscription is kept in disposables.
                    disposables.add(PermissionRequest.requestPermission(App.appContext).subscribe(viewModel::setRecords, error -> showError(error)));
                }
            });
        }
    };

    /**
     * Paired with onStart: the listener is only registered between the two calls.
     */
    public void onStop() {
        TickTimer.InstanceHolder.INSTANCE.listeners.remove(listener);
    }

    public void onStart() {
        TickTimer.InstanceHolder.INSTANCE.listeners.add(listener);
    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onDestroy() {

    }
}
