/*
 * Row type tied to the item_recent_search layout: the constructor hands the item and holder
 * classes to LayoutViewType, and createHolder wraps each supplied view in a new
 * RecentSearchHolder.
 */
package app.recycler.factory;

import android.view.View;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.RecentSearchHolder;

public class RecentSearchFactory extends LayoutViewType {

    public RecentSearchFactory(ItemTypeRegistry registry,
                               Class clazzItem,
                               Class clazzViewHolder) {
        super(clazzItem, clazzViewHolder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recent_search;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new RecentSearchHolder(view);
    }

}
