/*
 * View type that inflates item_current_track and wraps it in a CurrentTrackHolder;
 * ItemTypeRegistry registers it for StationItem, so those items get this layout.
 */
package app.recycler.factory;

import android.view.View;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.CurrentTrackHolder;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;

public class CurrentTrackType extends LayoutViewType {

    public CurrentTrackType(ItemTypeRegistry registry, Class itemClass, Class holderClass) {
        super(itemClass, holderClass);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_current_track;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new CurrentTrackHolder(view);
    }

}
