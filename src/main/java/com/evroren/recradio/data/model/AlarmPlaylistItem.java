/*
 * Playlist entry for the alarm sound: its title comes from a string resource and its only media
 * source is a bundled asset URI, so BasePlaylistUnit.isPlayable is true through
 * getDownloadedMediaUri alone.
 */
package com.evroren.recradio.data.model;

import android.content.Context;

import com.evroren.recradio.App;
import com.evroren.recradio.black.R;

public class AlarmPlaylistItem extends BasePlaylistUnit {

    @Override
    public String getTitle() {
        return App.appContext.getString(R.string.alarm);
    }

    @Override
    public String getThumbnailUrl() {
        return null;
    }

    @Override
    public String getArtworkUrl() {
        return null;
    }

    @Override
    public String getMediaUrl() {
        return null;
    }

    @Override
    public String getDownloadedMediaUri() {
        return "asset:///alarm.mp3";
    }

    @Override
    public boolean isStreamItem() {
        return false;
    }

    @Override
    public String getShareString(Context context) {
        // Fills the single-title share template with the localized alarm title.
        return String.format(context.getString(R.string.share_template_title), getTitle());
    }

    @Override
    public boolean isSamePlayItem(BasePlaylistUnit unit) {
        if (this == unit) return true;
        if (unit == null) return false;
        // Exact class match, so every AlarmPlaylistItem counts as the same play item as any other,
        // while a subclass instance does not.
        if (AlarmPlaylistItem.class != unit.getClass()) return false;
        return true;
    }

    @Override
    public String getAlbum() {
        return null;
    }

    @Override
    public String getArtist() {
        return null;
    }

}
