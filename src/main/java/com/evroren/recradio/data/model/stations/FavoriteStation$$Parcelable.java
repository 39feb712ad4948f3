/*
 * Carries a FavoriteStation through an Android Parcel with Parceler's identity tracking. The first
 * write of an instance stores a key plus its id, sync status and order, and a repeat write within
 * the same collection stores the key alone. read rebuilds the fields in the same order and returns
 * the existing instance for a key it has already finished.
 */
package com.evroren.recradio.data.model.stations;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FavoriteStation$$Parcelable
        implements Parcelable, ParcelWrapper<FavoriteStation> {
    public FavoriteStation station;

    public static final Parcelable.Creator<FavoriteStation$$Parcelable> CREATOR = new Parcelable.Creator<FavoriteStation$$Parcelable>() {
        @Override
        public FavoriteStation$$Parcelable createFromParcel(Parcel parcel) {
            return new FavoriteStation$$Parcelable(FavoriteStation$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public FavoriteStation$$Parcelable[] newArray(int size) {
            return new FavoriteStation$$Parcelable[size];
        }
    };

    public FavoriteStation$$Parcelable(FavoriteStation station) {
        this.station = station;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(station, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey gives -1 for an instance not yet recorded; put assigns the key that read later uses
     * to match repeats.
     */
    public static void write(FavoriteStation station, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(station);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(station));
            parcel.writeLong(station.id);
            parcel.writeString(station.syncStatus);
            parcel.writeLong(station.order);
        }
    }

    public static FavoriteStation read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FavoriteStation) identityCollection.get(identity);
        }
        // The slot is reserved before any field is read, so a loop back to this key while building
        // is detected; the finished station is then stored under the parcel's own key.
        int reservation = identityCollection.reserve();
        FavoriteStation station = new FavoriteStation();
        identityCollection.put(reservation, station);
        station.id = parcel.readLong();
        // The no-arg constructor sets syncStatus to NONE first; this overwrites it with whatever
        // was written, null included.
        station.syncStatus = parcel.readString();
        station.order = parcel.readLong();
        identityCollection.put(identity, station);
        return station;
    }

    @Override
    public FavoriteStation getParcel() {
        return station;
    }
}
