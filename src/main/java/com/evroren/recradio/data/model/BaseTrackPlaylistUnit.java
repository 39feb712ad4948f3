/*
 * Adds a subtitle to playlist units and builds share text from a template filled with the title,
 * then the subtitle.
 */
package com.evroren.recradio.data.model;

import android.content.Context;

import com.evroren.recradio.black.R;

public abstract class BaseTrackPlaylistUnit extends BasePlaylistUnit {

    @Override
    public String getShareString(Context context) {
        return String.format(context.getString(R.string.share_template_title_subtitle), getTitle(), getSubtitle());
    }

    public abstract String getSubtitle();

}
