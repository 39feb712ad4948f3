/*
 * Butter Knife binder for the ticket fragment: the constructor looks up a required
 * CoordinatorLayout under coordinator_layout in the source view, and unbind keeps no target to
 * clear.
 */
package com.evroren.recradio.activity.main.fragment.deprecatedTicket;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import com.evroren.recradio.black.R;

import butterknife.internal.Utils;

public class DeprecatedTicketFragment_ViewBinding implements Unbinder {
    public DeprecatedTicketFragment_ViewBinding(DeprecatedTicketFragment target, View source) {
        // Throws IllegalStateException if the id is missing from the layout or the view is not a
        // CoordinatorLayout.
        CoordinatorLayout coordinatorLayout = Utils.findRequiredViewAsType(source,
                R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        // The fragment has no field for the view; binding always ends with a NullPointerException.
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
