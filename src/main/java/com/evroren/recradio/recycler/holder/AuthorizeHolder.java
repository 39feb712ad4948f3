/*
 * Binds an ActionItem row that spans the full width of a staggered grid, sends clicks on
 * loginRegister back to the item's listener, and shows oldFavoritesDescription only while
 * FavoritesSync.isTablePresent returns true.
 */
package com.evroren.recradio.recycler.holder;

import app.favorite.sync.FavoritesSync;
import listadapter.holder.BaseViewHolder;
import app.adapter.item.ListItem;
import app.recycler.item.ActionItem;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class AuthorizeHolder extends BaseViewHolder {
    public View loginRegister;
    public View oldFavoritesDescription;

    public AuthorizeHolder(final View view) {
        super(view);
    }

    @Override
    public void bind(final ListItem item) {
        final ActionItem actionItem = (ActionItem) item;
        this.item = actionItem;
        final ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Only staggered-grid params carry a span flag, so under other layout managers the row
        // keeps its params. setLayoutParams is called again so the view applies the changed flag.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            itemView.setLayoutParams(layoutParams);
        }
        // Replaced on every bind, so a recycled holder reports the item it currently shows.
        loginRegister.setOnClickListener(v -> actionItem.listener.onActionClick(actionItem));
        oldFavoritesDescription.setVisibility(FavoritesSync.isTablePresent(itemView.getContext()) ? View.VISIBLE : View.GONE);
    }
}
