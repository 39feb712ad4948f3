/*
 * Click listener that hands the clicked recent search item to the listener stored on that same
 * item.
 */
package app.recycler.holder;

import app.recycler.item.RecentSearchItem;

import android.view.View;

import com.evroren.recradio.recycler.holder.RecentSearchHolder;

public class RecentSearchClick implements View.OnClickListener {

    public final RecentSearchItem item;

    public RecentSearchClick(RecentSearchHolder holder,
                             RecentSearchItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The item's listener must be set before any click arrives.
        item.listener.onRecentSearchClick(item);
    }
}
