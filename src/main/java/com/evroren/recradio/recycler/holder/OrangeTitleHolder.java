/*
 * Binds an ExpandableItem as a tappable title; a tap anywhere on the title container, not just on
 * the text, goes to the item listener's onExpandChanged.
 */
package com.evroren.recradio.recycler.holder;

import app.recycler.item.ExpandableItem;
import listadapter.holder.BaseViewHolder;
import app.adapter.item.ListItem;

import android.view.View;
import android.widget.TextView;

public class OrangeTitleHolder extends BaseViewHolder {
    public View titleContainer;
    public TextView title;

    public OrangeTitleHolder(final View view) {
        super(view);
    }

    @Override
    public void bind(final ListItem item) {
        final ExpandableItem expandableItem = (ExpandableItem) item;
        this.item = expandableItem;
        title.setText(expandableItem.a);
        // The lambda captures this bind's item, and a rebind replaces it.
        titleContainer.setOnClickListener(v -> expandableItem.listener.onExpandChanged(expandableItem));
    }
}
