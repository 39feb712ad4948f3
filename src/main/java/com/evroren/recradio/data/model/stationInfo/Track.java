/*
 * Models one played track from station info, mapping JSON fields through Gson names and exposing
 * them through the playlist-unit getters. Favorite state lives in a static set of track ids shared
 * by all instances: the static initializer subscribes to the favorite track repository, rebuilds
 * that set on every emission and then calls each registered listener. setFavorite only passes the
 * change to the repository, so isFavorite reflects it once the repository's observed list updates.
 * Equality compares every field but order, while isSamePlayItem compares ids alone.
 */
package com.evroren.recradio.data.model.stationInfo;

import app.util.AppUtils;
import app.favorite.Favoritable;
import app.favorites.track2.FavoriteTrackRepository;
import app.playback2.DateTimeUtils;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evroren.recradio.App;
import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class Track extends BaseTrackPlaylistUnit implements Favoritable {

    /**
     * Built in the static initializer from App.appContext, so that context must be set before this
     * class is first used.
     */
    public static final FavoriteTrackRepository favoriteTrackRepository;

    /**
     * Has no body; calling it makes the JVM run the static initializer if it has not run yet.
     */
    public static void init() {
    }

    public static final Set<FavoriteChangeListener> favoritablePlayListUnitListeners = new HashSet<>();

    /**
     * Ids from the latest repository emission, cleared and refilled on each one.
     */
    public static final Set<Long> favoriteTrackIds = new HashSet<>();

    /**
     * Null-safe form of the instance check; a null id is never a favorite.
     */
    public static boolean isFavorite(Long trackId) {
        if (trackId == null) {
            return false;
        }
        return favoriteTrackIds.contains(trackId);
    }

    public static void addFavoriteChangeListener(FavoriteChangeListener listener) {
        favoritablePlayListUnitListeners.add(listener);
    }

    static {
        favoriteTrackRepository = new FavoriteTrackRepository(App.appContext);
        // observeForever has no lifecycle owner and this observer is not removed anywhere in this
        // class; a null list is treated as empty, which drops every favorite id.
        favoriteTrackRepository.favoriteTracks.observeForever(trackList -> {
            if (trackList == null) {
                trackList = new ArrayList<>();
            }
            favoriteTrackIds.clear();
            for (FavoriteTrack track : trackList) {
                favoriteTrackIds.add(track.getId());
            }
            notifyFavoriteChangeListener();
        });
    }

    @SerializedName("song")
    public String song;
    @SerializedName("trackPrice")
    public String trackPrice;
    @SerializedName("itunesUrl")
    public String itunesUrl;
    @SerializedName("listenUrl")
    public String listenUrl;
    @SerializedName("image100")
    public String image100;
    @SerializedName("artist")
    public String artist;
    @SerializedName("service")
    public String service;
    @SerializedName("image600")
    public String image600;
    @SerializedName("id")
    public long id;
    @SerializedName("time")
    public long time;
    @SerializedName("noFav")
    public boolean noFav;
    @Expose
    public long order;


    /**
     * Returns song, and getSubtitle repeats it, while getTitle returns artist.
     */
    @Override
    public String getAlbum() {
        return song;
    }

    @Override
    public String getTitle() {
        return artist;
    }

    @Override
    public String getSubtitle() {
        return getAlbum();
    }

    @Override
    public String getThumbnailUrl() {
        return image600;
    }

    @Override
    public String getArtworkUrl() {
        return image100;
    }

    @Override
    public String getMediaUrl() {
        return getListenUrl();
    }

    @Override
    public String getDownloadedMediaUri() {
        return null;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public boolean isStreamItem() {
        return false;
    }

    /**
     * time holds seconds, hence the * 1000 to compare with current milliseconds. Tracks at least
     * an hour old (3,600,000 ms) get a formatted timestamp; younger ones get a whole-minute count,
     * e.g. an age of 1,530,000 ms gives 1530 s / 60 = 25 minutes after truncation.
     */
    public String getFormattedTime() {
        long trackTimeLive = new Date().getTime() - time * 1000;
        if (trackTimeLive >= 3600000) {
            return DateTimeUtils.formatTimestamp(time * 1000, false);
        } else {
            int minutes = (int) (trackTimeLive / 1000 / 60);
            return App.appContext.getString(R.string.minutes_ago, AppUtils.formatMinutes(minutes));
        }
    }

    @Override
    public boolean isShareable() {
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Track track = (Track) o;
        // Compares every field except order; noFav is boxed for Objects.equals, which gives the
        // same result as ==.
        return id == track.id &&
                time == track.time &&
                Objects.equals(artist, track.artist) &&
                Objects.equals(song, track.song) &&
                Objects.equals(service, track.service) &&
                Objects.equals(itunesUrl, track.itunesUrl) &&
                Objects.equals(listenUrl, track.listenUrl) &&
                Objects.equals(trackPrice, track.trackPrice) &&
                Objects.equals(image100, track.image100) &&
                Objects.equals(image600, track.image600) &&
                Objects.equals(noFav, track.noFav);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal tracks hash alike.
        return Objects.hash(id, artist, song, time, service, itunesUrl, listenUrl, trackPrice, image100, image600, noFav);
    }

    /**
     * Two entries of one track played at different times count as the same play item, because only
     * id is compared.
     */
    @Override
    public boolean isSamePlayItem(BasePlaylistUnit anotherObject) {
        if (this == anotherObject) return true;
        if (anotherObject == null || getClass() != anotherObject.getClass()) return false;
        Track track = (Track) anotherObject;
        return Objects.equals(id, track.id);
    }

    @Override
    public boolean isFavoritable() {
        return !noFav;
    }

    public static void notifyFavoriteChangeListener() {
        for (FavoriteChangeListener referenceListener : favoritablePlayListUnitListeners) {
            referenceListener.onDone();
        }
    }

    public static void removeFavoriteChangeListener(FavoriteChangeListener listener) {
        favoritablePlayListUnitListeners.remove(listener);
    }

    /**
     * Adds or removes through the repository; favoriteTrackIds is not touched here and changes
     * when the observer above receives the updated list.
     */
    @Override
    public void setFavorite(boolean favorite) {
        if (favorite) {
            favoriteTrackRepository.addTrack(new FavoriteTrack(this));
        } else {
            favoriteTrackRepository.removeTrack(id);
        }
    }

    @Override
    public String getAddText(Context context) {
        return context.getString(R.string.favorites_track_added);
    }

    @Override
    public boolean isFavorite() {
        // The long id is boxed to Long for the set lookup.
        return favoriteTrackIds.contains(getId());
    }

    // Геттеры и сеттеры
    public String getListenUrl() {
        // A missing URL becomes an empty string, which getMediaUrl passes on.
        if (listenUrl == null) {
            return "";
        }
        return listenUrl;
    }

    public boolean isNoFav() {
        return noFav;
    }

    public void setNoFav(boolean noFav) {
        this.noFav = noFav;
    }

    public void setTrackPrice(String trackPrice) {
        this.trackPrice = trackPrice;
    }

    public void setItunesUrl(String itunesUrl) {
        this.itunesUrl = itunesUrl;
    }

    public void setListenUrl(String listenUrl) {
        this.listenUrl = listenUrl;
    }

    public void setImage100(String image100) {
        this.image100 = image100;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setImage600(String image600) {
        this.image600 = image600;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setSong(String song) {
        this.song = song;
    }

    public String getTrackPrice() {
        return trackPrice;
    }

    public String getItunesUrl() {
        return itunesUrl;
    }

    public String getImage100() {
        return image100;
    }

    @Override
    public String getArtist() {
        return artist;
    }

    public String getService() {
        return service;
    }

    public String getImage600() {
        return image600;
    }

    public long getTime() {
        return time;
    }

    public String getSong() {
        return song;
    }

}
