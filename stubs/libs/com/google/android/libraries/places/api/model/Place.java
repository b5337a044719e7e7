// Stand-in for the Google Places SDK 3.x's api.model.Place (see api.Places): a picked place, carried in the
// autocomplete result Intent.
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class Place implements Parcelable {

  /** The place details that a request asks for. */
  public enum Field { ID, NAME, TYPES, LAT_LNG, VIEWPORT, ADDRESS, ADDRESS_COMPONENTS }

  private final String id;
  private final String name;
  private final String address;
  private final LatLng latLng;
  private final LatLngBounds viewport;
  private final AddressComponents addressComponents;

  /**
   * This is a public constructor over six fields, while the SDK's Place is built with
   * Place.builder(). The SDK's Place also carries types, phone number, rating and more, so
   * Field.TYPES has no getter here.
   */
  public Place(String id, String name, String address, LatLng latLng, LatLngBounds viewport,
               AddressComponents addressComponents) {
    this.id = id;
    this.name = name;
    this.address = address;
    this.latLng = latLng;
    this.viewport = viewport;
    this.addressComponents = addressComponents;
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getName() {
    return name;
  }

  @Nullable
  public String getAddress() {
    return address;
  }

  @Nullable
  public LatLng getLatLng() {
    return latLng;
  }

  @Nullable
  public LatLngBounds getViewport() {
    return viewport;
  }

  @Nullable
  public AddressComponents getAddressComponents() {
    return addressComponents;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(name);
    dest.writeString(address);
    dest.writeParcelable(latLng, flags);
    dest.writeParcelable(viewport, flags);
    dest.writeParcelable(addressComponents, flags);
  }

  public static final Creator<Place> CREATOR = new Creator<Place>() {
    @Override
    public Place createFromParcel(Parcel in) {
      ClassLoader loader = Place.class.getClassLoader();
      return new Place(in.readString(), in.readString(), in.readString(), in.readParcelable(loader),
          in.readParcelable(loader), in.readParcelable(loader));
    }

    @Override
    public Place[] newArray(int size) {
      return new Place[size];
    }
  };
}
