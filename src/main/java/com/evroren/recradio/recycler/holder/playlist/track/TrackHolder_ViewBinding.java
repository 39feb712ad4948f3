/*
 * Binds TrackHolder by first letting the base binding fill the seven shared fields, then filling
 * four TrackHolder-only fields. unbind reverses this order.
 */
package com.evroren.recradio.recycler.holder.playlist.track;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evroren.recradio.black.R;

public class TrackHolder_ViewBinding extends BaseTrackPlaylistUnitHolder_ViewBinding {

    /**
     * Kept apart from the base target so each class clears its own fields and checks its own
     * already-unbound state.
     */
    public TrackHolder target2;

    public TrackHolder_ViewBinding(TrackHolder target2, View source) {
        super(target2, source);

        this.target2 = target2;

        target2.more = Utils.findRequiredView(source, R.id.more, "field 'more'");
        target2.drag = Utils.findRequiredView(source, R.id.drag, "field 'drag'");
        target2.dragBg = Utils.findRequiredView(source, R.id.drag_bg, "field 'dragBg'");
        target2.extraTitle = Utils.findRequiredViewAsType(source, R.id.extra_title, "field 'extraTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        TrackHolder target2 = this.target2;
        if (target2 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target2 = null;

        target2.more = null;
        target2.drag = null;
        target2.dragBg = null;
        target2.extraTitle = null;

        // The base fields are cleared last. On a second unbind the check above throws first, so
        // super.unbind never runs twice.
        super.unbind();
    }

}
