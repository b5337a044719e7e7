/*
 * Shows a fixed list of photo filters as RecyclerView rows, each row a preview drawable with a
 * label built from the filter's enum name. The constructor fills the list once, in display order,
 * so getItemCount and every position stay stable for the adapter's life. Binding reads the pair at
 * the given position twice, once for the label and once for the image. It then attaches a click
 * handler built from this adapter and that position rather than from the filter itself.
 */
package in.co.caltazo.caltazo.core.media.camera.adapters;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;
import in.co.caltazo.caltazo.util.TextUtils;

import ja.burhanrashid52.photoeditor.PhotoFilter;

import java.util.ArrayList;

import unnamed.FilterViewHolder;
import unnamed.SwitchClickListener2;

public class ColorFilterAdapter extends RecyclerView.Adapter<FilterViewHolder> {

    /**
     * Raw list in which each element is a Pair of a drawable resource id and a PhotoFilter. The
     * casts in onBindViewHolder depend on that, so any other element type fails with a
     * ClassCastException when its row is bound.
     */
    public final ArrayList filterItems = new ArrayList<>();
    public final ListItemInteractionListener<PhotoFilter> listener;
    public final Context context;

    public ColorFilterAdapter(Context context, ListItemInteractionListener<PhotoFilter> listener) {
        super();
        this.context = context;
        this.listener = listener;
        // Position 0 is the unfiltered original, and the list holds 21 entries in this order. A
        // position handed to the click handler maps to the entry added at that index.
        this.filterItems.add(new Pair<>(R.drawable.image_filter_original, PhotoFilter.NONE));
        this.filterItems.add(new Pair<>(R.drawable.image_filter_auto_fix, PhotoFilter.AUTO_FIX));
        this.filterItems.add(new Pair<>(R.drawable.image_filter_brightness, PhotoFilter.BRIGHTNESS));
        this.filterItems.add(new Pair<>(R.drawable.image_filter_contrast, PhotoFilter.CONTRAST));
        this.filterItems.add(new Pair<>(R.drawable.image_filter_documentary, PhotoFilter.DOCUMENTARY));
        this.filterItems.add(new Pair<>(R.drawable.image_filter_dual_tone, PhotoFilter.DUE_TONE));
        this.filterItems.add(new Pair<>(R.drawable.image_filter_fill_light, PhotoFilter.FILL_LIGHT));
        this.filterItems.add(new Pair<>(R.drawable.image_filter_fish_eye, PhotoFilter.FISH_EYE));
        this.filterItems.add(new Pair<>(R.drawable.image_filter_grain, PhotoFilter.GRAIN));
        this.filterItems.add(new Pair<>(R.drawable.image_filter_gray_scale, PhotoFilter.GRAY_SCALE));
        this.filterItems.add(new Pair<>(R.drawable.image_filter_lomish, PhotoFilter.LOMISH));
        this.filterItems.add(new Pair<>(R.drawable.image_filter_negative, PhotoFilter.NEGATIVE));
        this.filterItems.add(new Pair<>(R.drawable.image_filter_posterize, PhotoFilter.POSTERIZE));
        this.filterItems.add(new Pair<>(R.drawable.image_filter_saturate, PhotoFilter.SATURATE));
        this.filterItems.add(new Pair<>(R.drawable.image_filter_sepia, PhotoFilter.SEPIA));
        this.filterItems.add(new Pair<>(R.drawable.image_filter_sharpen, PhotoFilter.SHARPEN));
        this.filterItems.add(new Pair<>(R.drawable.image_filter_temprature, PhotoFilter.TEMPERATURE));
        this.filterItems.add(new Pair<>(R.drawable.image_filter_tint, PhotoFilter.TINT));
        this.filterItems.add(new Pair<>(R.drawable.image_filter_vignette, PhotoFilter.VIGNETTE));
        this.filterItems.add(new Pair<>(R.drawable.image_filter_cross_process, PhotoFilter.CROSS_PROCESS));
        this.filterItems.add(new Pair<>(R.drawable.image_filter_black_n_white, PhotoFilter.BLACK_WHITE));

    }

    @Override
    public int getItemCount() {
        return filterItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder viewHolder, int position) {
        TextView filterName = viewHolder.filterName;
        // The label comes from the enum name, not the drawable. For example, DUE_TONE becomes "DUE
        // TONE" before TextUtils.toTitleCase, even though its preview is the dual_tone drawable.
        filterName.setText(TextUtils.toTitleCase(((PhotoFilter) ((Pair) filterItems.get(position)).second).name().replace("_", " ")));
        // The handler receives this adapter, the bound position and the constant 1. Because the
        // list never changes after construction, the captured position keeps pointing at the same
        // filter.
        viewHolder.itemView.setOnClickListener(new SwitchClickListener2(this, position, 1));
        viewHolder.filterImage.setImageResource((Integer) ((Pair) filterItems.get(position)).first);
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context passed to the constructor; attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new FilterViewHolder(LayoutInflater.from(context).inflate(R.layout.filter_recycler_item, parent, false));
    }

}
