package app.base.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import i.n.c.Intrinsics;

public class BaseFragment extends Fragment {
    public Unbinder unbinder;

    // Releases the view bindings, then notifies onViewUnbound().
    @Override
    public void B() {
        this.F = true;
        Unbinder unbinder2 = this.unbinder;
        if (unbinder2 != null) {
            unbinder2.unbind();
        }
        onViewUnbound();
    }

    public void onViewUnbound() {
        throw null;
    }

    public final void bind(View view) {
        if (view != null) {
            this.unbinder = ButterKnife.a(this, view);
        } else {
            Intrinsics.a("view");
            throw null;
        }
    }
}
