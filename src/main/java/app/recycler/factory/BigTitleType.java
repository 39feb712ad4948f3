/*
 * View type that inflates item_big_title and wraps it in a BigTitleHolder; ItemTypeRegistry
 * registers it for TextItem, so those items get this layout.
 */
package app.recycler.factory;

import android.view.View;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.BigTitleHolder;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;

public class BigTitleType extends LayoutViewType {

    public BigTitleType(ItemTypeRegistry registry, Class itemClass, Class holderClass) {
        super(itemClass, holderClass);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_big_title;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new BigTitleHolder(view);
    }

}
