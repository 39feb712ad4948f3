/*
 * Butter Knife binder for the home list fragment: the base list binder runs first, then a
 * CoordinatorLayout is required under coordinator_layout.
 */
package com.evroren.recradio.activity.main.fragment.home;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evroren.recradio.black.R;
import com.evroren.recradio.common.list.BaseListFragment_ViewBinding;

import butterknife.internal.Utils;

public class HomeFragment_ViewBinding extends BaseListFragment_ViewBinding {
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        super(target, source);

        CoordinatorLayout coordinatorLayout = Utils.findRequiredViewAsType(source,
                R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        // The fragment has no field for the view; binding always ends with a NullPointerException.
        throw null;
    }

    @Override
    public void unbind() {
        // No target is stored here, so any call throws and the base binder's unbind is never
        // reached.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
