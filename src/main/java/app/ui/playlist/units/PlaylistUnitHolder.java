/*
 * Base for playlist list items. It passes a BasePlaylistUnit subtype to ListItem and keeps a fixed
 * listener that receives the clicked holder. a() returns the inherited a cast to BasePlaylistUnit.
 */
package app.ui.playlist.units;

import app.adapter.item.ListItem;

import com.evroren.recradio.data.model.BasePlaylistUnit;

public abstract class PlaylistUnitHolder<T extends BasePlaylistUnit> extends ListItem {

    public final PlaylistUnitListener listener;

    public PlaylistUnitHolder(T playlistUnit, PlaylistUnitListener listener) {
        super(playlistUnit);
        this.listener = listener;
    }

    @Override
    public Object a() {
        return (BasePlaylistUnit) a;
    }

    public interface PlaylistUnitListener {
        void onUnitClicked(PlaylistUnitHolder item);
    }

}
