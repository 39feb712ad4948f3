/*
 * Shows a selectable entry's name with a tick that is visible only while the entry is selected,
 * and reports taps to the entry's listener.
 */
package com.evroren.recradio.recycler.holder.select;

import listadapter.holder.BaseViewHolder;
import app.adapter.item.ListItem;

import android.view.View;
import android.widget.TextView;

import app.ui.cities.SelectableItem;

public class SelectHolder<T extends SelectableItem> extends BaseViewHolder {

    public TextView text;
    public View tick;

    public SelectHolder(View v) {
        super(v);
    }

    @Override
    public void bind(ListItem listItem) {
        SelectableItem selectableItem = (SelectableItem) listItem;
        item = selectableItem;

        text.setText(selectableItem.a.getName());
        // GONE rather than INVISIBLE, so an unselected row frees the tick's space.
        tick.setVisibility(selectableItem.selected ? View.VISIBLE : View.GONE);
        itemView.setOnClickListener(view -> selectableItem.listener.onSelected(selectableItem));
    }


}
