/*
 * Adapts a list of either ExperienceModel or AchievementModel entries to rows that each show a
 * title, a second line, a timeline text and a remove button. The adapter keeps the caller's list
 * by reference, so the owning recycler edits that list and then sends the matching notify call,
 * and each bind reads the item at its position at that moment. The Class<T> given at construction
 * picks which model branch bind uses. The removable flag decides whether the button is shown and
 * whether a RemoveButtonClickListener, built from this adapter and the holder, is attached.
 */
package in.co.caltazo.caltazo.ui.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.common.AchievementModel;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.common.ExperienceModel;

import java.util.List;

import unnamed.LayoutInflaterUtil;
import unnamed.RemoveButtonClickListener;

public class AchievementsAndExperienceAdapter<T> extends
        RecyclerView.Adapter<AchievementsAndExperienceAdapter.AchievementsAndExperienceViewHolder<T>> {

    /**
     * Held by reference, not copied, so rows show a change to this list only after a notify call
     * on this adapter.
     */
    public final List<T> items;
    /**
     * Compared by identity in bind to choose a model branch; any other class matches neither
     * branch and leaves a recycled row's text as it was last bound.
     */
    public final Class<T> itemClass;
    public final boolean removable;
    public final RemoveItemClickListener<T> removeListener;

    /**
     * Read-only form: removable is false and there is no remove callback, so every bound row hides
     * its remove button.
     */
    public AchievementsAndExperienceAdapter(List<T> items, Class<T> itemClass) {
        this.items = items;
        this.itemClass = itemClass;
        this.removable = false;
        this.removeListener = null;
    }

    public AchievementsAndExperienceAdapter(boolean removable, List<T> items,
                                            Class<T> itemClass,
                                            RemoveItemClickListener<T> removeListener) {
        this.removable = removable;
        this.items = items;
        this.itemClass = itemClass;
        this.removeListener = removeListener;
    }

    @NonNull
    @Override
    public AchievementsAndExperienceViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever T is; viewType is not consulted.
        return new AchievementsAndExperienceViewHolder<>(LayoutInflaterUtil
                .inflate(parent, R.layout.layout_achievement_and_experience_item, parent, false));


    }

    @Override
    public void onBindViewHolder(@NonNull AchievementsAndExperienceViewHolder holder, int position) {
        // Runs before bind on every bind, so a recycled holder gets a listener built for its
        // current binding; in this case bind only makes the button visible and leaves the listener
        // in place.
        if (removable) {
            holder.removeButton.setOnClickListener(new RemoveButtonClickListener(
                    1,
                    this,
                    holder
            ));
        }
        // The item is read from the live list now, so the list and the adapter's notified state
        // must agree at bind time.
        holder.bind(position, removable, removeListener, items.get(position), itemClass);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's subviews once per inflated row, so binding a recycled row does not search
     * the view tree again.
     */
    public static class AchievementsAndExperienceViewHolder<T> extends RecyclerView.ViewHolder {

        public ImageButton removeButton;
        public TextView titleView;
        public TextView roleView;
        public TextView timeLineView;


        public AchievementsAndExperienceViewHolder(@NonNull View itemView) {
            super(itemView);

            ImageView icon = itemView.findViewById(R.id.imageView_icon);
            removeButton = itemView.findViewById(R.id.imageButton_remove);
            titleView = itemView.findViewById(R.id.title);
            roleView = itemView.findViewById(R.id.role);
            timeLineView = itemView.findViewById(R.id.textView_timeLine);

        }

        /**
         * Sets the remove button's visibility first, then fills the three text views according to
         * clazz. A null or empty value becomes "N/A" for the title and second line of both models
         * and for the achievement date. The experience timeline is formatted from both dates
         * without that check.
         */
        public void bind(int position,
                         boolean removable,
                         RemoveItemClickListener<T> removeListener,
                         T item,
                         Class<T> clazz) {
            if (removable) {
                removeButton.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so the hidden button takes no space in the row, and
                // its click listener is cleared as well.
                removeButton.setVisibility(View.GONE);
                removeButton.setOnClickListener(null);
            }

            String string;
            if (clazz == ExperienceModel.class) {
                ExperienceModel item1 = (ExperienceModel) item;

                string = item1.getWithEntity();
                if (string != null && !string.isEmpty())
                    titleView.setText(string);
                else
                    titleView.setText("N/A");

                string = item1.getAtRole();
                if (string != null && !string.isEmpty())
                    roleView.setText(string);
                else
                    roleView.setText("N/A");

                // Each date goes through %s, so a null date shows as the text "null": a from-date
                // "A" with a null to-date gives "A - null".
                timeLineView.setText(
                        String.format(
                                "%s - %s",
                                item1.getFromDate(),
                                item1.getToDate()
                        )
                );
            } else if (clazz == AchievementModel.class) {
                AchievementModel item1 = (AchievementModel) item;
                string = item1.getTitle();

                if (string != null && !string.isEmpty())
                    titleView.setText(string);
                else
                    titleView.setText("N/A");

                string = item1.getDescription();
                if (string != null && !string.isEmpty())
                    roleView.setText(string);
                else
                    roleView.setText("N/A");

                string = item1.getDate();
                if (string != null && !string.isEmpty())
                    timeLineView.setText(string);
                else
                    timeLineView.setText("N/A");
            }

        }

    }

    /**
     * Implemented by each recycler in this package, which removes the entry at the position from
     * its own list and then notifies the adapter.
     */
    public interface RemoveItemClickListener<T> {
        void onRemoveItemClick(int position, T item);
    }


}
