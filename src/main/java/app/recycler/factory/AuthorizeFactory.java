/*
 * Row type tied to the item_authorise layout: the constructor forwards the item and holder classes
 * to LayoutViewType, and createHolder wraps each supplied view in a new AuthorizeHolder.
 */
package app.recycler.factory;

import android.view.View;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.AuthorizeHolder;

public class AuthorizeFactory extends LayoutViewType {

    public AuthorizeFactory(ItemTypeRegistry registry,
                            Class clazzItem,
                            Class clazzViewHolder) {
        super(clazzItem, clazzViewHolder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_authorise;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new AuthorizeHolder(view);
    }
}
