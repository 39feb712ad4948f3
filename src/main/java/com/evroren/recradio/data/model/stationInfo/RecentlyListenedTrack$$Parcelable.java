/*
 * Moves a RecentlyListenedTrack across an Android Parcel using Parceler's identity scheme. write
 * emits an int identity followed by twelve fields, and read takes them back in the same order. The
 * IdentityCollection turns repeat references to one object within a single pass into a bare
 * identity, so they are rebuilt as one instance. The layout matches FavoriteTrack's apart from the
 * missing syncStatus.
 */
package com.evroren.recradio.data.model.stationInfo;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RecentlyListenedTrack$$Parcelable
    implements Parcelable, ParcelWrapper<com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack>
{

    /**
     * The wrapped track; getParcel returns this reference, and writeToParcel serializes it.
     */
    public com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack recentlyListenedTrack$Slot0;

    public RecentlyListenedTrack$$Parcelable(com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack recentlyListenedTrack$Slot0) {
        this.recentlyListenedTrack$Slot0 = recentlyListenedTrack$Slot0;
    }

    @Override
    public com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack getParcel() {
        return recentlyListenedTrack$Slot0;
    }

    /**
     * Android's entry point for rebuilding the wrapper; each createFromParcel starts its own
     * identity map.
     */
    public static final Parcelable.Creator<RecentlyListenedTrack$$Parcelable> CREATOR = new Creator<RecentlyListenedTrack$$Parcelable>() {


        @Override
        public RecentlyListenedTrack$$Parcelable[] newArray(int size) {
            return new RecentlyListenedTrack$$Parcelable[size];
        }

        @Override
        public RecentlyListenedTrack$$Parcelable createFromParcel(Parcel parcel) {
            return new RecentlyListenedTrack$$Parcelable(read(parcel, new IdentityCollection()));
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(recentlyListenedTrack$Slot0, parcel, flags, new IdentityCollection());
    }

    /**
     * A known identity returns the object already built in this pass with no field reads; an
     * unknown one creates a new track and fills it from the parcel.
     */
    public static com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack read(Parcel parcel, IdentityCollection identityMap) {
        com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack track;
        int reservation;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity points at an object still mid-read, which would form a loop that
            // cannot be built, so reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            track = ((com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack) identityMap.get(identity));
        } else {
            track = new com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack();
            // The reservation holds the new instance's place while its fields are read; the final
            // put ties it to the identity taken from the parcel.
            reservation = identityMap.reserve();
            identityMap.put(reservation, track);
            // The parcel carries no field names, so these must stay in write's order: eight
            // strings, then id and time as longs, noFav as an int, and order as a long. A changed
            // order silently shifts all later values.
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
            // order is carried as well, since isSamePlayItem for this type compares nothing else.
            track.order = parcel.readLong();
            identityMap.put(identity, track);
        }
        return track;
    }

    public static void write(com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack track, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 marks a track not yet written in this pass; a known one is written as its identity
        // only.
        int identity = identityMap.getKey(track);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the track and returns the identity written ahead of its fields, which
            // read uses to match back-references.
            parcel.writeInt(identityMap.put(track));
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
            // true is written as 1 and false as 0, which read turns back with an equality test
            // against 1.
            parcel.writeInt((track.noFav ? 1 : 0));
            parcel.writeLong(track.order);
        }
    }
}
