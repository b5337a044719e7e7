/*
 * Holds the views of one picker_list_item row, which contains a check box, a radio button, an
 * icon, a title and a description. The description starts out hidden. reset puts the row back to
 * its default state before an adapter binds it again, so settings from an earlier item never leak
 * into the next one.
 */
package in.co.caltazo.caltazo.ui.picker;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;

import in.co.caltazo.caltazo.R;

public class PickerRecyclerItemViewHolder extends RecyclerView.ViewHolder {

  public ConstraintLayout parentLayout;

  public MaterialCheckBox checkBox;
  public MaterialRadioButton radioButton;
  public ShapeableImageView itemIcon;
  public TextView itemTitle;
  public TextView itemDescription;

  public PickerRecyclerItemViewHolder(@NonNull View itemView) {
    super(itemView);

    this.parentLayout = itemView.findViewById(R.id.parentLayout);
    this.checkBox = itemView.findViewById(R.id.checkbox);
    this.itemIcon = itemView.findViewById(R.id.itemIcon);
    this.itemTitle = itemView.findViewById(R.id.itemTitle);

    this.itemDescription = itemView.findViewById(R.id.itemDescription);
    // Hidden by default; a binder has to show it explicitly if it uses it.
    this.itemDescription.setVisibility(View.GONE);

    this.radioButton = itemView.findViewById(R.id.radio_button);
  }

  /**
   * Removes the click and checked-change listeners before unchecking. Clearing a recycled row's
   * check therefore cannot fire the callback that belonged to the previous item. The check box,
   * radio button and description end up hidden, and each binder shows only what it needs.
   */
  public void reset() {
    this.parentLayout.setOnClickListener(null);
    this.itemDescription.setVisibility(View.GONE);
    this.checkBox.setVisibility(View.GONE);
    this.radioButton.setVisibility(View.GONE);

    this.checkBox.setOnCheckedChangeListener(null);
    this.checkBox.setChecked(false);

    this.radioButton.setOnCheckedChangeListener(null);
    this.radioButton.setChecked(false);
  }
}
