/*
 * Fragment base that keeps the ButterKnife binding made by bind(view), releases it when the view
 * is destroyed and then calls the onViewUnbound hook.
 */
package app.base.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import kotlin.jvm.internal.Intrinsics;

public class BaseFragment extends Fragment {
    public Unbinder unbinder;

    // Releases the view bindings, then notifies onViewUnbound().
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        onViewUnbound();
    }

    /**
     * Empty hook for subclasses, which runs even when bind was never called.
     */
    public void onViewUnbound() {
    }

    public final void bind(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.unbinder = ButterKnife.bind(this, view);
    }
}
