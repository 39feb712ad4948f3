package app.recycler.factory;

import android.view.View;

import app.adapter.ViewHolderFactory;
import app.adapter.holder.BaseViewHolder;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.TicketHolder;

/**
 * Builds rows from the item_ticket layout with a TicketHolder; clazzItem and clazzViewHolder are
 * handed to ViewHolderFactory.
 */
public class TicketFactory extends ViewHolderFactory {

    public TicketFactory(ItemTypeRegistry registry,
                         Class clazzItem,
                         Class clazzViewHolder) {
        super(clazzItem, clazzViewHolder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ticket;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new TicketHolder(view);
    }

}
