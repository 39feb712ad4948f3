package app.recycler.factory;

import android.view.View;

import app.adapter.ViewHolderFactory;
import app.adapter.holder.BaseViewHolder;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.AuthorizeHolder;

/**
 * Builds rows from the item_authorise layout with an AuthorizeHolder; clazzItem and
 * clazzViewHolder are handed to ViewHolderFactory.
 */
public class AuthorizeFactory extends ViewHolderFactory {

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
    public BaseViewHolder createViewHolder(View view) {
        return new AuthorizeHolder(view);
    }
}
