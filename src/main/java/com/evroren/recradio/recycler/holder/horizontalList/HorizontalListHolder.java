/*
 * Shows one page as a horizontally scrolling row inside an outer list. bind hooks dataListener
 * onto the page and builds a fresh ItemTypeRegistry adapter and a horizontal LinearLayoutManager.
 * It also picks spacing and edge gradients from the page's PageInfo and restores the page's saved
 * scroll state. scrollListener writes that state back into the page on each scroll callback, and
 * dataListener pushes later item changes into the adapter. Both bind and dataListener end in
 * updateHeight.
 */
package com.evroren.recradio.recycler.holder.horizontalList;

import app.data.model.PageInfo;
import app.recycler.decoration.SpacingDecoration;
import app.recycler.factory.ItemTypeRegistry;
import app.recycler.item.CheckableItem;
import app.recycler.item.PageItem;
import listadapter.holder.BaseViewHolder;
import app.adapter.item.ListItem;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evroren.recradio.black.R;

import java.util.List;

public class HorizontalListHolder extends BaseViewHolder {

    /**
     * A new instance is made on every bind. It is null before the first bind, so dataListener and
     * updateHeight do nothing until then.
     */
    public ItemTypeRegistry adapter = null;

    // Remembers the scroll position so it can be restored on rebind.
    public RecyclerView.OnScrollListener scrollListener =
            new  RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    PageItem pageItem = (PageItem) item;
                    if (pageItem != null) {
                        pageItem.savedState = recyclerView.getLayoutManager().onSaveInstanceState();
                    }
                }
            };

    /**
     * Built once per holder so bind can remove them by identity before adding one back.
     */
    public final SpacingDecoration standardMargin;
    public final SpacingDecoration smallMargin;

    public RecyclerView recyclerView;

    public View leftGradient;
    public View rightGradient;

    public PageItem.ItemsListener dataListener = items -> {
        if (adapter != null) {
            adapter.setItems(items);
            updateHeight();
        }
    };

    public HorizontalListHolder(View view) {
        super(view);
        // recyclerView must already be assigned by super(view). Field initialisers have run by
        // this point, so scrollListener is already set.
        recyclerView.addOnScrollListener(scrollListener);

        standardMargin = new SpacingDecoration(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.margin_standard));
        smallMargin = new SpacingDecoration(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.margin_small));
    }

    @Override
    public void bind(ListItem dataItem) {
        PageItem page =  (PageItem) dataItem;
        // Detaches the old page only if it still points at this holder's listener, so a page now
        // bound to another holder keeps that holder's listener.
        if (item instanceof PageItem && item != page && ((PageItem) item).listener == dataListener) {
            ((PageItem) item).listener = null;
        }
        item = page;
        page.listener = dataListener;
        PageInfo pageItem = page.a;

        // Removing both first keeps exactly one spacing decoration attached across rebinds.
        recyclerView.removeItemDecoration(standardMargin);
        recyclerView.removeItemDecoration(smallMargin);
        if (pageItem.pinned) {
            recyclerView.addItemDecoration(smallMargin);
        } else {
            recyclerView.addItemDecoration(standardMargin);
        }

        if (pageItem.selected) {
            leftGradient.setVisibility(View.VISIBLE);
            rightGradient.setVisibility(View.VISIBLE);
        } else {
            leftGradient.setVisibility(View.GONE);
            rightGradient.setVisibility(View.GONE);
        }

        List<ListItem> list = pageItem.items;

        adapter = new ItemTypeRegistry(list);
        if (!TextUtils.isEmpty(pageItem.title)) adapter.header =
                new CheckableItem(pageItem.title);

        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // expanded matters only under a staggered grid, where it makes the row span every column.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams bar =
                    (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            bar.setFullSpan(pageItem.expanded);
            itemView.setLayoutParams(layoutParams);
        }

        Context context = itemView.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        updateHeight();

        Parcelable pageState = page.savedState;
        // Null until the page has been scrolled; otherwise the position saved by scrollListener is
        // applied to the fresh layout manager.
        if (pageState != null) {
            layoutManager.onRestoreInstanceState(pageState);
        }
    }

    // Collapses the list when it has neither items nor a title.
    public final void updateHeight() {
        PageItem pageItem = (PageItem) item;
        if (pageItem != null && adapter != null) {
            ViewGroup.LayoutParams layoutParams =
                    recyclerView.getLayoutParams();
            PageInfo page = pageItem.a;
            // page.position serves as the height in pixels. No items and an empty title give 0,
            // while no items but a title still give page.position, leaving room for the header.
            layoutParams.height =
                    (adapter.items.isEmpty() && TextUtils.isEmpty(page.title))
                            ? 0 : page.position;
            recyclerView.setLayoutParams(layoutParams);
        }
    }

}
