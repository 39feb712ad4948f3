/*
 * View type that inflates item_search_results_title and wraps it in a SearchResultsTitleHolder;
 * ItemTypeRegistry registers it for FooterItem, so those items get this layout.
 */
package app.recycler.factory;

import android.view.View;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.SearchResultsTitleHolder;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;

public class SearchResultsTitleType extends LayoutViewType {

    public SearchResultsTitleType(ItemTypeRegistry registry, Class itemClass, Class holderClass) {
        super(itemClass, holderClass);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_results_title;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new SearchResultsTitleHolder(view);
    }

}
