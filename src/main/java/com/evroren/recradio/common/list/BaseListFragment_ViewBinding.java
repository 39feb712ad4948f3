/*
 * Binds BaseListFragment.recyclerView to the view with id recycler_view, throwing through
 * Utils.findRequiredViewAsType if it is absent, and clears it on unbind; afterwards applyPadding
 * and scrollToTop skip their work because recyclerView is null.
 */
package com.evroren.recradio.common.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio.black.R;

public class BaseListFragment_ViewBinding implements Unbinder {
    public BaseListFragment target;

    public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseListFragment target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
