/*
 * View type that inflates item_whitespace and wraps it in a WhiteSpaceHolder; ItemTypeRegistry
 * registers it for BoundsItem, at index 2, so those items get this layout.
 */
package app.recycler.factory;

import android.view.View;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.WhiteSpaceHolder;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;

public class WhiteSpaceType extends LayoutViewType {

    public WhiteSpaceType(ItemTypeRegistry registry, Class itemClass, Class holderClass) {
        super(itemClass, holderClass);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_whitespace;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new WhiteSpaceHolder(view);
    }

}
