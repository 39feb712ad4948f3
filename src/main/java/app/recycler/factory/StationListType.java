/*
 * View type that inflates item_station_list and wraps it in a StationListHolder; ItemTypeRegistry
 * registers it for EmptyStationUnit, so those units get this layout.
 */
package app.recycler.factory;

import android.view.View;

import com.evroren.recradio.black.R;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;
import app.recycler.station.StationListHolder;

public class StationListType extends LayoutViewType {

    public StationListType(ItemTypeRegistry registry, Class itemClass, Class holderClass) {
        super(itemClass, holderClass);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_station_list;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new StationListHolder(view);
    }

}
