package app.base.ui;

import app.base.MvpActivity;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import c.l.a.t;

import com.evroren.recradio.black.R;

import i.n.c.Intrinsics;

public abstract class BaseActivity extends MvpActivity<BaseActivityDelegate> {
    public Unbinder unbinder;

    public final void bindViews() {
        ButterKnife.a(this);
    }

    @Override
    public void onBeforeCreate() {
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Unbinder unbinder2 = this.unbinder;
        if (unbinder2 != null) {
            unbinder2.unbind();
        }
    }

    @Override
    public void onPauseAfterBack() {
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    public final void replaceFragment(Fragment fragment, int i) {
        if (fragment != null) {
            t transaction = l().a();
            transaction.a(i, fragment, null);
            transaction.a();
            return;
        }
        Intrinsics.a("fragment");
        throw null;
    }

    @Override
    public BaseActivityDelegate createPresenter() {
        return new BaseActivityDelegate(this);
    }
}
