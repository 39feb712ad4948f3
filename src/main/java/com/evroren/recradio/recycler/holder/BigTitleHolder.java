/*
 * Binds a TextItem into a single title TextView and keeps the item in the inherited item field.
 */
package com.evroren.recradio.recycler.holder;

import app.recycler.item.TextItem;
import listadapter.holder.BaseViewHolder;
import app.adapter.item.ListItem;

import android.view.View;
import android.widget.TextView;

public class BigTitleHolder extends BaseViewHolder {
    public TextView title;

    public BigTitleHolder(final View view) {
        super(view);
    }

    @Override
    public void bind(final ListItem item) {
        // The cast throws ClassCastException if the adapter hands this holder anything other than
        // a TextItem.
        final TextItem textItem = (TextItem) item;
        this.item = textItem;
        title.setText(textItem.a);
    }
}
