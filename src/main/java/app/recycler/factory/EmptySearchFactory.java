package app.recycler.factory;

import android.view.View;

import app.adapter.ViewHolderFactory;
import app.adapter.holder.BaseViewHolder;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.EmptySearchHolder;

/**
 * Builds the empty-result row from item_empty_search with an EmptySearchHolder; clazzItem and
 * clazzViewHolder go to ViewHolderFactory.
 */
public class EmptySearchFactory extends ViewHolderFactory {

    public EmptySearchFactory(ItemTypeRegistry registry,
                              Class clazzItem,
                              Class clazzViewHolder) {
        super(clazzItem, clazzViewHolder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_empty_search;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new EmptySearchHolder(view);
    }

}
