package com.evroren.recradio.recycler.holder;

import app.recycler.item.FooterItem;
import app.list.recycler.holder.BaseViewHolder;
import app.list.recycler.item.ListItem;

import android.view.View;
import android.widget.TextView;

public class SearchResultsTitleHolder extends BaseViewHolder {

    public TextView title;

    public SearchResultsTitleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ListItem listItem) {
        // Expects a FooterItem whose value is a CharSequence; any other type fails the cast.
        FooterItem item = (FooterItem) listItem;
        this.item = item;
        title.setText((CharSequence) item.value);
    }
}
