/*
 * Holds the views of one season card, styles them once when the row is created, and fills them per
 * season in bindToRecycler. The constructor sets the backgrounds and the thumbnail overlay, so
 * rebinding only changes data. Binding picks one of two states from the season's start timestamp.
 * A future start shows the coming-soon label with no rating and no click action. A season that has
 * started hides the label and forwards taps to the listener through SeasonItemClickListener.
 */
package in.co.caltazo.caltazo.caltazo_training.ui.recycler.viewHolders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;
import in.co.caltazo.caltazo.caltazo_training.models.SeasonModel;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;
import in.co.caltazo.caltazo.util.DateTimeUtils;
import in.co.caltazo.caltazo.util.UIUtils;

import unnamed.SeasonItemClickListener;

public class SeasonViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_FLAG = 0;

    public final Context                         context;
    public final ImageView                       thumbnail;
    public final ResizableDrawableTextView       rating;
    public final TextView                        moduleCount;
    public final TextView                        duration;
    public final TextView                        title;
    public final TextView                        year;
    public final TextView                        latestLabel;

    public SeasonViewHolder (@NonNull final View itemView) {

        super (itemView);

        this.context       = itemView.getContext ();

        // Clipping to the outline keeps the thumbnail and other children inside the shape of the
        // item's background.
        itemView.setClipToOutline (true);
        this.thumbnail     = itemView.findViewById (R.id.season_thumbnail);

        // View.setForeground exists only from API 23, so older devices show the thumbnail without
        // the gradient, which runs from transparent at the top to dark at the bottom.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            thumbnail.setForeground (new GradientDrawable (GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor ("#00000000"), Color.parseColor ("#B3000000")}));
        }

        this.rating        = itemView.findViewById (R.id.season_rating);
        rating.setBackground (UIUtils.getRoundedBackground (Color.parseColor ("#74A11E"), UIUtils.dpToPx (rating.getContext (), 1), Color.WHITE, Math.round (UIUtils.dpToPx (rating.getContext (), 1))));
        this.moduleCount   = itemView.findViewById (R.id.number_of_modules);
        this.duration      = itemView.findViewById (R.id.duration_of_season);
        itemView.findViewById (R.id.dot_separator).setBackground (UIUtils.getRoundedBackground (Color.parseColor ("#FFFFFF"), 1.5f));
        this.title         = itemView.findViewById (R.id.season_title);
        this.year          = itemView.findViewById (R.id.season_year);
        this.latestLabel   = itemView.findViewById (R.id.label_latest);
        latestLabel.setBackground (UIUtils.getRoundedBackground (Color.WHITE, UIUtils.dpToPx (latestLabel.getContext (), 1)));
    }

    public void bindToRecycler (int position, @NonNull SeasonModel seasonModel, @Nullable ListItemInteractionListener<SeasonModel> listener) {

        if (seasonModel.getMediaCover () != null)
            Glide.with (thumbnail)
                 .load (seasonModel.getMediaCover ().getContentUrl ())
                 .placeholder  (R.drawable.image_fallback)
                 .into (thumbnail);
        else {
            // Clearing cancels any load still pending from an earlier binding of this recycled
            // row; otherwise that load could finish later and replace the fallback image.
            Glide.with (thumbnail).clear (thumbnail);
            thumbnail.setImageResource (R.drawable.image_fallback);
        }

        moduleCount.setText (String.format (CaltaZo.getLocale (), context.getString (R.string.caltazo_training_formated_label_modules), seasonModel.getModuleCount ()));
        // A null watch duration is formatted as zero time, so unboxing never throws.
        duration.setText (String.format (CaltaZo.getLocale (), "%s", DateTimeUtils.getFormattedTimeFromMilliseconds (seasonModel.getWatchDurationMs () == null ? 0 : seasonModel.getWatchDurationMs (), itemView.getContext ())));
        title.setText (seasonModel.getTitle ());
        year.setText (DateTimeUtils.parseISODate (DateTimeUtils.DateFormat.ISO_8601_FORMAT, DateTimeUtils.DateFormat.DATE_YEAR_ONLY, seasonModel.getStartsAtTimestamp ()));

        // A rating that is missing or below 1, for example 0, hides the badge; the else branch
        // must set VISIBLE again because a recycled row may have hidden it.
        if (seasonModel.getAverageRating () == null || seasonModel.getAverageRating () < 1) {
            rating.setVisibility (View.GONE);
        }
        else {
            rating.setVisibility (View.VISIBLE);
            rating.setText (String.valueOf (seasonModel.getAverageRating ()));
        }

        // Compared in epoch milliseconds: a start one hour ahead of now is greater than
        // currentTimeMillis, so this branch runs and overrides the rating visibility set above,
        // which is why this block must come after the rating block.
        if (DateTimeUtils.getTimeStampFromISODate (seasonModel.getStartsAtTimestamp ()) > System.currentTimeMillis ()) {
            latestLabel.setVisibility (View.VISIBLE);
            rating.setVisibility (View.GONE);
            latestLabel.setText (R.string.contest_guid_adapter_contest_time_left_txt_coming_soon);
            // Removing the listener stops a recycled row from carrying a click action into a
            // season that has not started.
            itemView.setOnClickListener (null);
        }

        else {
            latestLabel.setVisibility (View.GONE);
            if (listener != null) {
                itemView.setOnClickListener (new SeasonItemClickListener (position, seasonModel, listener));
            }
        }
    }
}
