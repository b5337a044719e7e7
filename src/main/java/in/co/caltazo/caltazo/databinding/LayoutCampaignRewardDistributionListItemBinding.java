/*
 * Binds one reward-distribution table row: a separator and two column text views under a
 * TableLayout root. Inflation produces the view tree, and bind resolves the three child ids in
 * order. bind either builds the binding from them or throws with the resource name of the first
 * absent id. The fields are final, so each binding stays tied to the tree it was built from.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;

public final class LayoutCampaignRewardDistributionListItemBinding implements ViewBinding {
  @NonNull
  public final TableLayout rootView;

  /**
   * Typed only as View, so a widget of any class under this id satisfies the lookup, and callers
   * can rely only on View methods.
   */
  @NonNull
  public final View lineSeparator;

  @NonNull
  public final TextView tableColumn1;

  @NonNull
  public final TextView tableColumn2;

  public LayoutCampaignRewardDistributionListItemBinding(@NonNull TableLayout rootView,
      @NonNull View lineSeparator, @NonNull TextView tableColumn1, @NonNull TextView tableColumn2) {
    this.rootView = rootView;
    this.lineSeparator = lineSeparator;
    this.tableColumn1 = tableColumn1;
    this.tableColumn2 = tableColumn2;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCampaignRewardDistributionListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCampaignRewardDistributionListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent contributes layout params only; the branch below
    // adds the row to parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_campaign_reward_distribution_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCampaignRewardDistributionListItemBinding bind(@NonNull View rootView) {
    // Every child is required; the first missing id is reported by its resource name.
    int id;
    // The order of the checks decides which id is reported when several are missing:
    // line_separator is tried before both columns, then table_column_1 before table_column_2.
    missingId: {
      id = R.id.line_separator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.table_column_1;
      TextView tableColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (tableColumn1 == null) {
        break missingId;
      }

      id = R.id.table_column_2;
      TextView tableColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (tableColumn2 == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root is a TableLayout.
      return new LayoutCampaignRewardDistributionListItemBinding((TableLayout) rootView,
          lineSeparator, tableColumn1, tableColumn2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
