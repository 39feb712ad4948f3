/*
 * Looks up the three views HorizontalListHolder needs from the inflated layout by id and stores
 * them in its public fields. unbind clears them again and may be called only once.
 */
package com.evroren.recradio.recycler.holder.horizontalList;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio.black.R;

public class HorizontalListHolder_ViewBinding implements Unbinder {

    public HorizontalListHolder target;

    public HorizontalListHolder_ViewBinding(HorizontalListHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at construction if the id is missing or the view is not a
        // RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_horizontal, "field 'recyclerView'", RecyclerView.class);
        target.leftGradient = Utils.findRequiredView(source, R.id.left_gradient, "field 'leftGradient'");
        target.rightGradient = Utils.findRequiredView(source, R.id.right_gradient, "field 'rightGradient'");
    }

    @Override
    public void unbind() {
        HorizontalListHolder target = this.target;
        // A second unbind finds target already null and throws, because the first call cleared it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.leftGradient = null;
        target.rightGradient = null;
    }

}
