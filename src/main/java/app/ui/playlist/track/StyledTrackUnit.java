/*
 * Track list item carrying display colors, an optional caption, a click listener, and a decoration
 * whose startDrag hands a row holder over for dragging. The short constructor fills in defaults
 * for everything except the listeners.
 */
package app.ui.playlist.track;

import androidx.recyclerview.widget.RecyclerView;

import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;

public class StyledTrackUnit extends TrackUnitBase {
    public int titleColor;
    public int subtitleColor;
    public int iconColor;
    public String caption;
    public final TrackUnitClickListener clickListener;
    public final TrackUnitDecoration decoration;

    public StyledTrackUnit(BaseTrackPlaylistUnit track, int titleColor, int subtitleColor,
                           int iconColor, String caption, PlaylistUnitListener listener,
                           TrackUnitClickListener clickListener, TrackUnitDecoration decoration) {
        super(track, listener);
        this.titleColor = titleColor;
        this.subtitleColor = subtitleColor;
        this.iconColor = iconColor;
        this.caption = caption;
        this.clickListener = clickListener;
        this.decoration = decoration;

    }
    public StyledTrackUnit(BaseTrackPlaylistUnit track, PlaylistUnitListener listener, TrackUnitClickListener clickListener) {
        // The defaults are the white and whiteAlpha40 color resource ids, not resolved color
        // values. Caption and decoration stay null, so code reading them must handle null.
        this(track, R.color.white, R.color.whiteAlpha40, R.color.whiteAlpha40, null, listener, clickListener,null);
    }

    public interface TrackUnitClickListener {
        void onClick(StyledTrackUnit styledTrackUnit);
    }

    public interface TrackUnitDecoration {
        void startDrag(RecyclerView.ViewHolder holder);
    }
}
