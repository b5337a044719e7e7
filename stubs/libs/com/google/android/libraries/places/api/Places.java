// Stand-in for the Google Places SDK 3.x's com.google.android.libraries.places.api.Places (the served 6.x dropped
// the members the app calls; it stays off the class path, where its classes would clash with these).
package com.google.android.libraries.places.api;

import android.content.Context;

import androidx.annotation.NonNull;

/** Holds the API key between initialize and deinitialize; Autocomplete needs it set. */
public final class Places {

  private static String apiKey;

  private Places() {
  }

  public static synchronized void initialize(@NonNull Context context, @NonNull String apiKey) {
    Places.apiKey = apiKey;
  }

  public static synchronized void deinitialize() {
    apiKey = null;
  }

  public static synchronized boolean isInitialized() {
    return apiKey != null;
  }
}
