/*
 * Fills a RecyclerView card from a VideoModel with a thumbnail, a title and a view count whose
 * number is shown in bold. The constructor looks up the child views once. On API 23 and above it
 * also lays a top-to-bottom gradient over the thumbnail. bindToRecycler then fills those views
 * each time the holder is bound. RecyclerView reuses holders, so each bind sets both the shown and
 * the fallback state of the count, the image and the title. That way a recycled card does not keep
 * the previous item's values for them.
 */
package in.co.caltazo.caltazo.caltazo_training.ui.recycler.viewHolders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;
import in.co.caltazo.caltazo.caltazo_training.models.VideoModel;
import in.co.caltazo.caltazo.util.NumberFormatUtils;

import unnamed.VideoClickListener;
import unnamed.VideoLongClickListener;

public class BookmarkedOrRecommendedVideoViewHolder extends RecyclerView.ViewHolder {
    /**
     * Compared with the view count: a count of zero is treated like a missing one and hides the
     * count row.
     */
    public static final int unsetValue = 0;
    public final Context context;
    public final ImageView thumbnail;
    public final TextView titleView;
    public final TextView viewCountView;

    public BookmarkedOrRecommendedVideoViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();

        // Clips child drawing to the item view's outline, so the thumbnail does not paint past the
        // shape of the card's background.
        itemView.setClipToOutline(true);

        thumbnail = itemView.findViewById(R.id.video_thumbnail);

        // View.setForeground exists only from API 23 (M), so older devices show the thumbnail
        // without the shading.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runs from fully transparent at the top to translucent black at the bottom, which
            // darkens only the lower part of the image.
            GradientDrawable gradient = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.parseColor("#00000000"), Color.parseColor("#B3000000")}
            );
            thumbnail.setForeground(gradient);
        }

        ImageView playVideoIconView = itemView.findViewById(R.id.play_video_icon);

        viewCountView = itemView.findViewById(R.id.video_view);

        TextView moduleNameView = itemView.findViewById(R.id.module_name);

        titleView = itemView.findViewById(R.id.videoTitle);
    }

    public void bindToRecycler(
            @NonNull VideoModel model,
            int position,
            @Nullable ListItemInteractionListener<VideoModel> listener
    ) {
        // Handlers are replaced only when a listener is given. With a null listener, any handlers
        // set on this view by an earlier bind stay attached.
        if (listener != null) {
            itemView.setOnClickListener(new VideoClickListener(position, model, listener));
            itemView.setOnLongClickListener(new VideoLongClickListener(position, model, listener));
        }

        VideoModel videoModel = model;

        // Null and zero both hide the row; any other count is formatted and shown.
        if (videoModel.getViewCount() != null && videoModel.getViewCount() != unsetValue) {
            viewCountView.setVisibility(View.VISIBLE);

            String viewCount = NumberFormatUtils.format(videoModel.getViewCount());

            // The formatted count is inserted into the string resource, and the bold span covers
            // only characters 0 to viewCount.length(). For example, a four-character count bolds
            // characters 0–3, which lines up with the number only when the resource places its
            // argument first.
            SpannableString boldViewMessage = new SpannableString(String.format(context.getString(R.string.feed_adapter_format_views), viewCount));
            boldViewMessage.setSpan(new StyleSpan(Typeface.BOLD), 0, viewCount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            viewCountView.setText(boldViewMessage);
        } else {
            viewCountView.setVisibility(View.GONE);
        }

        // Glide shows image_fallback while loading. With no cover, the pending request for this
        // view is cleared first, so a load started for a previous item cannot later replace the
        // fallback.
        if (videoModel.getMediaCover() != null) {
            Glide.with(thumbnail).load(videoModel.getMediaCover().getContentUrl()).placeholder(R.drawable.image_fallback).into(thumbnail);
        } else {
            Glide.with(thumbnail).clear(thumbnail);
            thumbnail.setImageResource(R.drawable.image_fallback);
        }

        // A null or empty title hides the view instead of leaving an empty line.
        if (videoModel.getTitle() != null && !videoModel.getTitle().isEmpty()) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(videoModel.getTitle());
        } else {
            titleView.setVisibility(View.GONE);
        }
    }
}
