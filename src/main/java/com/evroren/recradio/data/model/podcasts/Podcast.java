/*
 * Models a podcast show read from JSON and tracks whether the user has marked it favorite. A
 * static set of favorite podcast ids is shared by every instance and refilled from the favorites
 * repository by an observer set up in the static initializer, which then calls every registered
 * change listener. isFavorite reads only that set, while setFavorite writes to the repository by
 * id, so the result changes after the observer refills the set; init() exists to run the
 * initializer early.
 */
package com.evroren.recradio.data.model.podcasts;

import app.favorite.Favoritable;
import app.favorites.podcast.FavoritePodcastRepository;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.Context;

import com.evroren.recradio.App;
import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.podcast.FavoritePodcast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class Podcast implements Favoritable {

    @SerializedName("id")
    public long id;

    @Expose
    public long order;

    @SerializedName("name")
    public String name;

    @SerializedName("cover_horizontal")
    public String coverHorizontal;

    @SerializedName("cover_vertical")
    public String coverVertical;

    /**
     * Ids of favorite podcasts, filled by the observer in the static block and read by isFavorite.
     */
    public static final Set<Long> favoritePodcastIds     = new HashSet<>();
    public static final Set<Favoritable.FavoriteChangeListener> favoritablePlayListUnitListeners = new HashSet<>();
    public static final FavoritePodcastRepository favoritePodcastRepository = new FavoritePodcastRepository(App.appContext);

    public static void init() {
        // Calling this forces the static initializer to run.
    }

    static {
        // A null list counts as empty, clearing all favorites; the set is rebuilt in full before
        // listeners hear of it.
        favoritePodcastRepository.favorites.observeForever(favoritePodcasts -> {
            if (favoritePodcasts == null) {
                favoritePodcasts = new ArrayList<>();
            }
            favoritePodcastIds.clear();
            for (FavoritePodcast p : favoritePodcasts) {
                favoritePodcastIds.add(p.getId());
            }
            notifyFavoriteChangeListener();
        });
    }

    public static void addFavoriteChangeListener(Favoritable.FavoriteChangeListener onFavoriteChangeListener) {
        favoritablePlayListUnitListeners.add(onFavoriteChangeListener);
    }

    public static void notifyFavoriteChangeListener() {
        for (Favoritable.FavoriteChangeListener p : favoritablePlayListUnitListeners) {
            p.onDone();
        }
    }

    public static void removeFavoriteChangeListener(Favoritable.FavoriteChangeListener onFavoriteChangeListener) {
        favoritablePlayListUnitListeners.remove(onFavoriteChangeListener);
    }

    @Override
    public boolean isFavorite() {
        return favoritePodcastIds.contains(id);
    }

    /**
     * The favorite record holds only the podcast id, so no other field needs to be current when
     * adding or removing.
     */
    @Override
    public void setFavorite(boolean isFavorite) {
        if (isFavorite) {
            favoritePodcastRepository.addPodcast(new FavoritePodcast(getId()));
        } else {
            favoritePodcastRepository.removePodcast(getId());
        }
    }

    @Override
    public boolean isFavoritable() {
        // Every podcast may be favorited, unlike tracks, which check noFav.
        return true;
    }

    @Override
    public String getAddText(Context context) {
        return context.getString(R.string.favorites_podcast_added);
    }

    /**
     * The class must match exactly, so subclasses never equal a Podcast; order is left out of both
     * equals and hashCode, so the same podcast at different positions compares equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Podcast.class != o.getClass()) return false;
        Podcast podcast = (Podcast) o;
        return id == podcast.id &&
                Objects.equals(name, podcast.name) &&
                Objects.equals(coverHorizontal, podcast.coverHorizontal) &&
                Objects.equals(coverVertical, podcast.coverVertical);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, coverHorizontal, coverVertical);
    }

    public String getName() {
        return name;
    }

    public String getCoverHorizontal() {
        return coverHorizontal;
    }

    public String getCoverVertical() {
        return coverVertical;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCoverHorizontal(String coverHorizontal) {
        this.coverHorizontal = coverHorizontal;
    }

    public void setCoverVertical(String coverVertical) {
        this.coverVertical = coverVertical;
    }
}
