/*
 * Shows a bottom sheet listing the sports from Sport.Companion.asList() in a two-column grid,
 * where the user picks either one sport or any number of them. The static display methods call
 * newInstance, which stores the mode and preselection in the arguments, and then attach a
 * listener. onCreate reads those arguments into selectedSports, and onViewCreated builds the rows
 * and hands them to SportPickerAdapter. The adapter holds the same items, selectedSports,
 * sectionPositions and sectionLetters objects, so changes on either side are seen by both. A
 * single pick is reported on click; multiple picks are reported when the sheet is dismissed.
 */
package in.co.caltazo.caltazo.ui.picker.sports;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.core.data.enums.Sport;
import in.co.caltazo.caltazo.ui.baserecycler.model.InfoItem;
import in.co.caltazo.caltazo.ui.baserecycler.model.ListItem;
import in.co.caltazo.caltazo.ui.picker.MultiplePickListener;
import in.co.caltazo.caltazo.ui.picker.SinglePickListener;
import in.co.caltazo.caltazo.ui.picker.SportListItem;
import in.co.caltazo.caltazo.ui.picker.fastscroll.AlphabetIndexFastScrollRecyclerView;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import unnamed.DialogShowListener2;
import unnamed.GridSpanSizeLookup;
import unnamed.PickerCancelClickListener;
import unnamed.ScreenAnalyticsLogger;

public class SportPicker extends BottomSheetDialogFragment implements SportPickerAdapter.ClearAllPickListener, ScreenAnalytics {

    /**
     * Used as a plain zero: the start index of the count spans, the starting value of both loop
     * counters, and the left and right item margins.
     */
    public static final int DEFAULT_POSITION = 0;

    //The multiple pick listener for multiple state
    public interface SportPickerMultiplePickListener extends MultiplePickListener<String> {
        /**
         * Reached through SportPicker.onClearAll after the adapter's clearFilter has already
         * emptied the shared selection set.
         */
        void onClearAll();
    }

    /**
     * Set from the arguments in onCreate; when true, clicks toggle the selection instead of
     * closing the sheet.
     */
    public boolean allowMultiple = false;
    /**
     * The adapter keeps this same list, so it is filled in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    public final ArrayList<ListItem> items = new ArrayList<>();
    /**
     * onCreate replaces this set before onViewCreated builds the adapter, so the adapter receives
     * the filled set; from then on both sides mutate it.
     */
    public HashSet<String> selectedSports = new HashSet<>();
    public SportPickerAdapter adapter;
    /**
     * Maps an upper-case letter to the index in items of that letter's header row. It is filled
     * only when the locale language is "en".
     */
    public final HashMap<String, Integer> sectionPositions = new HashMap<>();
    /**
     * Letters in the order they are first met; a letter's index here is its section index for the
     * adapter.
     */
    public final ArrayList<String> sectionLetters = new ArrayList<>();
    public TextView selectedCountView;
    public SinglePickListener<String> singleListener = null;
    /**
     * Stays null when newInstance is used on its own; the null checks in onDismiss and onClearAll
     * then skip the callbacks.
     */
    public SportPickerMultiplePickListener multipleListener = null;
    public AlphabetIndexFastScrollRecyclerView indexRecyclerView;

    /**
     * Create and show picker for selecting multiple sports
     */
    public static SportPicker displayMultiplePicker(@NonNull FragmentManager fragmentManager, @Nullable ArrayList<String> selectedSports, @NonNull SportPickerMultiplePickListener listener) {
        SportPicker picker = newInstance(selectedSports);
        picker.multipleListener = listener;
        // showNow commits the transaction at once, whereas displaySinglePicker uses show, which
        // schedules it.
        picker.showNow(fragmentManager, "SportPicker");
        return picker;
    }

    /**
     * Create and show picker for single
     */
    public static SportPicker displaySinglePicker(@NonNull FragmentManager fragmentManager, @Nullable String selectedSport, @NonNull SinglePickListener<String> countrySelectListener) {
        SportPicker picker = newInstance(selectedSport);
        picker.singleListener = countrySelectListener;
        // A null selectedSport leaves nothing preselected, because onCreate adds the single value
        // only when it is non-null.
        picker.show(fragmentManager, "SportPicker");
        return picker;
    }

    /**
     * Returns picker object for single in with pre selected item
     */
    public static SportPicker newInstance(@Nullable String selectedSport) {
        Bundle args = new Bundle();
        SportPicker cityPicker = new SportPicker();
        // A separate key from the list variant, so that onCreate can tell the single value and the
        // list apart.
        args.putString("x-selected-sport", selectedSport);
        args.putBoolean("x-allow-multiple", false);
        cityPicker.setArguments(args);
        return cityPicker;
    }

    /**
     * Returns picker object for multiple selection
     */
    public static SportPicker newInstance(@Nullable ArrayList<String> selectedSport) {
        Bundle args = new Bundle();
        SportPicker cityPicker = new SportPicker();
        // A null list is still stored; onCreate then starts with an empty selection.
        args.putStringArrayList("x-selected-sport-list", selectedSport);
        args.putBoolean("x-allow-multiple", true);
        cityPicker.setArguments(args);
        return cityPicker;
    }

    /**
     * For a count of 12, the text is "12", a space, then the string resource; the spans cover
     * indexes 0 to 2, so only the digits are coloured and bold. This needs selectedCountView,
     * which is assigned only in onViewCreated.
     */
    public final void showSelectedCount(int selectedCount) {
        String countStr = String.valueOf(selectedCount);
        int boldStringLen = countStr.length();
        String text = countStr + " " + getString(R.string.sport_picker_count_selected_sport_txt);
        SpannableString spStr = new SpannableString(text);
        spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#287DA8")), DEFAULT_POSITION, boldStringLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStr.setSpan(new StyleSpan(Typeface.BOLD), DEFAULT_POSITION, boldStringLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        selectedCountView.setText(spStr, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment has no arguments, so the picker has to be built through one of
        // the newInstance methods.
        Bundle args = requireArguments();
        allowMultiple = args.getBoolean("x-allow-multiple");
        // The list is copied into a HashSet, which drops duplicate codes and gives constant-time
        // contains for each bound row.
        selectedSports = args.getStringArrayList("x-selected-sport-list") == null
                ? new HashSet<>()
                : new HashSet<>(args.getStringArrayList("x-selected-sport-list"));
        if (args.getString("x-selected-sport") != null) {
            selectedSports.add(args.getString("x-selected-sport"));
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogShowListener2(this, dialog));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_item_list_picker_sports, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenViewEvent();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((TextView) view.findViewById(R.id.textView)).setText(getString(R.string.text_select_sports));
        ((ImageView) view.findViewById(R.id.image_view_icon_cancel)).setOnClickListener(new PickerCancelClickListener(this, 7));
        // Built while items is still empty; the loop below fills the shared list and then notifies
        // the adapter.
        adapter = new SportPickerAdapter(
                requireActivity(),
                allowMultiple,
                this,
                items,
                selectedSports,
                sectionPositions,
                sectionLetters);
        indexRecyclerView = view.findViewById(R.id.recyclerView);
        indexRecyclerView.setIndexBarHighLateTextVisibility(true);
        indexRecyclerView.setPreviewVisibility(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this));
        indexRecyclerView.setLayoutManager(gridLayoutManager);
        indexRecyclerView.setHasFixedSize(true);
        indexRecyclerView.setAdapter(adapter);
        // The index bar is shown under the same "en" check that decides whether letter headers are
        // added, so the bar never appears without sections.
        indexRecyclerView.setIndexBarVisibility(CaltaZo.getLocale().getLanguage().equals("en"));
        selectedCountView = view.findViewById(R.id.text_view_count_sports_selected);
        selectedCountView.setVisibility(allowMultiple ? View.VISIBLE : View.GONE);
        // This runs in single mode too, even though the count view is hidden there.
        showSelectedCount(selectedSports.size());
        List<Sport> sports = Sport.Companion.asList();
        // Emptied first so the sport rows are not appended a second time if the view is built
        // again on the same fragment.
        items.clear();
        // i walks the sports, while itemPosition tracks the index in items, counting headers as
        // well. For codes A1, A2, B1: header A goes to 0, A1 to 1, A2 to 2, header B to 3 and B1
        // to 4, so sectionPositions holds A→0 and B→3.
        for (int i = DEFAULT_POSITION, itemPosition = DEFAULT_POSITION; i < sports.size(); i++) {
            // The section comes from the sport code, not the displayed name. An empty code would
            // make charAt throw.
            String firstLetter = String.valueOf(sports.get(i).getSportCode().charAt(0)).toUpperCase();
            if (CaltaZo.getLocale().getLanguage().equals("en")) {
                // A letter gets only one header, placed before its first sport, so sports whose
                // codes share a letter sit together under it only if the list keeps them next to
                // each other.
                if (!sectionPositions.containsKey(firstLetter)) {
                    sectionLetters.add(firstLetter);
                    sectionPositions.put(firstLetter, itemPosition++);
                    items.add(new InfoItem.Builder(requireContext())
                            .setInfoMessage(firstLetter)
                            .setInfoMessageTextSize(14)
                            .setInfoMessageTextStyle(Typeface.BOLD)
                            .setInfoMessageTextColor(ResourcesCompat.getColor(requireContext().getResources(), R.color.black, null))
                            .setInfoMessageBackgroundColor(ResourcesCompat.getColor(requireContext().getResources(), R.color.white_FFFFFF, null))
                            .setItemPadding(16, 10)
                            .setItemMargin(DEFAULT_POSITION, 10, DEFAULT_POSITION, 10)
                            .build()
                    );
                }
            }
            items.add(
                    new SportListItem(sports.get(i).getSportCode(),
                            sports.get(i).getSportNameResource(),
                            sports.get(i).getSportIconResource()));
            // Counts the sport row, keeping itemPosition equal to items.size() for the next header
            // position.
            itemPosition++;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(@Nullable Integer position, @NonNull String clickedItem) {
        if (allowMultiple) {
            // Toggles the sport. The listener is not told here; the whole set is delivered in
            // onDismiss.
            if (selectedSports.contains(clickedItem)) {
                selectedSports.remove(clickedItem);
            } else {
                selectedSports.add(clickedItem);
            }
            showSelectedCount(selectedSports.size());
        } else {
            // singleListener is only set by displaySinglePicker, so it is null after recreation.
            if (singleListener != null) singleListener.onPick(clickedItem);
            // This form does not throw if the fragment's state has already been saved.
            this.dismissAllowingStateLoss();
        }
    }

    /**
     * The multiple picker has no done button: the picks go to its listener when the sheet closes.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // A copy is passed so the listener never holds the live set. Its order follows the
        // HashSet, not the display order.
        if (allowMultiple && multipleListener != null) multipleListener.onPick(new ArrayList<>(selectedSports));
    }

    @Override
    public void onClearAll() {
        // Sets the count to zero directly, because the adapter has already emptied selectedSports
        // before calling this.
        showSelectedCount(0);
        if (multipleListener != null) multipleListener.onClearAll();
    }

    @NonNull
    @Override
    public String getScreenClass() {
        // This value and the one from getScreenName are the identifiers that the ScreenAnalytics
        // interface exposes.
        return "SportPickerDialog";
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "pick_sport_dialog";
    }

    @Override
    public final void logScreenViewEvent() {
        // Called from onResume, so the screen view is logged again each time the sheet resumes.
        ScreenAnalyticsLogger.logScreenView(this);
    }

}
