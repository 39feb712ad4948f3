/*
 * Base for playable entries given to the playlist library through IPlaylistItem, fixing the media
 * type at 1 and the playlist id at -1, and leaving title, URLs, sharing and stream status to
 * subclasses.
 */
package com.evroren.recradio.data.model;

import android.content.Context;
import android.text.TextUtils;

import com.devbrackets.android.playlistcore.manager.IPlaylistItem;

public abstract class BasePlaylistUnit implements IPlaylistItem {
    @Override
    public long getId() {
        // The hash code widened to long, so ids stay within int range.
        return hashCode();
    }

    @Override
    public final int getMediaType() {
        return 1;
    }

    @Override
    public long getPlaylistId() {
        return -1;
    }

    public boolean isShareable() {
        return false;
    }

    public boolean isPlayable() {
        // True when either source is non-empty; for example a null media URL with an asset URI
        // still gives true.
        return !TextUtils.isEmpty(getMediaUrl()) || !TextUtils.isEmpty(getDownloadedMediaUri());
    }

    public abstract boolean isSamePlayItem(BasePlaylistUnit unit);

    public abstract String getShareString(Context context);

    public abstract boolean isStreamItem();
}
