/*
 * View type that inflates item_title and wraps it in a TitleHolder; ItemTypeRegistry registers it
 * for SearchInputItem, so those items get this layout.
 */
package app.recycler.factory;

import android.view.View;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.TitleHolder;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;

public class TitleType extends LayoutViewType {

    public TitleType(ItemTypeRegistry registry, Class itemClass, Class holderClass) {
        super(itemClass, holderClass);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_title;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new TitleHolder(view);
    }

}
