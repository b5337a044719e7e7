// Stand-in for the Google Places SDK 3.x's api.model.AddressComponents (see api.Places): a place's address parts.
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class AddressComponents implements Parcelable {

  private final List<AddressComponent> components;

  private AddressComponents(List<AddressComponent> components) {
    this.components = components;
  }

  @NonNull
  public static AddressComponents newInstance(@NonNull List<AddressComponent> components) {
    return new AddressComponents(new ArrayList<>(components));
  }

  @NonNull
  public List<AddressComponent> asList() {
    return components;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(components);
  }

  public static final Creator<AddressComponents> CREATOR = new Creator<AddressComponents>() {
    @Override
    public AddressComponents createFromParcel(Parcel in) {
      return new AddressComponents(in.createTypedArrayList(AddressComponent.CREATOR));
    }

    @Override
    public AddressComponents[] newArray(int size) {
      return new AddressComponents[size];
    }
  };
}
