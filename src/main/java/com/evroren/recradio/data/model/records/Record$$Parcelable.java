/*
 * Moves a Record across an Android Parcel using Parceler's identity scheme. writeToParcel calls
 * write, which emits an int identity and then the fields. CREATOR's createFromParcel calls read,
 * which consumes the same int and fields in the same order. The IdentityCollection passed through
 * both sides maps identities to instances, so an object met twice in one pass is written once and
 * read back as the same instance. Each top-level write or read starts a fresh collection.
 */
package com.evroren.recradio.data.model.records;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Record$$Parcelable
    implements Parcelable, ParcelWrapper<com.evroren.recradio.data.model.records.Record>
{

    /**
     * The wrapped record; getParcel returns this same reference, and writeToParcel serializes it.
     */
    public com.evroren.recradio.data.model.records.Record record$Slot0;

    public Record$$Parcelable(com.evroren.recradio.data.model.records.Record record$Slot0) {
        this.record$Slot0 = record$Slot0;
    }

    @Override
    public com.evroren.recradio.data.model.records.Record getParcel() {
        return record$Slot0;
    }

    /**
     * Android calls this to rebuild the wrapper from a parcel; newArray only allocates an empty
     * typed array.
     */
    public static final Parcelable.Creator<Record$$Parcelable> CREATOR = new Creator<Record$$Parcelable>() {


        @Override
        public Record$$Parcelable[] newArray(int size) {
            return new Record$$Parcelable[size];
        }

        @Override
        public Record$$Parcelable createFromParcel(Parcel parcel) {
            return new Record$$Parcelable(read(parcel, new IdentityCollection()));
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(record$Slot0, parcel, flags, new IdentityCollection());
    }

    /**
     * Returns the instance for the identity at the parcel's cursor. A known identity resolves to
     * the object already built, without reading any fields; an unknown one starts a new Record.
     */
    public static com.evroren.recradio.data.model.records.Record read(Parcel parcel, IdentityCollection identityMap) {
        com.evroren.recradio.data.model.records.Record record;
        int reservation;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity means the matching object is still being read, so handing it out
            // would give a half-filled instance; Parceler aborts instead.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            record = ((com.evroren.recradio.data.model.records.Record) identityMap.get(identity));
        } else {
            record = new com.evroren.recradio.data.model.records.Record();
            // The new instance is registered under a reserved slot before its fields are read, and
            // under the parcel identity once all of them are in.
            reservation = identityMap.reserve();
            identityMap.put(reservation, record);
            // A Parcel is read by position, so these reads must match write's order and types
            // exactly: duration (long), date, thumbnail, size (long), filePath, then the remaining
            // strings. Swapping two of them shifts every later value.
            record.duration = parcel.readLong();
            record.date = parcel.readString();
            record.thumbnail = parcel.readString();
            record.size = parcel.readLong();
            record.filePath = parcel.readString();
            // The cached display strings travel with the record, so a rebuilt Record keeps them
            // and does not recompute them from size, duration and filePath.
            record.sizeFormatted = parcel.readString();
            record.dateAndSizeFormatted = parcel.readString();
            record.artwork = parcel.readString();
            record.title = parcel.readString();
            record.durationFormatted = parcel.readString();
            identityMap.put(identity, record);
        }
        return record;
    }

    public static void write(com.evroren.recradio.data.model.records.Record record, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(record);
        // getKey gives -1 for an object not yet written in this pass. Otherwise only its identity
        // goes out, as a back-reference.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns and returns a new identity, which is written ahead of the fields so that
            // read can register the object.
            parcel.writeInt(identityMap.put(record));
            parcel.writeLong(record.duration);
            parcel.writeString(record.date);
            parcel.writeString(record.thumbnail);
            parcel.writeLong(record.size);
            parcel.writeString(record.filePath);
            parcel.writeString(record.sizeFormatted);
            parcel.writeString(record.dateAndSizeFormatted);
            parcel.writeString(record.artwork);
            parcel.writeString(record.title);
            parcel.writeString(record.durationFormatted);
        }
    }
}
