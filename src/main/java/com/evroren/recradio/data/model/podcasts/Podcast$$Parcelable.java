/*
 * Wraps a Podcast for passage through an Android Parcel using Parceler, in the same scheme as the
 * track wrapper: an identity number first, then, on first sight, the cover images, name, id and
 * order. write and read must list those fields in the same order, and a shared IdentityCollection
 * lets repeated references to one podcast come back as one object.
 */
package com.evroren.recradio.data.model.podcasts;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class Podcast$$Parcelable implements Parcelable, ParcelWrapper<Podcast> {

    public Podcast podcast;
    public static final Creator<Podcast$$Parcelable> CREATOR = new Creator<Podcast$$Parcelable>() {
        @Override
        public Podcast$$Parcelable createFromParcel(Parcel parcel) {
            return new Podcast$$Parcelable(Podcast$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Podcast$$Parcelable[] newArray(int size) {
            return new Podcast$$Parcelable[size];
        }
    };
    public Podcast$$Parcelable(Podcast podcast) {
        this.podcast = podcast;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(podcast, parcel, flags, new IdentityCollection());
    }

    public static void write(Podcast podcast, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this podcast is new to the collection; put assigns it an identity that is
        // written before its fields.
        int identity = identityMap.getKey(podcast);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(podcast));
            parcel.writeString(podcast.coverHorizontal);
            parcel.writeString(podcast.name);
            parcel.writeLong(podcast.id);
            parcel.writeString(podcast.coverVertical);
            parcel.writeLong(podcast.order);
        }
    }

    public static Podcast read(Parcel parcel, IdentityCollection identityMap) {
        Podcast podcast;
        int identity = parcel.readInt();
        // An identity seen before returns the object already built; if it is only reserved, the
        // podcast is still mid-read and the loop aborts with an exception.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Podcast) identityMap.get(identity);
        }
        podcast = new Podcast();
        int token = identityMap.reserve();
        identityMap.put(token, podcast);
        podcast.coverHorizontal = parcel.readString();
        podcast.name = parcel.readString();
        podcast.id = parcel.readLong();
        podcast.coverVertical = parcel.readString();
        podcast.order = parcel.readLong();
        // The podcast is registered under the identity read from the parcel, so later references
        // to that number resolve to this object.
        identityMap.put(identity, podcast);
        return podcast;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Podcast getParcel() {
        return podcast;
    }


}
