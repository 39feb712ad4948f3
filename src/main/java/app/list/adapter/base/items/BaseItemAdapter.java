/*
 * Keeps a private copy of the items and serves positions and the count from it. submitList copies
 * the given list, so later changes to the caller's list do not reach the adapter, and then redraws
 * everything. clearItems and addItems change that copy in place and notify nothing. Before any
 * list is set, the count is 0 and getItem returns null.
 */
package app.list.adapter.base.items;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items. submitList replaces the list and redraws;
 * clearItems/addItems change it without notifying, for callers that dispatch a diff themselves.
 */
public abstract class BaseItemAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    private List<T> currentList;
    private boolean loadMoreEnabled;

    public T getItem(int position) {
        // Out-of-range positions return null instead of throwing. For example, with 3 items,
        // position 3 or -1 gives null.
        if (currentList == null || position < 0 || position >= currentList.size()) {
            return null;
        }
        return currentList.get(position);
    }

    public void submitList(List<T> list) {
        // A null list throws NullPointerException from the ArrayList constructor.
        currentList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public List<T> getCurrentList() {
        // This is the live internal list, not a copy, so edits to it bypass notification.
        return currentList;
    }

    public boolean getLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void clearItems() {
        currentList = new ArrayList<>();
    }

    public void addItems(List<T> items) {
        if (currentList == null) {
            currentList = new ArrayList<>();
        }
        currentList.addAll(items);
    }

    @Override
    public int getItemCount() {
        return currentList == null ? 0 : currentList.size();
    }
}
