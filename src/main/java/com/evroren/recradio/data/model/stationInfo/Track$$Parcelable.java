/*
 * Wraps a Track so it can travel in an Android Parcel, using Parceler's IdentityCollection so an
 * instance seen twice in one write is stored once and comes back as the same object. writeToParcel
 * and createFromParcel each start a fresh collection and call the static write and read. Those two
 * must handle the fields in exactly the same order and with the same types.
 */
package com.evroren.recradio.data.model.stationInfo;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Track$$Parcelable
        implements Parcelable, ParcelWrapper<Track> {
    /**
     * The wrapped instance, set by the constructor and handed back by getParcel.
     */
    public Track track;

    public static final Parcelable.Creator<Track$$Parcelable> CREATOR = new Parcelable.Creator<Track$$Parcelable>() {
        @Override
        public Track$$Parcelable createFromParcel(Parcel parcel) {
            return new Track$$Parcelable(Track$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Track$$Parcelable[] newArray(int size) {
            return new Track$$Parcelable[size];
        }
    };

    public Track$$Parcelable(Track track) {
        this.track = track;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(track, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes only the identity key when this collection already holds the track (getKey gives -1
     * otherwise); if not, writes the newly assigned key followed by all twelve fields.
     */
    public static void write(Track track, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(track);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(track));
            parcel.writeString(track.song);
            parcel.writeString(track.trackPrice);
            parcel.writeString(track.itunesUrl);
            parcel.writeString(track.listenUrl);
            parcel.writeString(track.image100);
            parcel.writeString(track.artist);
            parcel.writeString(track.service);
            parcel.writeString(track.image600);
            parcel.writeLong(track.id);
            parcel.writeLong(track.time);
            // The boolean is stored as an int, 1 for true and 0 for false, and read back by
            // comparing with 1.
            parcel.writeInt(track.noFav ? 1 : 0);
            parcel.writeLong(track.order);
        }
    }

    /**
     * Mirrors write: a key already finished returns that same instance, while a new key reserves a
     * slot, fills a fresh Track field by field, then stores it under the key read from the parcel.
     */
    public static Track read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A key that is only reserved belongs to an object still being built, so returning it
            // would hand back a half-filled instance.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Track) identityCollection.get(identity);
        }
        int reservation = identityCollection.reserve();
        Track track = new Track();
        identityCollection.put(reservation, track);
        track.song = parcel.readString();
        track.trackPrice = parcel.readString();
        track.itunesUrl = parcel.readString();
        track.listenUrl = parcel.readString();
        track.image100 = parcel.readString();
        track.artist = parcel.readString();
        track.service = parcel.readString();
        track.image600 = parcel.readString();
        track.id = parcel.readLong();
        track.time = parcel.readLong();
        track.noFav = (parcel.readInt() == 1);
        track.order = parcel.readLong();
        identityCollection.put(identity, track);
        return track;
    }

    @Override
    public Track getParcel() {
        return track;
    }
}
