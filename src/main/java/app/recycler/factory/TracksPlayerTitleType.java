/*
 * View type that inflates item_tracks_player_title and wraps it in a TracksPlayerTitleHolder;
 * ItemTypeRegistry registers it for TrackItem, so those items get this layout.
 */
package app.recycler.factory;

import android.view.View;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.TracksPlayerTitleHolder;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;

public class TracksPlayerTitleType extends LayoutViewType {

    public TracksPlayerTitleType(ItemTypeRegistry registry, Class itemClass, Class holderClass) {
        super(itemClass, holderClass);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tracks_player_title;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new TracksPlayerTitleHolder(view);
    }

}
