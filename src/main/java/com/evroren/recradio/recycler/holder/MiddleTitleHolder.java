/*
 * Shows a TitleItem in one title view, either through the adapter's bind or directly through
 * showTitle.
 */
package com.evroren.recradio.recycler.holder;

import app.recycler.item.TitleItem;
import listadapter.holder.BaseViewHolder;
import app.adapter.item.ListItem;

import android.view.View;
import android.widget.TextView;

public class MiddleTitleHolder extends BaseViewHolder {
    public TextView title;

    public MiddleTitleHolder(final View view) {
        super(view);
    }

    /**
     * Same effect as bind but typed to TitleItem, so callers outside the adapter need no cast; it
     * also replaces the stored item.
     */
    public void showTitle(final TitleItem title) {
        this.item = title;
        this.title.setText(title.a);
    }

    @Override
    public void bind(final ListItem item) {
        this.item = (TitleItem) item;
        TitleItem titleItem = (TitleItem) this.item;
        title.setText(titleItem.a);
    }
}
