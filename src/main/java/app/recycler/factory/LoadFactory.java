/*
 * Row type tied to the item_load layout: the item and holder classes go to LayoutViewType, and
 * createHolder wraps each supplied view in a new LoadingHolder.
 */
package app.recycler.factory;

import android.view.View;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;

import com.evroren.recradio.black.R;
import app.recycler.holder.LoadingHolder;

public class LoadFactory extends LayoutViewType {

    public LoadFactory(ItemTypeRegistry registry,
                       Class clazzItem,
                       Class clazzViewHolder) {
        super(clazzItem, clazzViewHolder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_load;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new LoadingHolder(view);
    }
}
