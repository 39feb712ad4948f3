/*
 * View type that inflates item_orange_title and wraps it in an OrangeTitleHolder; ItemTypeRegistry
 * registers it for ExpandableItem, so those items get this layout.
 */
package app.recycler.factory;

import android.view.View;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.OrangeTitleHolder;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;

public class OrangeTitleType extends LayoutViewType {

    public OrangeTitleType(ItemTypeRegistry registry, Class itemClass, Class holderClass) {
        super(itemClass, holderClass);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_orange_title;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new OrangeTitleHolder(view);
    }

}
