/*
 * View type that inflates item_middle_title and wraps it in a MiddleTitleHolder; ItemTypeRegistry
 * registers it for TitleItem, so those items get this layout.
 */
package app.recycler.factory;

import android.view.View;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.MiddleTitleHolder;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;

public class MiddleTitleType extends LayoutViewType {

    public MiddleTitleType(ItemTypeRegistry registry, Class itemClass, Class holderClass) {
        super(itemClass, holderClass);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_middle_title;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new MiddleTitleHolder(view);
    }

}
