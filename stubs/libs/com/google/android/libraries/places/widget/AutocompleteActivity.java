// Stand-in for the Google Places SDK 3.x's widget.AutocompleteActivity (see api.Places): only its result code;
// no search screen is provided.
package com.google.android.libraries.places.widget;

import android.app.Activity;

public final class AutocompleteActivity {

  /** Result code of a failed search; the result Intent then carries a Status. */
  public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;

  private AutocompleteActivity() {
  }
}
