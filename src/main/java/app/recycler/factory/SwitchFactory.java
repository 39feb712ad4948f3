package app.recycler.factory;

import android.view.View;

import app.adapter.ViewHolderFactory;
import app.adapter.holder.BaseViewHolder;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.SwitchHolder;

/**
 * Builds rows from the item_switch layout with a SwitchHolder; clazzItem and clazzViewHolder are
 * handed to ViewHolderFactory.
 */
public class SwitchFactory extends ViewHolderFactory {

    public SwitchFactory(ItemTypeRegistry registry,
                         Class clazzItem,
                         Class clazzViewHolder) {
        super(clazzItem, clazzViewHolder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_switch;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new SwitchHolder(view);
    }

}
