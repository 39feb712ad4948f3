/*
 * Binds a HeaderItem into one text view and always stretches the row across the full width of a
 * staggered grid.
 */
package com.evroren.recradio.recycler.holder;

import app.recycler.item.HeaderItem;
import listadapter.holder.BaseViewHolder;
import app.adapter.item.ListItem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class EmptySearchHolder extends BaseViewHolder {

    public TextView text;

    public EmptySearchHolder(final View view) {
        super(view);
    }

    @Override
    public void bind(final ListItem item) {
        final HeaderItem headerItem = (HeaderItem) item;
        this.item = headerItem;
        final ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Only staggered-grid params have a span flag; other layout managers leave the row as is.
        // Re-setting the params makes the view apply the change.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            itemView.setLayoutParams(layoutParams);
        }
        text.setText(headerItem.a);
    }

}
