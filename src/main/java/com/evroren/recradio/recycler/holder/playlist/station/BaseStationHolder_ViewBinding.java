/*
 * Resolves the seven BaseStationHolder views from the layout by id into the holder's public fields
 * and clears them on unbind. The binding is typed against the raw base class.
 */
package com.evroren.recradio.recycler.holder.playlist.station;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.black.R;
import com.trimf.circleview.CircleView;

public class BaseStationHolder_ViewBinding implements Unbinder {

    public BaseStationHolder target;

    public BaseStationHolder_ViewBinding(BaseStationHolder target, View source) {
        this.target = target;

        // Every lookup is required, so a layout lacking any of these ids, or holding a view of
        // another type, fails here rather than later at bind.
        target.circleOut = Utils.findRequiredViewAsType(source, R.id.circle_out, "field 'circleOut'", CircleView.class);
        target.circleIn = Utils.findRequiredViewAsType(source, R.id.circle_in, "field 'circleIn'", CircleView.class);
        target.clickView = Utils.findRequiredView(source, R.id.click_view, "field 'clickView'");
        target.title = Utils.findRequiredViewAsType(source, com.evroren.recradio.black.R.id.title, "field 'title'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, com.evroren.recradio.black.R.id.icon, "field 'icon'", SimpleDraweeView.class);
        target.iconHover = Utils.findRequiredViewAsType(source, R.id.icon_hover, "field 'iconHover'", SimpleDraweeView.class);
        target.newLabel = Utils.findRequiredView(source, R.id.new_label, "field 'newLabel'");
    }

    @Override
    public void unbind() {
        BaseStationHolder target = this.target;
        // unbind works once: the first call clears target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the holder's references to the views.
        target.circleOut = null;
        target.circleIn = null;
        target.clickView = null;
        target.title = null;
        target.icon = null;
        target.iconHover = null;
        target.newLabel = null;
    }

}
