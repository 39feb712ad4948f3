/*
 * Models one podcast episode as a playable, favoritable playlist item, filled from JSON by Gson or
 * rebuilt from a stored favorite. Static state is shared by every instance: a podcast lookup by id
 * and a set of favorite track ids, each refilled by an observer on one of the two repositories,
 * plus a set of listeners told after each favorites refresh. isFavorite only reads that set, while
 * setFavorite writes to the favorites repository, so isFavorite reflects a change only after the
 * observer refills the set. The static initializer must run before the caches fill, which init()
 * triggers.
 */
package com.evroren.recradio.data.model.podcast;

import app.favorite.Favoritable;
import app.favorites.track.FavoritePodcastTrackRepository;
import app.podcasts.PodcastRepositoryImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.Context;
import android.util.LongSparseArray;

import com.evroren.recradio.App;
import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.podcasts.Podcast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class PodcastTrack extends BaseTrackPlaylistUnit implements Favoritable {

    /**
     * Podcasts keyed by id, rebuilt in full by the observer in the static block; getPodcastById
     * reads from it and gets null for an id that is not present.
     */
    public static final LongSparseArray<Podcast> podcasts = new LongSparseArray<>();
    public static final PodcastRepositoryImpl podcastRepository = new PodcastRepositoryImpl(App.appContext);
    public static final Set<Favoritable.FavoriteChangeListener> favoritablePlayListUnitListeners = new HashSet<>();
    public static final Set<Long> favoritePodcastTrackIds = new HashSet<>();
    public static final FavoritePodcastTrackRepository favoritePodcastTrackRepository = new FavoritePodcastTrackRepository(App.appContext);

    @Expose
    public long order;

    @SerializedName("id")
    public long id;
    @Expose
    public long podcastId;
    @SerializedName("artist")
    public String artist;
    @SerializedName("song")
    public String song;
    @SerializedName("image100")
    public String image100;
    @SerializedName("image600")
    public String image600;
    @SerializedName("link")
    public String link;
    @SerializedName("noFav")
    public boolean noFav;

    static {
        // observeForever keeps this observer without any lifecycle owner. A null list is treated
        // as empty, so the cache is cleared rather than left holding old podcasts.
        podcastRepository.podcasts.observeForever(podcasts -> {
            if (podcasts == null)
                podcasts = new ArrayList<>();
            PodcastTrack.podcasts.clear();
            for (Podcast p: podcasts) {
                PodcastTrack.podcasts.put(p.getId(), p);
            }
        });
        favoritePodcastTrackRepository.tracks.observeForever(tracks -> {
            if (tracks == null) {
                tracks = new ArrayList<>();
            }
            // Clearing before refilling makes the set mirror the latest list exactly, so removed
            // favorites drop out; listeners are told only after the set is complete.
            favoritePodcastTrackIds.clear();
            for (FavoritePodcastTrack p : tracks) {
                favoritePodcastTrackIds.add(p.getId());
            }
            notifyFavoriteChangeListener();
        });
    }

    public static void init() {
        // Calling this forces the static initializer to run.
    }

    public static void addFavoriteChangeListener(Favoritable.FavoriteChangeListener onFavoriteChangeListener) {
        favoritablePlayListUnitListeners.add(onFavoriteChangeListener);
    }

    /**
     * Each registered listener's onDone runs synchronously on the calling thread; the HashSet
     * holds a listener once however often it is added.
     */
    public static void notifyFavoriteChangeListener() {
        for (Favoritable.FavoriteChangeListener p : favoritablePlayListUnitListeners) {
            p.onDone();
        }
    }

    public static void removeFavoriteChangeListener(Favoritable.FavoriteChangeListener onFavoriteChangeListener) {
        favoritablePlayListUnitListeners.remove(onFavoriteChangeListener);
    }

    public PodcastTrack() { }

    /**
     * Copies the stored favorite's fields; order and noFav are not copied, so they keep 0 and
     * false, and the result is favoritable.
     */
    public PodcastTrack(FavoritePodcastTrack track) {
        this.link = track.link;
        this.id = track.id;
        this.podcastId = track.podcastId;
        this.image100 = track.image100;
        this.image600 = track.image600;
        this.artist = track.artist;
        this.song = track.song;
    }

    @Override
    public boolean isFavorite() {
        return favoritePodcastTrackIds.contains(id);
    }

    @Override
    public void setFavorite(boolean isFavorite) {
        // A new favorite is stored as a FavoritePodcastTrack built from this track; removal goes
        // by id alone.
        if (isFavorite) {
            favoritePodcastTrackRepository.addTrack(new FavoritePodcastTrack(this));
        } else {
            favoritePodcastTrackRepository.removeTrack(getId());
        }
    }

    @Override
    public boolean isFavoritable() {
        return !noFav;
    }

    @Override
    public String getAddText(Context context) {
        return context.getString(R.string.favorites_podcast_track_added);
    }

    /**
     * Subtitle and album are both the song field, while title and artist are both the artist
     * field.
     */
    @Override
    public String getSubtitle() {
        return getAlbum();
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return artist;
    }

    @Override
    public String getArtist() {
        return artist;
    }

    @Override
    public String getAlbum() {
        return song;
    }

    @Override
    public String getArtworkUrl() {
        return image100;
    }

    @Override
    public String getMediaUrl() {
        return link;
    }

    /**
     * No downloaded copy is offered for podcast tracks; callers get null.
     */
    @Override
    public String getDownloadedMediaUri() {
        return null;
    }

    @Override
    public String getThumbnailUrl() {
        return image600;
    }

    @Override
    public boolean isShareable() {
        return true;
    }

    @Override
    public boolean isStreamItem() {
        return false;
    }

    /**
     * Compares every content field except order, so two copies of a track at different positions
     * are equal; hashCode uses the same fields so the two stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PodcastTrack that = (PodcastTrack) o;
        return id == that.id &&
                podcastId == that.podcastId &&
                Objects.equals(artist, that.artist) &&
                Objects.equals(song, that.song) &&
                Objects.equals(image100, that.image100) &&
                Objects.equals(image600, that.image600) &&
                Objects.equals(noFav, that.noFav) &&
                Objects.equals(link, that.link);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, podcastId, artist, song, image100, image600, link, noFav);
    }

    public long getPodcastId() {
        return podcastId;
    }

    public Podcast getPodcastById(long id) {
        return podcasts.get(id);
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isNoFav() {
        return noFav;
    }

    public void setNoFav(boolean noFav) {
        this.noFav = noFav;
    }

    public void setPodcastId(long podcastId) {
        this.podcastId = podcastId;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getSong() {
        return song;
    }

    public void setSong(String song) {
        this.song = song;
    }

    /**
     * Looser than equals: two tracks count as the same play item when their ids match, even if
     * other fields differ.
     */
    @Override
    public boolean isSamePlayItem(BasePlaylistUnit other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        PodcastTrack that = (PodcastTrack) other;
        return Objects.equals(id, that.id);
    }

}
