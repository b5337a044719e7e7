/*
 * Fills a course card from a CourseModel with a thumbnail, a small icon, the title, a season count
 * and an optional rating badge. The constructor finds the views once and shades the thumbnail on
 * API 23 and above. It also gives the rating view its rounded background and starts the
 * next-arrow's frame animation. bindToRecycler then fills the views for each item, with fallbacks
 * for a missing cover, icon, season count or rating.
 */
package in.co.caltazo.caltazo.caltazo_training.ui.recycler.viewHolders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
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
import in.co.caltazo.caltazo.caltazo_training.models.CourseModel;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;
import in.co.caltazo.caltazo.util.UIUtils;

import unnamed.CourseClickListener;

public class CourseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Substituted when the season count is null, so the label then shows zero seasons.
     */
    public static final int unsetValue = 0;
    public final Context context;
    public final ImageView iconView;
    public final ImageView thumbnail;
    public final ResizableDrawableTextView ratingView;
    public final TextView seasonsView;
    public final TextView titleView;

    public CourseViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();

        thumbnail = itemView.findViewById(R.id.course_thumbnail);

        iconView = itemView.findViewById(R.id.course_icon);

        titleView = itemView.findViewById(R.id.course_title);

        seasonsView = itemView.findViewById(R.id.number_of_seasons);
        ratingView = itemView.findViewById(R.id.course_rating);

        // setForeground on a View needs API 23 (M), so on older devices the thumbnail has no
        // gradient.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            GradientDrawable gradient = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.parseColor("#00000000"), Color.parseColor("#B3000000")}
            );
            thumbnail.setForeground(gradient);
        }

        // The rounded background is built once per holder, not per bind. Math.round turns the
        // float pixel value from dpToPx into the int that the last parameter takes.
        ratingView.setBackground(UIUtils.getRoundedBackground(
                Color.parseColor("#74A11E"),
                UIUtils.dpToPx(ratingView.getContext(), 1f),
                Color.WHITE,
                Math.round(UIUtils.dpToPx(ratingView.getContext(), 1f)))
        );

        // The cast requires the layout to give icon_next an AnimationDrawable background; any
        // other background type throws ClassCastException here. The animation is started once when
        // the holder is created, not on every bind.
        ImageView nextIconView = itemView.findViewById(R.id.icon_next);
        ((AnimationDrawable) nextIconView.getBackground()).start();
    }

    public void bindToRecycler(
            int position,
            CourseModel model,
            @Nullable ListItemInteractionListener<CourseModel> listener
    ) {
        if (listener != null) {
            // Attached only when a listener is given; a null listener leaves whatever handler the
            // recycled view already has.
            itemView.setOnClickListener(new CourseClickListener(listener, position, model, 1));
        }
        if (model.getMediaCover() != null) {
            Glide.with(thumbnail).load(model.getMediaCover().getContentUrl()).placeholder(R.drawable.image_fallback).into(thumbnail);
        } else {
            Glide.with(thumbnail).clear(thumbnail);
            thumbnail.setImageResource(R.drawable.image_fallback);
        }

        // A missing icon falls back to the avatar shape. A loading icon still shows image_fallback
        // as its placeholder.
        if (model.getCourseIcon() != null) {
            Glide.with(iconView).load(model.getCourseIcon().getContentUrl()).placeholder(R.drawable.image_fallback).into(iconView);
        } else {
            Glide.with(iconView).clear(iconView);
            iconView.setImageResource(R.drawable.community_shape_avatar);
        }

        titleView.setText(model.getTitle());

        // String.format without a locale uses the device default. A null season count prints as 0.
        seasonsView.setText(String.format(
                context.getString(R.string.caltazo_training_formated_label_seasons),
                model.getSeasonCount() != null ? model.getSeasonCount() : unsetValue
        ));

        // Null ratings and ratings below 1 hide the badge. For example, 0.5 hides it, while 4.256
        // shows "4.26" because Formatter rounds half-up to two places. The text uses CaltaZo's
        // locale, so the decimal separator follows that locale.
        if (model.getAverageRating() != null && !(model.getAverageRating() < 1)) {
            ratingView.setText(String.format(
                    CaltaZo.getLocale(),
                    "%.2f",
                    model.getAverageRating()
            ));

            ratingView.setVisibility(View.VISIBLE);
        } else {
            ratingView.setVisibility(View.GONE);
        }

    }
}
