/*
 * View type that inflates item_gray_title and wraps it in a GreyTitleHolder; ItemTypeRegistry
 * registers it for PlaceholderItem, so those items get this layout.
 */
package app.recycler.factory;

import android.view.View;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.GreyTitleHolder;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;

public class GreyTitleType extends LayoutViewType {

    public GreyTitleType(ItemTypeRegistry registry, Class itemClass, Class holderClass) {
        super(itemClass, holderClass);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_gray_title;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new GreyTitleHolder(view);
    }

}
