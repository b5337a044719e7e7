// Stand-in for the Google Places SDK 3.x's widget.Autocomplete (see api.Places). IntentBuilder makes a plain
// request Intent (action ACTION_AUTOCOMPLETE, the request in extras) that the app launches for a result; whoever
// answers it puts the picked Place (EXTRA_PLACE) or an error Status (EXTRA_STATUS) in the result Intent.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {

  public static final String ACTION_AUTOCOMPLETE = "com.google.android.libraries.places.widget.AUTOCOMPLETE";
  public static final String EXTRA_MODE = "places.mode";
  public static final String EXTRA_FIELDS = "places.fields";
  public static final String EXTRA_COUNTRY = "places.country";
  public static final String EXTRA_TYPES = "places.types";
  public static final String EXTRA_HINT = "places.hint";
  public static final String EXTRA_LOCATION_BIAS = "places.location_bias";
  public static final String EXTRA_PLACE = "places.place";
  public static final String EXTRA_STATUS = "places.status";

  private Autocomplete() {
  }

  public static Place getPlaceFromIntent(@NonNull Intent intent) {
    Place place = intent.getParcelableExtra(EXTRA_PLACE);
    if (place == null) throw new IllegalArgumentException("The Intent carries no Place");
    return place;
  }

  public static Status getStatusFromIntent(@NonNull Intent intent) {
    Status status = intent.getParcelableExtra(EXTRA_STATUS);
    return status != null ? status : new Status(CommonStatusCodes.ERROR, "The Intent carries no Status");
  }

  public static final class IntentBuilder {

    private final Intent intent = new Intent(ACTION_AUTOCOMPLETE);

    public IntentBuilder(@NonNull AutocompleteActivityMode mode, @NonNull List<Place.Field> fields) {
      ArrayList<String> names = new ArrayList<>();
      for (Place.Field field : fields) names.add(field.name());
      intent.putExtra(EXTRA_MODE, mode.name()).putStringArrayListExtra(EXTRA_FIELDS, names);
    }

    public IntentBuilder setCountry(String country) {
      intent.putExtra(EXTRA_COUNTRY, country);
      return this;
    }

    public IntentBuilder setTypesFilter(@NonNull List<String> types) {
      intent.putStringArrayListExtra(EXTRA_TYPES, new ArrayList<>(types));
      return this;
    }

    public IntentBuilder setHint(String hint) {
      intent.putExtra(EXTRA_HINT, hint);
      return this;
    }

    public IntentBuilder setLocationBias(RectangularBounds bounds) {
      intent.putExtra(EXTRA_LOCATION_BIAS, bounds != null ? bounds.getBounds() : null);
      return this;
    }

    /** The request for this app's package; Places.initialize must have been called. */
    public Intent build(@NonNull Context context) {
      if (!Places.isInitialized()) throw new IllegalStateException("Places must be initialized first");
      // Only the package is set, so any activity of this app that handles ACTION_AUTOCOMPLETE
      // answers it; the SDK's builder targets its own AutocompleteActivity.
      return new Intent(intent).setPackage(context.getPackageName());
    }
  }
}
