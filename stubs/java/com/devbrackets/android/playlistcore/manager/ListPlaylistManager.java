// Stand-in for the playlistcore 1.x library (com.devbrackets.android:playlistcore), not served here:
// only the members the app uses, written from its callers; playback is handed on to Android.
package com.devbrackets.android.playlistcore.manager;

import java.util.List;

/** A playlist manager over a List of items. */
public abstract class ListPlaylistManager<I extends IPlaylistItem> extends BasePlaylistManager<I> {
    public List<I> items;

    public void setParameters(List<I> items, int startIndex) {
        this.items = items;
        setCurrentPosition(startIndex);
    }

    /** Replaces the items and starts playing the one at startIndex from seekPosition. */
    public void play(List<I> items, int startIndex, int seekPosition, boolean startPaused) {
        setParameters(items, startIndex);
        play(seekPosition, startPaused);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public I getItem(int position) {
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }
}
