package app.base;

import app.util.n_2;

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

import b.a.b.b.a.m_2;

import com.evroren.recradio.black.R;

/**
 * The presenter comes from a PresenterFactory view model. The view is attached only between F()
 * and G().
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements LoadableView {

    public T presenter;
    public Unbinder unbinder;
    public PresenterFactory viewModel;

    public abstract int getLayoutRes();

    public abstract T createPresenter();

    public boolean interceptBack() {
        return false;
    }

    public void hideKeyboard() {
        c.l.a.f_2 activity = g();
        if (activity != null && activity instanceof BaseTabActivity) {
            BaseTabActivity baseActivity = (BaseTabActivity) activity;
            baseActivity.hideKeyboard();
        }
    }

    public final BitrateListener insetListener =
            (this::onInsetChanged);

    public void onInsetChanged(int offset) {
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.a(inflater, container, savedInstanceState);
        // A layout of -1 means the fragment has no view, so nothing is bound and onViewCreated is
        // not called.
        if (getLayoutRes() != -1) {
            View view = inflater.inflate(getLayoutRes(), container,false);
            unbinder = ButterKnife.a(this, view);
            if (presenter != null) {
                presenter.onViewCreated();
            }
            return view;
        }
        return null;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        viewModel = m_2.a(this).a(PresenterFactory.class);
        presenter = (T) viewModel.getPresenter(this);
    }

    @Override
    public Animation a(int transit, boolean enter, int nextAnim) {
        // While v_2 is non-null, every exit animation is replaced by R.anim.none.
        if (!enter && v_2 != null) {
            return AnimationUtils.loadAnimation(g(), R.anim.none);
        }
        super.a(transit, enter, nextAnim);
        return null;
    }

    @Override
    public void F() {
        F = true;
        T presenter = this.presenter;
        if (presenter != null) {
            presenter.attachView(this);
        }
        c.l.a.f_2 activity = g();
        // insetListener is a final field, so the same instance added here is removed in G().
        // Adding it delivers the current offset at once.
        if (activity instanceof BaseTabActivity) {
            ((BaseTabActivity) activity).addInsetListener(insetListener);
        }
    }

    @Override
    public void G() {
        F = true;
        if (presenter != null) {
            presenter.view = null;
        }
        c.l.a.f_2 activity = g();
        if (activity instanceof BaseTabActivity) {
            ((BaseTabActivity) activity).removeInsetListener(insetListener);
        }
    }

    @Override
    public void E() {
        F = true;
    }

    @Override
    public void B() {
        F = true;
        if (presenter != null) {
            presenter.onDestroyView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void onTabLeave() {

    }

    @Override
    public void z() {
        F = true;
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public boolean a(MenuItem item) {
        return false;
    }

    public void pushFragment(BaseFragment fragment) {
        c.l.a.f_2 activity = g();
        if (activity != null && activity instanceof BaseTabActivity) {
            BaseTabActivity baseActivity = (BaseTabActivity) activity;
            baseActivity.pushFragment(fragment);
        }
    }

    public void showMessage(String message) {
        c.l.a.f_2 activity = g();
        if (activity != null && activity instanceof MvpActivity) {
            MvpActivity mvpActivity = (MvpActivity) activity;
            mvpActivity.showMessage2(message);
        }
    }

    public void showError(Throwable throwable) {
        // n_2.a receives the throwable even when no MvpActivity hosts this fragment.
        n_2.a(throwable);
        c.l.a.f_2 activity = g();
        if (activity != null && activity instanceof MvpActivity) {
            MvpActivity mvpActivity = (MvpActivity) activity;
            mvpActivity.showError(throwable);
        }
    }

    public void goBack() {
        // Requires the fragment to be attached, since g() is dereferenced directly.
        g().onBackPressed();
    }
}
