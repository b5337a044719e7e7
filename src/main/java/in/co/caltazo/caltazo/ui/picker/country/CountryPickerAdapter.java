/*
 * Binds each Alpha3Country to a picker row. Each row shows a radio button, a "flag name" title and
 * a description made of the dial code and the alpha-2 code. The only checked row is the one whose
 * country equals selectedCountry. When the user checks a row, that country goes to
 * itemClickListener, which is the CountryPicker.
 */
package in.co.caltazo.caltazo.ui.picker.country;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import in.co.caltazo.caltazo.core.data.enums.Alpha3Country;
import in.co.caltazo.caltazo.ui.picker.ItemClickListener;
import in.co.caltazo.caltazo.ui.picker.PickerRecyclerItemViewHolder;
import in.co.caltazo.caltazo.ui.picker.PickerRecyclerViewAdapter;

import java.util.ArrayList;

public class CountryPickerAdapter extends PickerRecyclerViewAdapter<Alpha3Country> {

  public final ArrayList<Alpha3Country> countries;
  public final ItemClickListener<Alpha3Country> itemClickListener;
  public final Alpha3Country selectedCountry;

  public CountryPickerAdapter(
      Context context, ArrayList<Alpha3Country> countries,
      ItemClickListener<Alpha3Country> itemClickListener,
      Alpha3Country selectedCountry
  ) {
    super(context, countries);
    this.countries = countries;
    this.itemClickListener = itemClickListener;
    this.selectedCountry = selectedCountry;
  }

  @Override
  public void onBindViewHolder(@NonNull PickerRecyclerItemViewHolder holder, int position) {
    // reset removes the previous listener and unchecks the row. Because the listener is attached
    // only at the end of this method, the setChecked(true) call below fires nothing, and only a
    // user tap reports a pick.
    holder.reset();
    holder.checkBox.setVisibility(View.GONE);

    holder.itemDescription.setVisibility(View.VISIBLE);
    holder.radioButton.setVisibility(View.VISIBLE);

    Alpha3Country item = countries.get(position);
    // Enum constants can be compared with ==. A null selectedCountry leaves every row unchecked.
    if (selectedCountry == item) {
      holder.radioButton.setChecked(true);
    }

    Alpha3Country country = countries.get(holder.getAdapterPosition());
    holder.itemTitle.setText(String.format("%s %s",
                                           country.getCountryFlag(),
                                           country.getCountryName()
    ));
    // The format joins the dial code and the alpha-2 code with " / ", and this description row is
    // made visible above.
    holder.itemDescription.setText(String.format("%s / %s",
                                                 country.getDialCodeWPlus(),
                                                 country.getAlpha2Code()
    ));
    holder.itemIcon.setVisibility(View.GONE);

    // Only checking the button reports a pick; unchecking it does nothing. The reported position
    // is the one this row was bound at.
    holder.radioButton.setOnCheckedChangeListener(
        (buttonView, isChecked) -> {
          if (isChecked) {
            itemClickListener
                .onItemClick(position, country);
          }
        }
    );
  }
}
