/*
 * Row type tied to the item_tag layout: the item and holder classes go to LayoutViewType, and
 * createHolder wraps each supplied view in a new TagHolder.
 */
package app.recycler.factory;

import android.view.View;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.TagHolder;

public class TagFactory extends LayoutViewType {

    public TagFactory(ItemTypeRegistry registry,
                      Class clazzItem,
                      Class clazzViewHolder) {
        super(clazzItem, clazzViewHolder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tag;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new TagHolder(view);
    }

}
