/*
 * ViewModel whose create methods build a presenter once through the given activity's or fragment's
 * createPresenter. Every later call returns that same cached instance, whichever host asks.
 */
package app.presenter;

import app.base.BaseFragment;
import app.base.MvpActivity;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class PresenterFactory extends AndroidViewModel {

    public WeakViewHolder holder;

    public PresenterFactory(Application application) {
        super(application);
    }

    public WeakViewHolder create(MvpActivity activity) {
        if (holder == null) {
            holder = activity.createPresenter();
        }
        return holder;
    }

    public WeakViewHolder create(BaseFragment fragment) {
        if (holder == null) {
            holder = fragment.createPresenter();
        }
        return holder;
    }
}
