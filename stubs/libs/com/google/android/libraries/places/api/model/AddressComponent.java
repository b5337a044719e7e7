// Stand-in for the Google Places SDK 3.x's api.model.AddressComponent (see api.Places): one part of an address
// (locality, state, postal code ...) with its types.
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class AddressComponent implements Parcelable {

  private final String name;
  private final String shortName;
  private final List<String> types;

  /**
   * Stores the arguments unchecked; the Places SDK offers no public constructor here and builds
   * instances through AddressComponent.builder(name, types) instead.
   */
  public AddressComponent(@NonNull String name, String shortName, @NonNull List<String> types) {
    this.name = name;
    this.shortName = shortName;
    this.types = types;
  }

  @NonNull
  public String getName() {
    return name;
  }

  public String getShortName() {
    return shortName;
  }

  @NonNull
  public List<String> getTypes() {
    return types;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
    dest.writeString(shortName);
    dest.writeStringList(types);
  }

  public static final Creator<AddressComponent> CREATOR = new Creator<AddressComponent>() {
    @Override
    public AddressComponent createFromParcel(Parcel in) {
      String name = in.readString();
      String shortName = in.readString();
      List<String> types = new ArrayList<>();
      in.readStringList(types);
      return new AddressComponent(name, shortName, types);
    }

    @Override
    public AddressComponent[] newArray(int size) {
      return new AddressComponent[size];
    }
  };
}
