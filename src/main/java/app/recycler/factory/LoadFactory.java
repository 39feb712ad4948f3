package app.recycler.factory;

import android.view.View;

import app.adapter.ViewHolderFactory;
import app.adapter.holder.BaseViewHolder;

import com.evroren.recradio.black.R;
import app.recycler.holder.LoadingHolder;

/**
 * Builds the loading row from item_load with a LoadingHolder, which only accepts LoadingItem
 * payloads.
 */
public class LoadFactory extends ViewHolderFactory {

    public LoadFactory(ItemTypeRegistry registry,
                       Class clazzItem,
                       Class clazzViewHolder) {
        super(clazzItem, clazzViewHolder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_load;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new LoadingHolder(view);
    }
}
