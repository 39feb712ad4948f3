/*
 * Row type tied to the item_switch layout: the item and holder classes are forwarded to
 * LayoutViewType, and createHolder wraps each view it is given in a new SwitchHolder.
 */
package app.recycler.factory;

import android.view.View;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.SwitchHolder;

public class SwitchFactory extends LayoutViewType {

    public SwitchFactory(ItemTypeRegistry registry,
                         Class clazzItem,
                         Class clazzViewHolder) {
        super(clazzItem, clazzViewHolder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_switch;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new SwitchHolder(view);
    }

}
