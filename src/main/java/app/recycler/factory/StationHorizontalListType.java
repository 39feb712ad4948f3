/*
 * View type that inflates item_station_horizontal_list and wraps it in a StationHolder;
 * ItemTypeRegistry registers it for StationUnit, so those units get this layout.
 */
package app.recycler.factory;

import android.view.View;

import com.evroren.recradio.black.R;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;
import app.recycler.station.StationHolder;

public class StationHorizontalListType extends LayoutViewType {

    public StationHorizontalListType(ItemTypeRegistry registry, Class itemClass, Class holderClass) {
        super(itemClass, holderClass);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_station_horizontal_list;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new StationHolder(view);
    }

}
