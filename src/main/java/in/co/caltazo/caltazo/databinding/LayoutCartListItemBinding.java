/*
 * Gives typed access to a cart row's preview image, amount, summary and title views, under a
 * ConstraintLayout root. Both inflate overloads create the layout and route through bind. bind
 * resolves the four children in order and passes them to the constructor, or throws naming the
 * first id it could not find. The preview field is a Material ShapeableImageView, so the view
 * under that id must be of that class for the binding to hold it.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import in.co.caltazo.caltazo.R;

public final class LayoutCartListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageViewItemPreview;

  @NonNull
  public final TextView textViewItemAmount;

  @NonNull
  public final TextView textViewItemSummary;

  @NonNull
  public final TextView textViewItemTitle;

  /**
   * Stores the references without checking them; bind is the path that guarantees none is null.
   */
  public LayoutCartListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageViewItemPreview, @NonNull TextView textViewItemAmount,
      @NonNull TextView textViewItemSummary, @NonNull TextView textViewItemTitle) {
    this.rootView = rootView;
    this.imageViewItemPreview = imageViewItemPreview;
    this.textViewItemAmount = textViewItemAmount;
    this.textViewItemSummary = textViewItemSummary;
    this.textViewItemTitle = textViewItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent supplies layout params, and attaching happens
    // only in the branch below.
    View root = inflater.inflate(R.layout.layout_cart_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartListItemBinding bind(@NonNull View rootView) {
    // Every child is required; the first missing id is reported by its resource name.
    int id;
    // A lookup that finds nothing breaks out with id set to that lookup's id; with only
    // textView_itemSummary absent, the first two lookups succeed and the message names
    // textView_itemSummary.
    missingId: {
      id = R.id.imageView_itemPreview;
      // The generic lookup casts to ShapeableImageView on assignment, so a view of another class
      // under this id throws ClassCastException instead of being reported as missing.
      ShapeableImageView imageViewItemPreview = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItemPreview == null) {
        break missingId;
      }

      id = R.id.textView_itemAmount;
      TextView textViewItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemAmount == null) {
        break missingId;
      }

      id = R.id.textView_itemSummary;
      TextView textViewItemSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemSummary == null) {
        break missingId;
      }

      id = R.id.textView_itemTitle;
      TextView textViewItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemTitle == null) {
        break missingId;
      }

      return new LayoutCartListItemBinding((ConstraintLayout) rootView, imageViewItemPreview,
          textViewItemAmount, textViewItemSummary, textViewItemTitle);
    }
    // getResourceName gives the readable name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
