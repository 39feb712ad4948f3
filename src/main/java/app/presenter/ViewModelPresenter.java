package app.presenter;

import app.util.n_2;

import app.base.MvpActivity;
import app.timer2.PermissionRequest;
import app.timer2.TickTimer;
import app.viewmodel.records.RecordsViewModel;

import b.a.b.b.a.m_2;

import c.o.u;
import c.o.v;
import c.o.w;

import com.evroren.recradio.App;
import com.evroren.recradio.black.R;

import g.a.r.a_2;

public class ViewModelPresenter<T extends MessageView> extends WeakViewHolder<T> {

    public final a_2 disposables = new a_2();

    public RecordsViewModel viewModel;

    public ViewModelPresenter(MvpActivity activity) {
        // Obtain the RecordsViewModel from the activity's store, creating it if needed
        v.b_2 factory = v.a_2.a(m_2.a(activity));
        w store = activity.i();
        String modelName = RecordsViewModel.class.getCanonicalName();
        if (modelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Uses the same key format as the androidx ViewModelProvider default, so one
        // RecordsViewModel per store is shared with code that uses the default key.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelName;
        u viewModel = store.a.get(key);
        // A missing value, or a value of another type under the key, is replaced, and b() is
        // called on the value it displaced.
        if (!RecordsViewModel.class.isInstance(viewModel)) {
            if (factory instanceof v.c_2) {
                viewModel = ((v.c_2) factory).a(key, RecordsViewModel.class);
            } else {
                viewModel = factory.a(RecordsViewModel.class);
            }
            u oldViewModel = store.a.put(key, viewModel);
            if (oldViewModel != null) {
                oldViewModel.b();
            }
        }
        this.viewModel = (RecordsViewModel) viewModel;
    }

    public void showMessage(String msg) {
        runOnView(new ShowMessageAction(msg));
    }

    public void showError(Throwable error) {
        // n_2.a receives the error even when no view is attached and the display step is skipped.
        n_2.a(error);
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
            // Runs only if a view is attached when running changes. If recording stops without a
            // view, no message is shown and the records are not reloaded.
            runOnView((view) -> {
                if (!isRunning) {
                    showMessage(App.context.getString(R.string.record_is_finihsed));
                    disposables.c(PermissionRequest.requestPermission(App.context).a(viewModel::setRecords, error -> showError(error)));
                }
            });
        }
    };

    public void onStop() {
        TickTimer.InstanceHolder.INSTANCE.listeners.remove(listener);
    }

    /**
     * Tick callbacks arrive only between onStart and onStop.
     */
    public void onStart() {
        TickTimer.InstanceHolder.INSTANCE.listeners.add(listener);
    }

    public void onPause() {

    }

    public void onDestroy() {

    }
}
