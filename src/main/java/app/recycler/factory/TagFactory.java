package app.recycler.factory;

import android.view.View;

import app.adapter.ViewHolderFactory;
import app.adapter.holder.BaseViewHolder;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.TagHolder;

/**
 * Builds rows from the item_tag layout with a TagHolder; clazzItem and clazzViewHolder go to
 * ViewHolderFactory.
 */
public class TagFactory extends ViewHolderFactory {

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
    public BaseViewHolder createViewHolder(View view) {
        return new TagHolder(view);
    }

}
