// Stand-in for the Google Places SDK 3.x's widget.model.AutocompleteActivityMode (see api.Places).
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode { FULLSCREEN, OVERLAY }
