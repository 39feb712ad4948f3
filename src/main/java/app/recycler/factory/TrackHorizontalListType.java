/*
 * View type that inflates item_track_horizontal_list and wraps it in a TrackPlaylistHolder;
 * ItemTypeRegistry registers it for TrackUnit, at index 8, so those units get this layout.
 */
package app.recycler.factory;

import android.view.View;

import com.evroren.recradio.black.R;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;
import app.recycler.track.TrackPlaylistHolder;

public class TrackHorizontalListType extends LayoutViewType {

    public TrackHorizontalListType(ItemTypeRegistry registry, Class itemClass, Class holderClass) {
        super(itemClass, holderClass);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_track_horizontal_list;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new TrackPlaylistHolder(view);
    }

}
