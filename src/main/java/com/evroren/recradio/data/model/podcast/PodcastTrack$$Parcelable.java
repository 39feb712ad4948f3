/*
 * Wraps a PodcastTrack so it can travel in an Android Parcel through the Parceler library.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the static write
 * and read, which can also be called with a shared collection. Each track is written as an
 * identity number, followed by its fields only the first time that track is seen, so read must
 * consume the fields in exactly the order write emits them.
 */
package com.evroren.recradio.data.model.podcast;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class PodcastTrack$$Parcelable implements Parcelable, ParcelWrapper<PodcastTrack> {

    /**
     * The wrapped track; getParcel returns this same reference.
     */
    public PodcastTrack podcastTrack;

    public static final Creator<PodcastTrack$$Parcelable> CREATOR = new Creator<PodcastTrack$$Parcelable>() {
        @Override
        public PodcastTrack$$Parcelable createFromParcel(Parcel parcel) {
            return new PodcastTrack$$Parcelable(PodcastTrack$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public PodcastTrack$$Parcelable[] newArray(int size) {
            return new PodcastTrack$$Parcelable[size];
        }
    };

    public PodcastTrack$$Parcelable(PodcastTrack track) {
        this.podcastTrack = track;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(podcastTrack, parcel, flags, new IdentityCollection());
    }

    public static void write(PodcastTrack track, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for a track not yet in this collection; any other value means the track
        // was already written, so only its identity goes out and read resolves it to the same
        // object.
        int identity = identityMap.getKey(track);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(track));
            parcel.writeString(track.song);
            parcel.writeLong(track.podcastId);
            parcel.writeString(track.image100);
            parcel.writeString(track.artist);
            parcel.writeString(track.link);
            parcel.writeString(track.image600);
            parcel.writeLong(track.id);
            // The boolean is stored as 1 or 0 and read back as true only for 1.
            parcel.writeInt(track.noFav ? 1 : 0);
            parcel.writeLong(track.order);
        }
    }

    public static PodcastTrack read(Parcel parcel, IdentityCollection identityMap) {
        PodcastTrack track;
        int identity = parcel.readInt();
        // A reserved identity means that track is still being built, so the stream refers back
        // into itself and reading stops with an exception.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PodcastTrack) identityMap.get(identity);
        }
        track = new PodcastTrack();
        int token = identityMap.reserve();
        identityMap.put(token, track);
        track.song = parcel.readString();
        track.podcastId = parcel.readLong();
        track.image100 = parcel.readString();
        track.artist = parcel.readString();
        track.link = parcel.readString();
        track.image600 = parcel.readString();
        track.id = parcel.readLong();
        track.noFav = parcel.readInt() == 1;
        track.order = parcel.readLong();
        identityMap.put(identity, track);
        return track;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PodcastTrack getParcel() {
        return podcastTrack;
    }

}
