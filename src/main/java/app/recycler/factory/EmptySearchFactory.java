/*
 * Row type tied to the item_empty_search layout: the item and holder classes go to LayoutViewType,
 * and createHolder wraps each view it receives in a new EmptySearchHolder.
 */
package app.recycler.factory;

import android.view.View;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.EmptySearchHolder;

public class EmptySearchFactory extends LayoutViewType {

    public EmptySearchFactory(ItemTypeRegistry registry,
                              Class clazzItem,
                              Class clazzViewHolder) {
        super(clazzItem, clazzViewHolder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_empty_search;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new EmptySearchHolder(view);
    }

}
