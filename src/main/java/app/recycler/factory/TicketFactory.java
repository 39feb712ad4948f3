/*
 * Row type tied to the item_ticket layout: the item and holder classes are forwarded to
 * LayoutViewType, and createHolder wraps each supplied view in a new TicketHolder.
 */
package app.recycler.factory;

import android.view.View;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.TicketHolder;

public class TicketFactory extends LayoutViewType {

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
    public BaseViewHolder createHolder(View view) {
        return new TicketHolder(view);
    }

}
