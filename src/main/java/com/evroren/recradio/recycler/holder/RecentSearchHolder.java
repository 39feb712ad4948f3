/*
 * Shows a RecentSearchItem's a text in the title view and makes the whole row clickable.
 */
package com.evroren.recradio.recycler.holder;

import app.recycler.holder.RecentSearchClick;
import app.recycler.item.RecentSearchItem;
import listadapter.holder.BaseViewHolder;
import app.adapter.item.ListItem;

import android.view.View;
import android.widget.TextView;

public class RecentSearchHolder extends BaseViewHolder {

    public TextView title;

    public RecentSearchHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ListItem item) {
        RecentSearchItem recentSearchItem = (RecentSearchItem) item;
        this.item = recentSearchItem;
        title.setText(recentSearchItem.a);
        // A new RecentSearchClick is made on each bind, so a recycled row never keeps the listener
        // of the item it showed before.
        itemView.setOnClickListener(new RecentSearchClick(this, recentSearchItem));
    }
}
