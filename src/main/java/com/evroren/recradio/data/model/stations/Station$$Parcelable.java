/*
 * Carries a Station through an Android Parcel by writing its fields in a fixed order and reading
 * them back in that same order. Each top-level write or read uses one IdentityCollection that maps
 * every instance to an integer key. An object met again is written as its key alone and read back
 * as the same object. Tags go through StationTag$$Parcelable with the same collection, so identity
 * is shared across the whole tree.
 */
package com.evroren.recradio.data.model.stations;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Station$$Parcelable implements Parcelable, ParcelWrapper<Station> {
    public Station station$$0;
    /**
     * createFromParcel starts a fresh IdentityCollection, so keys are only meaningful within one
     * parcel.
     */
    public static final Parcelable.Creator<Station$$Parcelable> CREATOR = new Parcelable.Creator<Station$$Parcelable>() {
        @Override
        public Station$$Parcelable createFromParcel(Parcel parcel) {
            return new Station$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Station$$Parcelable[] newArray(int size) {
            return new Station$$Parcelable[size];
        }
    };

    public Station$$Parcelable(Station station$$2) {
        station$$0 = station$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new collection per call means keys from an earlier parcel never leak into this one.
        write(station$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * The first int is either the key of an already written instance or the key just assigned by
     * put, followed by all the fields. For example, a Station written twice costs only one int the
     * second time.
     */
    public static void write(Station station$$1, Parcel parcel, int flags, IdentityCollection identityCollection$$0) {
        int identity = identityCollection$$0.getKey(station$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection$$0.put(station$$1));
            parcel.writeString(station$$1.stream64);
            parcel.writeString(station$$1.iconGray);
            parcel.writeString(station$$1.prefix);
            parcel.writeString(station$$1.shortTitle);
            parcel.writeInt(station$$1.isNew ? 1 : 0);
            parcel.writeString(station$$1.title);
            parcel.writeString(station$$1.iconFillWhite);
            // Null is written as -1 so that read can tell a null list from an empty one, which is
            // written as 0.
            if (station$$1.tags == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(station$$1.tags.size());
                for (StationTag stationTag : station$$1.tags) {
                    StationTag$$Parcelable.write(stationTag, parcel, flags, identityCollection$$0);
                }
            }
            parcel.writeString(station$$1.phone);
            parcel.writeString(station$$1.stream128);
            parcel.writeString(station$$1.iconFillColored);
            parcel.writeLong(station$$1.id);
            parcel.writeString(station$$1.stream320);
            parcel.writeLong(station$$1.order);
        }
    }

    /**
     * The field reads must mirror the order in write exactly; any difference shifts every later
     * value.
     */
    public static Station read(Parcel parcel, IdentityCollection identityCollection$$0) {
        int identity = parcel.readInt();
        if (identityCollection$$0.containsKey(identity)) {
            // A key that is reserved but not yet filled means the instance is still being built,
            // so reading cannot continue.
            if (identityCollection$$0.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Station) identityCollection$$0.get(identity);
        }
        // Reserve a slot so nested references can be resolved while the fields are read.
        int reservation = identityCollection$$0.reserve();
        Station station$$1 = new Station();
        identityCollection$$0.put(reservation, station$$1);
        station$$1.stream64 = parcel.readString();
        station$$1.iconGray = parcel.readString();
        station$$1.prefix = parcel.readString();
        station$$1.shortTitle = parcel.readString();
        station$$1.isNew = parcel.readInt() == 1;
        station$$1.title = parcel.readString();
        station$$1.iconFillWhite = parcel.readString();
        // -1 restores null; any other value is the number of tags that follow in the parcel.
        int tags_ = parcel.readInt();
        List<StationTag> tags;
        if (tags_ < 0) {
            tags = null;
        } else {
            tags = new ArrayList<>(tags_);
            for (int i_ = 0; i_ < tags_; i_ ++) {
                tags.add(StationTag$$Parcelable.read(parcel, identityCollection$$0));
            }
        }
        station$$1.tags = tags;
        station$$1.phone = parcel.readString();
        station$$1.stream128 = parcel.readString();
        station$$1.iconFillColored = parcel.readString();
        station$$1.id = parcel.readLong();
        station$$1.stream320 = parcel.readString();
        station$$1.order = parcel.readLong();
        // Stores the instance under the key the writer chose, so later back-references to that key
        // return this object.
        identityCollection$$0.put(identity, station$$1);
        return station$$1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Station getParcel() {
        return station$$0;
    }
}
