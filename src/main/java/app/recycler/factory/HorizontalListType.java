/*
 * View type that inflates item_horizontal_list and wraps it in a HorizontalListHolder;
 * ItemTypeRegistry registers it for PageItem, at index 3, so those items get this layout.
 */
package app.recycler.factory;

import android.view.View;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.horizontalList.HorizontalListHolder;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;

public class HorizontalListType extends LayoutViewType {

    public HorizontalListType(ItemTypeRegistry registry, Class itemClass, Class holderClass) {
        super(itemClass, holderClass);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_horizontal_list;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new HorizontalListHolder(view);
    }

}
