/*
 * View type that inflates item_orange_button and wraps it in an OrangeButtonHolder;
 * ItemTypeRegistry registers it for LinkItem, so those items get this layout.
 */
package app.recycler.factory;

import android.view.View;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.OrangeButtonHolder;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;

public class OrangeButtonType extends LayoutViewType {

    public OrangeButtonType(ItemTypeRegistry registry, Class itemClass, Class holderClass) {
        super(itemClass, holderClass);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_orange_button;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new OrangeButtonHolder(view);
    }

}
