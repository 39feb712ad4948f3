/*
 * View type that inflates item_station and wraps it in a ShortStationHolder; ItemTypeRegistry
 * registers it for StationPlayableUnit, so those units get this layout.
 */
package app.recycler.factory;

import android.view.View;

import com.evroren.recradio.black.R;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;
import app.recycler.station.ShortStationHolder;

public class StationType extends LayoutViewType {

    public StationType(ItemTypeRegistry registry, Class itemClass, Class holderClass) {
        super(itemClass, holderClass);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_station;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new ShortStationHolder(view);
    }

}
