/*
 * View type that inflates item_track and wraps it in a TrackHolder; ItemTypeRegistry registers it
 * for StyledTrackUnit, so those units get this layout.
 */
package app.recycler.factory;

import android.view.View;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.playlist.track.TrackHolder;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;

public class TrackType extends LayoutViewType {

    public TrackType(ItemTypeRegistry registry, Class itemClass, Class holderClass) {
        super(itemClass, holderClass);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_track;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new TrackHolder(view);
    }

}
