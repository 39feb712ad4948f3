/*
 * Shows the text held in a QueryItem's a field, cast to CharSequence, in the row's single title
 * view; the title field must be filled by PlayerTitleHolder_ViewBinding before bind runs.
 */
package com.evroren.recradio.recycler.holder;

import app.recycler.item.QueryItem;
import listadapter.holder.BaseViewHolder;
import app.adapter.item.ListItem;

import android.view.View;
import android.widget.TextView;

public class PlayerTitleHolder extends BaseViewHolder {

    public TextView title;

    public PlayerTitleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ListItem listItem) {
        QueryItem item = (QueryItem) listItem;
        this.item = item;
        title.setText((CharSequence) item.a);
    }
}
