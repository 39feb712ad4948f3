/*
 * Flattens a StationTag into a Parcel and rebuilds it, behind a Parcelable wrapper. Every write or
 * read from the wrapper uses a new IdentityCollection that gives each instance a number. A tag
 * seen again is written only as its number, and on reading that number returns the already-built
 * tag. Field order and types on the write side must mirror the read side exactly.
 */
package com.evroren.recradio.data.model.stations;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Fields go in the order id, name, order, and write and read must keep that same order.
 */
public class StationTag$$Parcelable
        implements Parcelable, ParcelWrapper<StationTag> {
    public StationTag item;

    public static final Parcelable.Creator<StationTag$$Parcelable> CREATOR = new Parcelable.Creator<StationTag$$Parcelable>() {
        @Override
        public StationTag$$Parcelable createFromParcel(Parcel parcel) {
            // The collection lives only for this one read, so numbers from other parcels never
            // collide.
            return new StationTag$$Parcelable(StationTag$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public StationTag$$Parcelable[] newArray(int size) {
            return new StationTag$$Parcelable[size];
        }
    };

    public StationTag$$Parcelable(StationTag item) {
        this.item = item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(item, parcel, flags, new IdentityCollection());
    }

    public static void write(StationTag item, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // -1 tells that this tag has not yet been written into the collection.
        int identity = identityCollection.getKey(item);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The number returned by put is written ahead of the fields and becomes the reader's
            // key for this tag.
            parcel.writeInt(identityCollection.put(item));
            // id as int, name as String, order as long; read pulls them back in this same order
            // and with the same types.
            parcel.writeInt(item.id);
            parcel.writeString(item.name);
            parcel.writeLong(item.order);
        }
    }

    public static StationTag read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A number already in the collection refers back to a tag rebuilt earlier in this parcel.
        if (identityCollection.containsKey(identity)) {
            // Only reserved, not filled, means the tag is still under construction, which shows a
            // reference cycle.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StationTag) identityCollection.get(identity);
        }
        // The tag takes a reserved slot before its fields are read, marking it as in progress.
        int reservation = identityCollection.reserve();
        StationTag item = new StationTag();
        identityCollection.put(reservation, item);
        item.id = parcel.readInt();
        item.name = parcel.readString();
        item.order = parcel.readLong();
        // Registered under the number the writer used, so later back-references in the parcel
        // return this same instance.
        identityCollection.put(identity, item);
        return item;
    }

    @Override
    public StationTag getParcel() {
        return item;
    }
}
