/*
 * View type that inflates item_search and wraps it in a SearchHolder; ItemTypeRegistry registers
 * it for SettingsItem, so those items get this layout.
 */
package app.recycler.factory;

import android.view.View;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.SearchHolder;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;

public class SearchType extends LayoutViewType {

    public SearchType(ItemTypeRegistry registry, Class itemClass, Class holderClass) {
        super(itemClass, holderClass);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new SearchHolder(view);
    }

}
