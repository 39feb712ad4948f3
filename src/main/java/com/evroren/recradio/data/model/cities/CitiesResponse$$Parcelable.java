/*
 * Lets a CitiesResponse travel in a Parcel, writing and reading it through an IdentityCollection
 * so that an instance met twice is stored once and rebuilt as one object. writeToParcel and
 * CREATOR each start a fresh collection and then call the static write and read, which must follow
 * the same field order, and the nested cities go through City$$Parcelable with the same
 * collection.
 */
package com.evroren.recradio.data.model.cities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CitiesResponse$$Parcelable implements Parcelable, ParcelWrapper<CitiesResponse> {
  public CitiesResponse citiesResponse$$0;

  /**
   * Each parcel read starts a new IdentityCollection, so shared instances are matched only within
   * that one read.
   */
  public static final Parcelable.Creator<CitiesResponse$$Parcelable> CREATOR = new Parcelable.Creator<CitiesResponse$$Parcelable>() {
    @Override
    public CitiesResponse$$Parcelable createFromParcel(Parcel parcel) {
      return new CitiesResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public CitiesResponse$$Parcelable[] newArray(int size) {
      return new CitiesResponse$$Parcelable[size];
    }
  };

  public CitiesResponse$$Parcelable(CitiesResponse citiesResponse$$3) {
    this.citiesResponse$$0 = citiesResponse$$3;
  }

  /**
   * Reads the identity index first; for a new index the list count follows, and a negative count
   * restores cities as null.
   */
  public static CitiesResponse read(Parcel parcel$$1, IdentityCollection identity) {
    int identity$$2 = parcel$$1.readInt();
    // When identity.containsKey accepts the index read, the instance from identity.get is returned instead of
    // building a new one. If identity.isReserved also holds, it throws instead.
    if (identity.containsKey(identity$$2)) {
      if (identity.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CitiesResponse) identity.get(identity$$2);
    }
    int identity$$3 = identity.reserve();
    CitiesResponse citiesResponse$$2;
    citiesResponse$$2 = new CitiesResponse();
    // The new instance is registered under identity.reserve() before its cities are read, so the nested
    // City reads run with it already recorded.
    identity.put(identity$$3, citiesResponse$$2);
    int int$$0 = parcel$$1.readInt();
    ArrayList<City> list$$0;
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<>(int$$0);
      for(int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        City city = City$$Parcelable.read(parcel$$1, identity);
        list$$0.add(city);
      }
    }
    citiesResponse$$2.cities = list$$0;
    // Recorded again under the index read from the parcel, so later records carrying that index
    // resolve to this same object.
    identity.put(identity$$2, citiesResponse$$2);
    return citiesResponse$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(citiesResponse$$0, parcel$$2, flags, new IdentityCollection());
  }

  /**
   * Record layout: the identity index, then, only the first time an object is seen, -1 for a null
   * list or the size followed by each City record. For example, two cities write index, 2, city,
   * city, and a repeat of the same response writes only its index.
   */
  public static void write(CitiesResponse citiesResponse$$4, Parcel parcel$$3, int flags$$1, IdentityCollection identity$$4) {
    int identity$$5 = identity$$4.getKey(citiesResponse$$4);
    if (identity$$5 != -1) {
      parcel$$3.writeInt(identity$$5);
    } else {
      parcel$$3.writeInt(identity$$4.put(citiesResponse$$4));
      if (citiesResponse$$4.cities == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(citiesResponse$$4.cities.size());
        for (City city : citiesResponse$$4.cities) {
          City$$Parcelable.write(city, parcel$$3, flags$$1, identity$$4);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public CitiesResponse getParcel() {
    return citiesResponse$$0;
  }
}
