/*
 * Binds a CheckableItem as a title row, letting the item's checked flag decide whether the row
 * spans every column of a staggered grid.
 */
package com.evroren.recradio.recycler.holder;

import app.recycler.item.CheckableItem;
import listadapter.holder.BaseViewHolder;
import app.adapter.item.ListItem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class EmptyHolder extends BaseViewHolder {
    public TextView title;

    public EmptyHolder(final View view) {
        super(view);
    }

    @Override
    public void bind(final ListItem item) {
        final CheckableItem checkableItem = (CheckableItem) item;
        this.item = checkableItem;
        final ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(checkableItem.checked);
            itemView.setLayoutParams(layoutParams);
        }
        title.setText(checkableItem.a);
    }
}
