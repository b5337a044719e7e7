/*
 * Shows a bottom sheet that lists every Alpha3Country, with the passed-in country's radio button
 * already checked. Tapping a row hands that country to the SinglePickListener and closes the
 * sheet. displaySinglePicker checks its inputs, newInstance stores the selection's enum name in
 * the arguments, and onCreate turns that name back into the enum. onViewCreated builds the adapter
 * on the shared, still-empty countries list and then fills the list and notifies the adapter. The
 * submit and cancel buttons are hidden because a single tap completes the pick. The listener is
 * kept only in a field, not in the arguments.
 */
package in.co.caltazo.caltazo.ui.picker.country;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.enums.Alpha3Country;
import in.co.caltazo.caltazo.ui.picker.ItemClickListener;
import in.co.caltazo.caltazo.ui.picker.SinglePickListener;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;
import java.util.List;

public class CountryPicker extends BottomSheetDialogFragment
    implements ItemClickListener<Alpha3Country>, ScreenAnalytics {

  /**
   * onCreate reads with this key, which must stay equal to the literal written in newInstance.
   */
  private final String ARG_SELECTED_COUNTRY = "x-selected-country";

  public final ArrayList<Alpha3Country> countries = new ArrayList<>();
  public CountryPickerAdapter adapter;

  public Alpha3Country selectedCountry;

  public SinglePickListener<Alpha3Country> singlePickListener = null;

  public static CountryPicker newInstance(@Nullable Alpha3Country selectedCountry) {
    Bundle args = new Bundle();
    CountryPicker fragment = new CountryPicker();
    fragment.setArguments(args);

    // Stores the enum's name, or null when there is no selection. onCreate maps it back with
    // valueOf, which throws IllegalArgumentException for a name that does not match any constant.
    args.putString(
        "x-selected-country", selectedCountry == null ? null : selectedCountry
            .name()
    );
    return fragment;
  }

  /**
   * Throws before anything is shown if either the manager or the listener is missing. The selected
   * country may be null, in which case no row starts out checked.
   */
  public static CountryPicker displaySinglePicker(
      FragmentManager fragmentManager,
      SinglePickListener<Alpha3Country> singlePickListener,
      @Nullable Alpha3Country selectedCountry
  ) {
    if (fragmentManager == null) {
      throw new IllegalArgumentException("Fragment manager cannot be null");
    }

    if (singlePickListener == null) {
      throw new IllegalArgumentException("Single pick listener cannot be null");
    }

    CountryPicker countryPicker = newInstance(selectedCountry);
    // The listener is set before show so that it is already in place when the first tap arrives.
    countryPicker.singlePickListener = singlePickListener;
    countryPicker.show(fragmentManager, "CountryPicker");
    return countryPicker;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle args = requireArguments();
    // A null string gives a null selection, and any other string is converted to the enum constant
    // with that name.
    this.selectedCountry =
        args.getString(ARG_SELECTED_COUNTRY) == null ? null : Alpha3Country.valueOf(args.getString(
            ARG_SELECTED_COUNTRY));
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState
  ) {
    super.onCreateView(inflater, container, savedInstanceState);
    return inflater.inflate(
        R.layout.dialog_item_list_picker, container, false
    );
  }

  @Override
  public void onResume() {
    super.onResume();
    logScreenViewEvent();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    TextView titleTextView = view.findViewById(R.id.textView);
    titleTextView.setText(R.string.country_picker_title_select_country);

    // The adapter holds the countries list itself. The list is still empty here and is filled in a
    // few lines below.
    adapter = new CountryPickerAdapter(requireContext(), countries, this, selectedCountry);
    RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(
        requireContext(), LinearLayoutManager.VERTICAL, false));
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(adapter);

    MaterialButton submitBtn = view.findViewById(R.id.submit);
    MaterialButton cancelBtn = view.findViewById(R.id.cancel);
    // Both buttons stay hidden because the pick is made by checking a row's radio button.
    submitBtn.setVisibility(View.GONE);
    cancelBtn.setVisibility(View.GONE);

    List<Alpha3Country> allCountries = Alpha3Country.Companion.getAllCountriesList();
    // Clearing first means that running onViewCreated again for a recreated view does not list
    // every country twice.
    countries.clear();
    countries.addAll(allCountries);
    // The list changed outside the adapter, so the adapter has to be told before the new rows
    // appear.
    adapter.notifyDataSetChanged();
  }

  /**
   * The adapter calls this when a row's radio button becomes checked.
   */
  @Override
  public void onItemClick(@Nullable Integer position, @NonNull Alpha3Country alpha3Country) {
    // The listener, when still set, is told first, then the sheet closes.
    if (singlePickListener != null) {
      singlePickListener.onPick(alpha3Country);
    }
    dismiss();
  }

  @NonNull
  @Override
  public String getScreenClass() {
    return "CountryPickerDialog";
  }

  @NonNull
  @Override
  public String getScreenName() {
    return "pick_country_dialog";
  }
}
