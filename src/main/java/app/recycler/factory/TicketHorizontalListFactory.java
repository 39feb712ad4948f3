/*
 * Row type tied to the item_ticket_horizontal_list layout: the item and holder classes go to
 * LayoutViewType, and createHolder wraps each supplied view in a new TicketHorizontalListHolder,
 * so no holder is shared between rows.
 */
package app.recycler.factory;

import android.view.View;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.TicketHorizontalListHolder;

public class TicketHorizontalListFactory extends LayoutViewType {

    public TicketHorizontalListFactory(ItemTypeRegistry registry,
                                       Class clazzItem,
                                       Class clazzViewHolder) {
        super(clazzItem, clazzViewHolder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ticket_horizontal_list;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new TicketHorizontalListHolder(view);
    }

}
