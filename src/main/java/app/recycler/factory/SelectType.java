/*
 * View type that inflates item_select and wraps it in a SelectHolder; ItemTypeRegistry registers
 * it for CitySelectableItem, so those items get this layout.
 */
package app.recycler.factory;

import android.view.View;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.select.SelectHolder;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;

public class SelectType extends LayoutViewType {

    public SelectType(ItemTypeRegistry registry, Class itemClass, Class holderClass) {
        super(itemClass, holderClass);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_select;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new SelectHolder<>(view);
    }

}
