/*
 * Looks up the seven track-row views from the inflated layout by id, each as a required view, and
 * stores them in BaseTrackPlaylistUnitHolder's public fields. unbind clears them and may run only
 * once.
 */
package com.evroren.recradio.recycler.holder.playlist.track;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.black.R;
import com.evroren.recradio.view.equalizer.EqualizerView;

public class BaseTrackPlaylistUnitHolder_ViewBinding implements Unbinder {

    public BaseTrackPlaylistUnitHolder target;

    /**
     * The constructor takes the raw base type, so a subclass binding can call it and then bind its
     * own extra fields.
     */
    public BaseTrackPlaylistUnitHolder_ViewBinding(BaseTrackPlaylistUnitHolder target, View source) {
        this.target = target;

        target.clickView = Utils.findRequiredView(source, R.id.click_view, "field 'clickView'");
        // title uses com.evroren.recradio.black.R.id.title, not the app's R, so layouts must declare that id.
        target.title = Utils.findRequiredViewAsType(source, com.evroren.recradio.black.R.id.title, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
        target.trackStatusBg = Utils.findRequiredView(source, R.id.track_status_bg, "field 'trackStatusBg'");
        target.trackStatusPlay = Utils.findRequiredView(source, R.id.track_status_play, "field 'trackStatusPlay'");
        // findRequiredViewAsType also checks that the found view is an EqualizerView.
        target.trackStatusEqualizer = Utils.findRequiredViewAsType(source, R.id.track_status_equalizer, "field 'trackStatusEqualizer'", EqualizerView.class);
    }

    @Override
    public void unbind() {
        BaseTrackPlaylistUnitHolder target = this.target;
        // target doubles as the cleared flag: once it is null, any further unbind throws instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the views.
        target.clickView = null;
        target.title = null;
        target.subtitle = null;
        target.image = null;
        target.trackStatusBg = null;
        target.trackStatusPlay = null;
        target.trackStatusEqualizer = null;
    }

}
