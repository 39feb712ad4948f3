/*
 * Station is a radio station model: Gson fills it from JSON, it travels through parcels, and it is
 * tied to a static favorites mechanism. On first use of the class, a FavoriteStationRepository is
 * built and observed forever. Each emission rebuilds favoriteStationsIds and calls every
 * registered Callback2. isFavorite reads that cached set, while setFavorite writes to the
 * repository, so the cache changes only after the repository emits. Now-playing data comes from
 * MetaTrackCache keyed by station id, and getMediaUrl picks a stream by the current bitrate
 * setting.
 */
package com.evroren.recradio.data.model.stations;

import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import app.favorite.Favoritable;
import app.favorites.station.FavoriteStationRepository;
import app.playback.player.BitrateSettings;
import app.playback.player.MetaTrackCache;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;

import android.content.Context;
import android.text.TextUtils;

import com.evroren.recradio.App;
import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.meta.MetaTrack;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class Station extends BasePlaylistUnit implements Favoritable {

    /**
     * Filled only by the repository observer; isFavorite reads it.
     */
    public static final Set<Long> favoriteStationsIds = new HashSet<>();
    /**
     * Kept statically; a listener stays held until removeFavoriteChangeListener is called, and
     * adding the same listener twice keeps one entry.
     */
    public static final Set<Favoritable.Callback2> favoritablePlayListUnitListeners = new HashSet<>();

    public static final FavoriteStationRepository favoriteStationRepository;

    static {
        // Runs once, on first use of Station, with App.appContext as it is at that moment.
        favoriteStationRepository = new FavoriteStationRepository(App.appContext);
        // Keeps the cached favorite ids in sync with the repository and notifies listeners.
        favoriteStationRepository.favoriteStations.observeForever(favoriteStationList -> {
            // A null list is treated as empty, so all cached ids are cleared and listeners are
            // still notified.
            if (favoriteStationList == null) {
                favoriteStationList = new ArrayList<>();
            }
            favoriteStationsIds.clear();
            for (FavoriteStation station : favoriteStationList) {
                favoriteStationsIds.add(station.getId());
            }
            notifyFavoriteChangeListener();
        });
    }

    /**
     * Iterates the HashSet directly, so a listener must not add or remove listeners from onDone,
     * or the iterator throws ConcurrentModificationException.
     */
    public static void notifyFavoriteChangeListener() {
        for (Favoritable.Callback2 listener : favoritablePlayListUnitListeners) {
            listener.onDone();
        }
    }

    /**
     * Empty on purpose of effect: calling any static method forces class initialization, which
     * runs the static block and starts observing favorites.
     */
    public static void init() {
    }


    @SerializedName("id")
    public long id;

    /**
     * Starts as an empty string rather than null; isSamePlayItem and isHasChat compare it.
     */
    @SerializedName("prefix")
    public String prefix = "";
    @SerializedName("title")
    public String title;
    @SerializedName("short_title")
    public String shortTitle;
    @SerializedName("phone")
    public String phone;
    @SerializedName("icon_gray")
    public String iconGray;
    @SerializedName("icon_fill_colored")
    public String iconFillColored;
    @SerializedName("icon_fill_white")
    public String iconFillWhite;
    @SerializedName("new")
    public boolean isNew;
    @SerializedName("genre")
    public List<StationTag> tags;
    @SerializedName("stream_64")
    public String stream64;
    @SerializedName("stream_128")
    public String stream128;
    @SerializedName("stream_320")
    public String stream320;

    /**
     * Carried through parcels but left out of equals and hashCode.
     */
    @Expose
    public long order;

    @Override
    public boolean isFavorite() {
        return favoriteStationsIds.contains(id);
    }

    @Override
    public void setFavorite(boolean favorite) {
        // Does not touch favoriteStationsIds directly; isFavorite reflects the change only once
        // the repository emits its updated list.
        if (favorite) {
            favoriteStationRepository.addStation(new FavoriteStation(getId()));
        } else {
            favoriteStationRepository.removeStation(getId());
        }
    }

    @Override
    public String getAddText(Context context) {
        return context.getString(R.string.favorites_station_added);
    }

    @Override
    public boolean isFavoritable() {
        return true;
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public void setShortTitle(String short_title) {
        this.shortTitle = short_title;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIconGray() {
        return iconGray;
    }

    public void setIconGray(String iconGray) {
        this.iconGray = iconGray;
    }

    public String getIconFillColored() {
        return iconFillColored;
    }

    public void setIconFillColored(String iconFillColored) {
        this.iconFillColored = iconFillColored;
    }

    public String getIconFillWhite() {
        return iconFillWhite;
    }

    public void setIconFillWhite(String iconFillWhite) {
        this.iconFillWhite = iconFillWhite;
    }


    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public String getStream64() {
        return stream64;
    }

    public void setStream64(String stream64) {
        this.stream64 = stream64;
    }

    public String getStream128() {
        return stream128;
    }

    public void setStream128(String stream128) {
        this.stream128 = stream128;
    }

    public String getStream320() {
        return stream320;
    }

    public void setStream320(String stream320) {
        this.stream320 = stream320;
    }

    public List<StationTag> getTags() {
        // Returns a new empty list on each call when tags is null, so adding to the result does
        // not change the station.
        if (tags == null) {
            return new ArrayList<>();
        }
        return tags;
    }

    public long getOrder() {
        return order;
    }

    public void setOrder(long order) {
        this.order = order;
    }

    /**
     * Looks up the cached now-playing track by station id; the getters below return null when
     * nothing is cached for this id.
     */
    public MetaTrack getMetaTrack() {
        return MetaTrackCache.InstanceHolder.INSTANCE.getTrack(id);
    }

    @Override
    public String getThumbnailUrl() {
        MetaTrack metaTrack = MetaTrackCache.InstanceHolder.INSTANCE.getTrack(id);
        return metaTrack == null ? null : metaTrack.getTrack().getImage600();
    }

    @Override
    public String getAlbum() {
        MetaTrack metaTrack = MetaTrackCache.InstanceHolder.INSTANCE.getTrack(id);
        return metaTrack != null ? metaTrack.getTrack().getSong() : null;
    }

    @Override
    public String getArtist() {
        MetaTrack metaTrack = MetaTrackCache.InstanceHolder.INSTANCE.getTrack(id);
        return metaTrack != null ? metaTrack.getTrack().getArtist() : null;
    }

    @Override
    public String getArtworkUrl() {
        MetaTrack metaTrack = MetaTrackCache.InstanceHolder.INSTANCE.getTrack(id);
        return metaTrack == null ? null : metaTrack.getTrack().getImage100();
    }

    @Override
    public String getDownloadedMediaUri() {
        return null;
    }

    @Override
    public String getShareString(Context context) {
        return String.format(context.getString(R.string.share_template_title), getTitle());
    }

    @Override
    public String getMediaUrl() {
        // Bitrate 0 selects stream64 and 1 selects stream128. Bitrate 2 selects stream320, but
        // falls back to stream128 when stream320 is null or empty; for example, bitrate 2 with
        // stream320 "" gives stream128. Any other value returns null.
        switch (BitrateSettings.InstanceHolder.INSTANCE.getBitrate()) {
            case 0:
                return stream64;
            case 1:
                return stream128;
            case 2:
                return TextUtils.isEmpty(stream320) ? stream128 : stream320;
            default:
                return null;
        }
    }

    /**
     * True when the stream chosen for the current bitrate is non-empty.
     */
    private boolean hasTrack() {
        return !TextUtils.isEmpty(getMediaUrl());
    }

    public boolean isHasChat() {
        // True for one fixed id or when prefix is exactly "rr"; a null prefix gives false.
        return id == 492 || "rr".equals(prefix);
    }

    @Override
    public boolean isStreamItem() {
        return true;
    }

    @Override
    public boolean isShareable() {
        return true;
    }

    @Override
    public boolean isSamePlayItem(BasePlaylistUnit x) {
        if (this == x) return true;
        if (x == null || Station.class != x.getClass()) return false;
        Station station = (Station) x;
        return Objects.equals(prefix, station.prefix);
    }

    public static void addFavoriteChangeListener(Callback2 listener) {
        favoritablePlayListUnitListeners.add(listener);
    }

    public static void removeFavoriteChangeListener(Callback2 listener) {
        favoritablePlayListUnitListeners.remove(listener);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Station.class != o.getClass()) return false;
        Station station = (Station) o;
        return id == station.id &&
                isNew == station.isNew &&
                Objects.equals(prefix, station.prefix) &&
                Objects.equals(title, station.title) &&
                Objects.equals(shortTitle, station.shortTitle) &&
                Objects.equals(phone, station.phone) &&
                Objects.equals(iconGray, station.iconGray) &&
                Objects.equals(iconFillColored, station.iconFillColored) &&
                Objects.equals(iconFillWhite, station.iconFillWhite) &&
                Objects.equals(stream64, station.stream64) &&
                Objects.equals(stream128, station.stream128) &&
                Objects.equals(stream320, station.stream320) &&
                Objects.equals(tags, station.tags);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, prefix, title, shortTitle, phone, iconGray, iconFillColored, iconFillWhite, isNew, stream64, stream128, stream320, tags);
    }

    /**
     * Converts a tag list to a JSON string and back with Gson. Null maps to null in both
     * directions and an empty list becomes "[]". The TypeToken keeps the element type, so elements
     * come back as StationTag instead of generic maps.
     */
    public static class StationTagsConverter {

        public String fromStationTagsList(List<StationTag> countryLang) {
            if (countryLang == null) {
                return null;
            }
            Gson gson = new Gson();
            Type type = new TypeToken<List<StationTag>>() {
            }.getType();
            return gson.toJson(countryLang, type);
        }

        public List<StationTag> toStationTagsList(String countryLangString) {
            if (countryLangString == null) {
                return null;
            }
            Gson gson = new Gson();
            Type type = new TypeToken<List<StationTag>>() {
            }.getType();
            List<StationTag> countryLangList = gson.fromJson(countryLangString, type);
            return countryLangList;
        }
    }
}
