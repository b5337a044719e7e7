/*
 * Bottom-sheet dialog that lists every facility and returns one or several facility codes. The
 * static display methods build an instance whose mode and preselection go into the arguments
 * Bundle, attach a listener and show it. onCreate turns the arguments into allowMultiple and the
 * selected set; onViewCreated gives an adapter that same set and the facility list, then fills the
 * list. The adapter calls back into onItemClick: in multi mode it toggles the code and the submit
 * button sends the whole set, while in single mode the pick is sent and the dialog closes at once.
 */
package in.co.caltazo.caltazo.ui.picker.facilities;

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
import in.co.caltazo.caltazo.core.data.enums.Facility;
import in.co.caltazo.caltazo.ui.picker.ItemClickListener;
import in.co.caltazo.caltazo.ui.picker.MultiplePickListener;
import in.co.caltazo.caltazo.ui.picker.SinglePickListener;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class FacilitiesPicker extends BottomSheetDialogFragment implements ItemClickListener<String>, ScreenAnalytics {

    public static final int DEFAULT_INDEX = 0;

    /**
     * A null list means nothing starts selected, because onCreate maps a missing list to an empty
     * set.
     */
    @NonNull
    public static FacilitiesPicker displayMultiplePicker(@NonNull FragmentManager fm, @Nullable ArrayList<String> list, @NonNull MultiplePickListener<String> listener) {
        FacilitiesPicker dialog = FacilitiesPicker.newInstance(list);
        dialog.setMultiplePickListener(listener);
        dialog.show(fm, "FacilitiesPicker");
        return dialog;
    }

    public static FacilitiesPicker displaySinglePicker(@NonNull FragmentManager fm, @Nullable String preSelected, @NonNull SinglePickListener<String> listener) {
        FacilitiesPicker dialog = FacilitiesPicker.newInstance(preSelected);
        dialog.setSinglePickListener(listener);
        dialog.show(fm, "FacilitiesPicker");
        return dialog;
    }

    /**
     * The same list object is given to the adapter and is only filled after the adapter exists,
     * which is why onViewCreated notifies it afterwards.
     */
    public final ArrayList<Facility> facilities = new ArrayList<>();
    public FacilitiesPickerAdapter adapter;
    public boolean allowMultiple = false;
    /**
     * Facility codes, replaced in onCreate before the adapter is built; the adapter reads this set
     * and onItemClick changes it, so both always see the same contents.
     */
    public HashSet<String> selected = new HashSet<>();

    public SinglePickListener<String> singleListener = null;
    public MultiplePickListener<String> multipleListener = null;

    public void setMultiplePickListener(MultiplePickListener<String> listener) {
        this.multipleListener = listener;
    }

    public void setSinglePickListener(SinglePickListener<String> listener) {
        this.singleListener = listener;
    }

    public static FacilitiesPicker newInstance(@Nullable String selected) {
        Bundle args = new Bundle();
        FacilitiesPicker frag = new FacilitiesPicker();
        // A single-pick instance never writes the list key, so onCreate reads null for it and
        // falls back to an empty list.
        args.putBoolean("x-allow-multiple", false);
        args.putString("x-selected-facility", selected);
        frag.setArguments(args);
        return frag;
    }

    public static FacilitiesPicker newInstance(@Nullable ArrayList<String> list) {
        Bundle arg = new Bundle();
        FacilitiesPicker frag = new FacilitiesPicker();
        arg.putBoolean("x-allow-multiple", true);
        arg.putStringArrayList("x-list-of-facility", list);
        frag.setArguments(arg);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        allowMultiple = requireArguments().getBoolean("x-allow-multiple", false);
        // Copies the argument list into a set, so a list holding the same code twice yields one
        // entry, and a missing list yields an empty set.
        this.selected = new HashSet<>(requireArguments().getStringArrayList("x-list-of-facility") == null ? new ArrayList<>() : requireArguments().getStringArrayList("x-list-of-facility"));
        // Only single-pick instances carry this key, so the multi-pick path skips the add.
        if (requireArguments().getString("x-selected-facility") != null) {
            this.selected.add(requireArguments().getString("x-selected-facility"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_item_list_picker, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView titleView = view.findViewById(R.id.textView);
        titleView.setText(getString(R.string.text_select_facilities));
        // This fragment is the click listener, and the adapter gets the shared selection set and
        // list rather than copies.
        this.adapter = new FacilitiesPickerAdapter(requireContext(), allowMultiple, this, this.facilities, this.selected);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.adapter);
        MaterialButton submitButton = view.findViewById(R.id.submit), cancelButton = view.findViewById(R.id.cancel);
        if (allowMultiple) {
            submitButton.setOnClickListener(v -> {
                if (multipleListener != null) {
                    // The listener gets a new list built from the set, so later changes to the set
                    // do not reach it; its order follows the set's iteration, not the facility
                    // order.
                    multipleListener.onPick(new ArrayList<>(this.selected));
                }
                dismiss();
            });
            cancelButton.setOnClickListener(v -> dismiss());
        } else {
            // Both buttons are hidden because a single pick already sends its result and closes
            // the dialog.
            submitButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        }
        List<Facility> facilityList = Facility.Companion.asList();
        // Clearing first keeps a second onViewCreated call from adding every facility twice.
        facilities.clear();
        facilities.addAll(facilityList);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the dialog logs the screen again.
        logScreenViewEvent();
    }

    /**
     * The position is not used; the code alone decides the change. Because the checkbox listener
     * fires on both check and uncheck, toggling keeps the set in step, e.g. a checked code is
     * removed when unchecked and an unchecked one is added when checked.
     */
    @Override
    public void onItemClick(@Nullable Integer position, @NonNull String facility) {
        if (this.allowMultiple) {
            if (this.selected.contains(facility)) {
                this.selected.remove(facility);
            } else {
                this.selected.add(facility);
            }
        } else {
            if (singleListener != null) {
                singleListener.onPick(facility);
            }
            // Any radio change closes the dialog right after the listener, if any, has been told.
            dismiss();
        }
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "facilities_picker_dialog";
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return "FacilitiesPickerDialog";
    }
}
