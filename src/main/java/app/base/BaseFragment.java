/*
 * Base for fragments driven by a presenter. It forwards each lifecycle callback, from view
 * creation to destruction, to the presenter and binds views with ButterKnife, releasing the
 * binding in onDestroyView. When the host is a BaseTabActivity, it subscribes insetListener so
 * onInsetChanged receives the bottom inset offset, and it hands keyboard hiding and fragment
 * pushes to that host. Messages and errors go to an MvpActivity host. With any other host those
 * calls do nothing, apart from logging the error.
 */
package app.base;

import app.util.AppUtils;

import app.playback.listener.BitrateListener;
import app.presenter.BasePresenter;
import app.presenter.LoadableView;
import app.presenter.PresenterFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.evroren.recradio.black.R;

/**
 * The presenter comes from a PresenterFactory view model. The view is attached only between
 * onStart and onStop.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements LoadableView {

    /**
     * Assigned in onCreate from viewModel.create(this), and every lifecycle forward below checks
     * it for null before use.
     */
    public T presenter;
    /**
     * Set only when a layout is inflated, and stays null when getLayoutRes returns -1;
     * onDestroyView unbinds it only if set.
     */
    public Unbinder unbinder;
    /**
     * Obtained through ViewModelProviders scoped to this fragment, so the same factory instance
     * comes back across configuration changes.
     */
    public PresenterFactory viewModel;

    /**
     * Return -1 to inflate nothing; onCreateView then returns null and no views are bound.
     */
    public abstract int getLayoutRes();

    public abstract T createPresenter();

    /**
     * BaseTabActivity.handleBackPress calls this on the current fragment; returning true consumes
     * the press, so neither a stack pop nor default back happens.
     */
    public boolean interceptBack() {
        return false;
    }

    public void hideKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof BaseTabActivity) {
            BaseTabActivity baseActivity = (BaseTabActivity) activity;
            baseActivity.hideKeyboard();
        }
    }

    /**
     * Method reference that forwards each offset the host delivers to onInsetChanged.
     */
    public final BitrateListener insetListener =
            (this::onInsetChanged);

    /**
     * Receives getInsetOffset(insetBottom) from the host, once on subscription in onStart and
     * again each time window insets are applied; empty by default.
     */
    public void onInsetChanged(int offset) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (getLayoutRes() != -1) {
            // Inflated with attachToRoot false, so the fragment manager adds the returned view to
            // the container.
            View view = inflater.inflate(getLayoutRes(), container,false);
            unbinder = ButterKnife.bind(this, view);
            // Runs after ButterKnife binding, so bound fields are already set when the presenter
            // is told the view exists.
            if (presenter != null) {
                presenter.onViewCreated();
            }
            return view;
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(PresenterFactory.class);
        // The cast to T is unchecked at runtime, so the factory must return the presenter type the
        // subclass declares.
        presenter = (T) viewModel.create(this);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // A child fragment (one with a parent fragment) always exits with R.anim.none.
        if (!enter && getParentFragment() != null) {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.none);
        }
        // Returning null lets the fragment manager fall back to the transaction's own animation
        // resource.
        super.onCreateAnimation(transit, enter, nextAnim);
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Copied to a local so the null check and both calls use the same reference.
        T presenter = this.presenter;
        if (presenter != null) {
            // attachView comes before presenter.onStart, so the presenter is started with a view
            // attached.
            presenter.attachView(this);
            presenter.onStart();
        }
        FragmentActivity activity = getActivity();
        // insetListener is a final field, so the same instance added here is removed in onStop().
        // Adding it delivers the current offset at once.
        if (activity instanceof BaseTabActivity) {
            ((BaseTabActivity) activity).addInsetListener(insetListener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
            // presenter.onStop still runs with the view attached; only afterwards is viewRef
            // cleared.
            presenter.viewRef = null;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseTabActivity) {
            ((BaseTabActivity) activity).removeInsetListener(insetListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Called before unbind, while the bound view fields are still populated.
            presenter.onDestroyView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * BaseTabActivity.showFlagged calls this on the current fragment just before switching to
     * another tab; empty by default.
     */
    public void onTabLeave() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Always reports the item as unhandled; subclasses override it to consume items.
        return false;
    }

    /**
     * Adds to the host's current tab stack with the slide transition; ignored unless the host is a
     * BaseTabActivity.
     */
    public void pushFragment(BaseFragment fragment) {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof BaseTabActivity) {
            BaseTabActivity baseActivity = (BaseTabActivity) activity;
            baseActivity.pushFragment(fragment);
        }
    }

    /**
     * Shown as a dialog through showMessage2, not as the snackbar that MvpActivity.showMessage
     * produces.
     */
    public void showMessage(String message) {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof MvpActivity) {
            MvpActivity mvpActivity = (MvpActivity) activity;
            mvpActivity.showMessage2(message);
        }
    }

    public void showError(Throwable throwable) {
        // The throwable is logged even when no MvpActivity hosts this fragment.
        AppUtils.logError(throwable);
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof MvpActivity) {
            MvpActivity mvpActivity = (MvpActivity) activity;
            mvpActivity.showError(throwable);
        }
    }

    public void goBack() {
        // Requires the fragment to be attached, since getActivity() is dereferenced directly.
        getActivity().onBackPressed();
    }
}
