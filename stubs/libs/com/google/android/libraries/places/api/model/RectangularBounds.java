// Stand-in for the Google Places SDK 3.x's api.model.RectangularBounds (see api.Places): the area that search
// results are biased to.
package com.google.android.libraries.places.api.model;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLngBounds;

public final class RectangularBounds {

  private final LatLngBounds bounds;

  private RectangularBounds(LatLngBounds bounds) {
    this.bounds = bounds;
  }

  @NonNull
  public static RectangularBounds newInstance(@NonNull LatLngBounds bounds) {
    return new RectangularBounds(bounds);
  }

  @NonNull
  public LatLngBounds getBounds() {
    return bounds;
  }
}
