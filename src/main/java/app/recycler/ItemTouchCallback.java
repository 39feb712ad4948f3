package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.factory.ItemTypeRegistry;

import androidx.recyclerview.widget.ItemTouchHelper;

import timber.log.Timber;

import java.util.Collections;

/**
 * Reorders adapter.items by dragging. Only holders that are instances of holderClass can be
 * dragged, and none can be swiped.
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {

    public final ItemTypeRegistry adapter;
    public final Class holderClass;

    public ItemTouchCallback(ItemTypeRegistry adapter, Class holderClass) {
        this.adapter = adapter;
        this.holderClass = holderClass;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        // Exceptions are logged and swallowed. True is returned even when the move is
        // refused or fails.
        try {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();

            // the first and the last positions stay in place
            if (toPosition > 0 && toPosition < recyclerView.getAdapter().getItemCount() - 1) {
                // The adapter is told of the move only after the list itself is swapped.
                Collections.swap(adapter.items, fromPosition, toPosition);
                adapter.notifyItemMoved(fromPosition, toPosition);
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        // up | down for draggable holders
        int dragFlags = holderClass.isInstance(viewHolder) ? 3 : 0;
        int swipeFlags =  0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

}
