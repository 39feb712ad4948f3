/*
 * View type that inflates item_empty and wraps it in an EmptyHolder; ItemTypeRegistry registers it
 * first, at index 0, for CheckableItem.
 */
package app.recycler.factory;

import android.view.View;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.EmptyHolder;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;

public class EmptyType extends LayoutViewType {

    public EmptyType(ItemTypeRegistry registry, Class itemClass, Class holderClass) {
        super(itemClass, holderClass);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_empty;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new EmptyHolder(view);
    }

}
