// Stand-in for the Google Places SDK 3.x's widget.AutocompleteActivity (see api.Places): the search screen that
// answers Autocomplete.IntentBuilder's request. It searches a small place list shipped with it (PLACES) by name,
// keeps the request's country and "(cities)" filter, ranks the matches by distance from the location bias, and
// returns the tapped one as a Place (Autocomplete.EXTRA_PLACE) with RESULT_OK; back answers RESULT_CANCELED.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class AutocompleteActivity extends Activity {

  /** Result code of a failed search; the result Intent then carries a Status. */
  public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;

  /** id, name, kind (city or establishment), city, district, state, state code, country code, pincode, lat, lng. */
  static final String[][] PLACES = {
      {"pl_blr", "Bengaluru", "city", "Bengaluru", "Bangalore Urban", "Karnataka", "KA", "IN", "560001", "12.9716", "77.5946"},
      {"pl_mys", "Mysuru", "city", "Mysuru", "Mysore", "Karnataka", "KA", "IN", "570001", "12.2958", "76.6394"},
      {"pl_chn", "Chennai", "city", "Chennai", "Chennai", "Tamil Nadu", "TN", "IN", "600001", "13.0827", "80.2707"},
      {"pl_mum", "Mumbai", "city", "Mumbai", "Mumbai City", "Maharashtra", "MH", "IN", "400001", "19.0760", "72.8777"},
      {"pl_pun", "Pune", "city", "Pune", "Pune", "Maharashtra", "MH", "IN", "411001", "18.5204", "73.8567"},
      {"pl_del", "New Delhi", "city", "New Delhi", "New Delhi", "Delhi", "DL", "IN", "110001", "28.6139", "77.2090"},
      {"pl_kst", "Sree Kanteerava Stadium", "establishment", "Bengaluru", "Bangalore Urban", "Karnataka", "KA", "IN", "560001", "12.9698", "77.5932"},
      {"pl_wkh", "Wankhede Stadium", "establishment", "Mumbai", "Mumbai City", "Maharashtra", "MH", "IN", "400020", "18.9389", "72.8258"},
      {"pl_col", "Colombo", "city", "Colombo", "Colombo", "Western Province", "WP", "LK", "00100", "6.9271", "79.8612"},
  };

  private final List<String[]> shown = new ArrayList<>();
  private ArrayAdapter<String> adapter;
  private Intent request;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // EXTRA_MODE is never read, so overlay and fullscreen requests look alike here; the SDK shows
    // the two modes differently.
    request = getIntent();
    EditText query = new EditText(this);
    query.setHint(request.getStringExtra(Autocomplete.EXTRA_HINT));
    ListView list = new ListView(this);
    adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
    list.setAdapter(adapter);
    list.setOnItemClickListener((parent, view, position, id) -> {
      setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, toPlace(shown.get(position))));
      finish();
    });
    query.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        search(s.toString());
      }
    });
    LinearLayout layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.addView(query);
    layout.addView(list);
    setContentView(layout);
  }

  /** Lists the places whose name starts a word with the query, nearest to the bias first. */
  void search(String text) {
    String q = text.trim().toLowerCase(Locale.ROOT);
    String country = request.getStringExtra(Autocomplete.EXTRA_COUNTRY);
    List<String> types = request.getStringArrayListExtra(Autocomplete.EXTRA_TYPES);
    // Only "(cities)" takes effect here, and other requested types are ignored, while the SDK
    // filters by every type it is given.
    boolean citiesOnly = types != null && types.contains("(cities)");
    shown.clear();
    if (!q.isEmpty()) {
      for (String[] p : PLACES) {
        String name = " " + p[1].toLowerCase(Locale.ROOT);
        if (!name.contains(" " + q)) continue;
        if (country != null && !country.equalsIgnoreCase(p[7])) continue;
        if (citiesOnly && !"city".equals(p[2])) continue;
        shown.add(p);
      }
    }
    LatLngBounds bias = request.getParcelableExtra(Autocomplete.EXTRA_LOCATION_BIAS);
    if (bias != null) {
      LatLng c = bias.getCenter();
      shown.sort(Comparator.comparingDouble(p -> Math.hypot(Double.parseDouble(p[9]) - c.latitude,
          Double.parseDouble(p[10]) - c.longitude)));
    }
    adapter.clear();
    for (String[] p : shown) adapter.add(p[1] + ", " + p[5]);
  }

  @Override
  public void onBackPressed() {
    setResult(RESULT_CANCELED, new Intent());
    finish();
  }

  /**
   * Every field is filled whatever EXTRA_FIELDS asked for; the SDK returns only the requested
   * fields and leaves the others null.
   */
  private static Place toPlace(String[] p) {
    double lat = Double.parseDouble(p[9]);
    double lng = Double.parseDouble(p[10]);
    List<AddressComponent> parts = new ArrayList<>();
    parts.add(new AddressComponent(p[3], p[3], Arrays.asList("locality", "political")));
    parts.add(new AddressComponent(p[4], p[4], Arrays.asList("administrative_area_level_3", "political")));
    parts.add(new AddressComponent(p[5], p[6], Arrays.asList("administrative_area_level_1", "political")));
    parts.add(new AddressComponent("IN".equals(p[7]) ? "India" : "Sri Lanka", p[7], Arrays.asList("country", "political")));
    parts.add(new AddressComponent(p[8], p[8], Arrays.asList("postal_code")));
    String address = ("city".equals(p[2]) ? "" : p[1] + ", ") + p[3] + ", " + p[5] + " " + p[8];
    LatLngBounds viewport = new LatLngBounds(new LatLng(lat - 0.1, lng - 0.1), new LatLng(lat + 0.1, lng + 0.1));
    return new Place(p[0], p[1], address, new LatLng(lat, lng), viewport, AddressComponents.newInstance(parts));
  }
}
