/*
 * Binds a LinkItem to a button whose click passes the item back to the item's own listener.
 */
package com.evroren.recradio.recycler.holder;

import app.recycler.item.LinkItem;
import listadapter.holder.BaseViewHolder;
import app.adapter.item.ListItem;

import android.view.View;
import android.widget.Button;

public class OrangeButtonHolder extends BaseViewHolder {
    public Button button;

    public OrangeButtonHolder(final View view) {
        super(view);
    }

    @Override
    public void bind(final ListItem item) {
        final LinkItem linkItem = (LinkItem) item;
        this.item = linkItem;
        button.setText(linkItem.a);
        // Set on every bind, so a recycled button reports the item it now shows.
        button.setOnClickListener(v -> linkItem.listener.onLinkClick(linkItem));
    }
}
