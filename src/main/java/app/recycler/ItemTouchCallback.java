package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.factory.ItemTypeRegistry;

import c.s.d.m_2;

import o.a.a_2;

import java.util.Collections;

/**
 * Reorders adapter.items by dragging. Only holders that are instances of holderClass can be
 * dragged, and none can be swiped.
 */
public class ItemTouchCallback extends m_2.d_2 {

    public final ItemTypeRegistry adapter;
    public final Class holderClass;

    public ItemTouchCallback(ItemTypeRegistry adapter, Class holderClass) {
        this.adapter = adapter;
        this.holderClass = holderClass;
    }

    @Override
    public void a(RecyclerView recyclerView, RecyclerView.c0 viewHolder) {
        super.a(recyclerView, viewHolder);

        recyclerView.getAdapter().a_5.a();
    }

    @Override
    public boolean a(RecyclerView recyclerView, RecyclerView.c0 viewHolder,
                     RecyclerView.c0 target) {
        // Exceptions go to a_2.d.a and are swallowed. True is returned even when the move is
        // refused or fails.
        try {
            int fromPosition = viewHolder.c();
            int toPosition = target.c();

            // the first and the last positions stay in place
            if (toPosition > 0 && toPosition < recyclerView.getAdapter().a() - 1) {
                // adapter.a receives the same two positions only after the list itself is swapped.
                Collections.swap(adapter.items, fromPosition, toPosition);
                adapter.a(fromPosition, toPosition);
            }
        } catch (Exception e) {
            a_2.d.a(e);
        }

        return true;
    }

    @Override
    public void a(RecyclerView.c0 viewHolder, int direction) {

    }

    @Override
    public boolean e() {
        return false;
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public int c(RecyclerView recyclerView, RecyclerView.c0 viewHolder) {

        // up | down for draggable holders
        int dragFlags = holderClass.isInstance(viewHolder) ? 3 : 0;
        // With dragFlags 3 the result is 3 << 16 | 0 << 8 | 3 = 196611. Other holders get 0.
        int swipeFlags =  0;
        // drag flags in the drag byte, swipe flags in the swipe byte, both in the idle byte
        return dragFlags << 16 | swipeFlags << 8 | (swipeFlags | dragFlags);
    }

}
