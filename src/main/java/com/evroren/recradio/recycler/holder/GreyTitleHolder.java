/*
 * Binds a PlaceholderItem into a single title TextView and keeps the item in the inherited item
 * field.
 */
package com.evroren.recradio.recycler.holder;

import app.recycler.item.PlaceholderItem;
import listadapter.holder.BaseViewHolder;
import app.adapter.item.ListItem;

import android.view.View;
import android.widget.TextView;

public class GreyTitleHolder extends BaseViewHolder {
    public TextView title;

    public GreyTitleHolder(final View view) {
        super(view);
    }

    @Override
    public void bind(final ListItem item) {
        // Any item type other than PlaceholderItem fails this cast with ClassCastException.
        final PlaceholderItem placeholderItem = (PlaceholderItem) item;
        this.item = placeholderItem;
        title.setText(placeholderItem.a);
    }
}
