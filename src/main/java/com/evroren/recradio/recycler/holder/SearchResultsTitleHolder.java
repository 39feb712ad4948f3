/*
 * Puts the a field of a FooterItem, cast to CharSequence, into the row's title view; any other
 * ListItem type makes bind throw ClassCastException.
 */
package com.evroren.recradio.recycler.holder;

import app.recycler.item.FooterItem;
import listadapter.holder.BaseViewHolder;
import app.adapter.item.ListItem;

import android.view.View;
import android.widget.TextView;

public class SearchResultsTitleHolder extends BaseViewHolder {

    public TextView title;

    public SearchResultsTitleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ListItem listItem) {
        FooterItem item = (FooterItem) listItem;
        this.item = item;
        title.setText((CharSequence) item.a);
    }
}
