/*
 * A bottom sheet that lists every user category for picking one or several. The static display
 * methods build an instance with newInstance, attach a listener and show it. The arguments Bundle
 * carries the mode and the preselection, which onCreate turns into allowMultiple and
 * selectedCategories. onViewCreated builds an adapter for the mode and then fills the shared
 * categories list. In single mode a tap reports the code and dismisses the sheet; in multiple mode
 * taps toggle codes in selectedCategories, and done and cancel buttons are shown.
 */
package in.co.caltazo.caltazo.ui.picker.category;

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
import in.co.caltazo.caltazo.core.data.enums.UserCategory;
import in.co.caltazo.caltazo.ui.picker.ItemClickListener;
import in.co.caltazo.caltazo.ui.picker.MultiplePickListener;
import in.co.caltazo.caltazo.ui.picker.SinglePickListener;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.CancelClickListener;
import unnamed.ContactSupportClickListener2;
import unnamed.ScreenAnalyticsLogger;

public class UserCategoryPicker extends BottomSheetDialogFragment
    implements ItemClickListener<Integer>, ScreenAnalytics {
  public static final int NO_SELECTION = 0;
  /**
   * The adapter builder receives this same list, which is filled in place after the adapter
   * exists.
   */
  public final ArrayList<UserCategory> categories = new ArrayList<>();
  /**
   * Holds numeric category codes. In single mode it holds at most the one preselected code.
   */
  public HashSet<Integer> selectedCategories = new HashSet<>();
  public boolean allowMultiple = false;
  public UserCategoryPickerAdapter adapter;
  /**
   * The listeners are plain fields, not saved in the arguments, so a fragment recreated by the
   * system has none; onItemClick checks for null before calling.
   */
  public SinglePickListener<Integer> singlePickListener = null;

  public MultiplePickListener<Integer> multiplePickListener = null;

  public static UserCategoryPicker displayMultiplePicker(
      @NonNull FragmentManager fragmentManager,
      @Nullable ArrayList<Integer> selected,
      @NonNull MultiplePickListener<Integer> listener) {
    // The ArrayList overload selects multiple mode.
    UserCategoryPicker picker = newInstance(selected);
    picker.setMultiplePickListener(listener);
    picker.show(fragmentManager, "UserCategoryPicker");
    return picker;
  }

  public static UserCategoryPicker displaySinglePicker(
      @NonNull FragmentManager fragmentManager,
      @Nullable Integer selected,
      @NonNull SinglePickListener<Integer> listener) {
    // The declared Integer type picks the single-mode overload even when selected is null.
    UserCategoryPicker picker = newInstance(selected);
    picker.setSinglePickListener(listener);
    picker.show(fragmentManager, "UserCategoryPicker");
    return picker;
  }

  public static UserCategoryPicker newInstance(@Nullable Integer selected) {
    Bundle bundle = new Bundle();
    UserCategoryPicker fragment = new UserCategoryPicker();
    // -1 marks "no preselection" because a Bundle int cannot hold null. For example, null is
    // stored as -1, and onCreate then adds nothing to the set.
    bundle.putInt("x-selected-user-category", selected == null ? -1 : selected);
    bundle.putBoolean("x-allow-multiple", false);
    fragment.setArguments(bundle);
    return fragment;
  }

  public static UserCategoryPicker newInstance(@Nullable ArrayList<Integer> selected) {
    Bundle bundle = new Bundle();
    UserCategoryPicker fragment = new UserCategoryPicker();
    // A null list is stored as it is, and onCreate then starts with an empty set.
    bundle.putIntegerArrayList("x-selected-user-category-list", selected);
    bundle.putBoolean("x-allow-multiple", true);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = requireArguments();
    allowMultiple = arguments.getBoolean("x-allow-multiple", false);
    // Both keys are read in either mode. For example, single mode with 3 has no list, so the set
    // starts empty and then the int key adds 3, giving {3}.
    selectedCategories =
        arguments.getIntegerArrayList("x-selected-user-category-list") == null ? new HashSet<>() : new HashSet<>(arguments.getIntegerArrayList("x-selected-user-category-list"));
      if (arguments.getInt("x-selected-user-category", -1) != -1) {
          selectedCategories.add(arguments.getInt("x-selected-user-category"));
      }
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    return inflater.inflate(R.layout.dialog_item_list_picker, container, false);
  }

  public void setMultiplePickListener(MultiplePickListener<Integer> multiplePickListener) {
    this.multiplePickListener = multiplePickListener;
  }

  public void setSinglePickListener(SinglePickListener<Integer> singlePickListener) {
    this.singlePickListener = singlePickListener;
  }

  @Override
  public void onResume() {
    super.onResume();
    logScreenViewEvent();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((TextView) view.findViewById(R.id.textView)).setText(getString(R.string.text_select_categories));
    // Multiple mode passes the set itself, which onItemClick toggles.
    if (allowMultiple) {
      adapter =
          UserCategoryPickerAdapter.Builder.with(requireContext(), categories)
              .buildMultiplePickerAdapter(selectedCategories, this);
    } else {
      // Single mode passes the one preselected code converted to a UserCategory, or null when the
      // set is empty. The set's iteration order does not matter because it holds at most one code
      // here.
      adapter =
          UserCategoryPickerAdapter.Builder.with(requireContext(), categories)
              .buildSinglePickerAdapter(
                  (selectedCategories.iterator().hasNext())
                      ? UserCategory.Companion.fromNumericCode(selectedCategories.iterator().next())
                      : null,
                  this);
    }
    RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(adapter);
    MaterialButton doneButton = view.findViewById(R.id.submit);
    MaterialButton cancelButton = view.findViewById(R.id.cancel);
      // Only multiple mode needs an explicit confirm, because single mode closes on the first tap.
      if (allowMultiple) {
          doneButton.setOnClickListener(new ContactSupportClickListener2(
                  UserCategoryPicker.this, 4));
          cancelButton.setOnClickListener(new CancelClickListener(
                  UserCategoryPicker.this, 0));
      } else {
          doneButton.setVisibility(View.GONE);
          cancelButton.setVisibility(View.GONE);
      }
    // The categories are loaded after the adapter is attached, so notifyDataSetChanged is what
    // makes them appear.
    List<UserCategory> userCategoriesList = UserCategory.Companion.getAllUserCategoriesList();
    categories.clear();
      categories.addAll(userCategoriesList);
    adapter.notifyDataSetChanged();
  }

    @Override
    public void onItemClick(@Nullable Integer previousItem, @NonNull Integer id) {
        if (allowMultiple) {
            // A tap on an already selected code removes it; otherwise the code is added.
            if (selectedCategories.contains(id)) {
                selectedCategories.remove(id);
            } else {
                selectedCategories.add(id);
            }
        } else {
            if (singlePickListener != null) {
                singlePickListener.onPick(id);
            }
            // dismissAllowingStateLoss lets the dismissal go through even after the host's state
            // has been saved.
            this.dismissAllowingStateLoss();
        }
    }

  @NonNull
  @Override
  public String getScreenClass() {
    return "UserCategoryPicker";
  }

  @NonNull
  @Override
  public String getScreenName() {
    return "pick_user_category_dialog";
  }

  @Override
  public final void logScreenViewEvent() {
    ScreenAnalyticsLogger.logScreenViewEvent(this);
  }

}
