/*
 * Fills a detailed video row from a VideoModel: thumbnail, view count, title, description, a
 * duration badge, and a like slot that can turn into a coming-soon notice. The constructor finds
 * the views once and clips both the card and the thumbnail to their outlines. It also tints the
 * thumbnail on API 23 and above and gives the duration badge a rounded dark background.
 * bindToRecycler checks per item whether the video has started. A future start replaces the likes
 * with a coming-soon label and removes click handling; otherwise it shows likes and attaches
 * DetailedVideoClickListener.
 */
package in.co.caltazo.caltazo.caltazo_training.ui.recycler.viewHolders;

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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;
import in.co.caltazo.caltazo.caltazo_training.models.VideoModel;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;
import in.co.caltazo.caltazo.util.DateTimeUtils;
import in.co.caltazo.caltazo.util.NumberFormatUtils;
import in.co.caltazo.caltazo.util.UIUtils;

import unnamed.DetailedVideoClickListener;

public class DetailedVideoViewHolder extends RecyclerView.ViewHolder {
    public static final int unsetValue = 0;
    public final ImageView thumbnail;
    public final TextView viewsView;
    public final TextView durationView;
    public final TextView titleView;
    public final TextView descriptionView;
    public final ResizableDrawableTextView likeCountView;

    public DetailedVideoViewHolder(@NonNull View itemView) {
        super(itemView);
        itemView.getContext();

        // Clipping the card and, below, the thumbnail to their outlines keeps the image inside the
        // shapes of their backgrounds.
        itemView.setClipToOutline(true);

        thumbnail = itemView.findViewById(R.id.video_thumbnail);

        thumbnail.setClipToOutline(true);

        // Both colour stops are the same, so this gives a flat translucent black tint rather than
        // a fade. It is built on every API level but applied only where setForeground exists.
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor("#1A000000"), Color.parseColor("#1A000000")}
        );

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            thumbnail.setForeground(gradient);
        }

        ImageView playVideoIconView = itemView.findViewById(R.id.play_video_icon);

        viewsView = itemView.findViewById(R.id.video_views);

        durationView = itemView.findViewById(R.id.video_duration);
        // A single dark-grey rounded background sized from 1dp, set once so each bind only has to
        // change the text.
        durationView.setBackground(UIUtils.getRoundedBackground(
                Color.parseColor("#303030"),
                UIUtils.dpToPx(durationView.getContext(), 1f))
        );

        titleView = itemView.findViewById(R.id.video_title);

        descriptionView = itemView.findViewById(R.id.video_description);

        likeCountView = itemView.findViewById(R.id.text_view_like_count);
    }

    public void bindToRecycler(
            @NonNull VideoModel model,
            int position,
            ListItemInteractionListener<VideoModel> listener
    ) {

        if (model.getMediaCover() != null) {
            Glide.with(thumbnail).load(model.getMediaCover().getContentUrl()).placeholder(R.drawable.image_fallback).into(thumbnail);
        } else {
            Glide.with(thumbnail).clear(thumbnail);
            thumbnail.setImageResource(R.drawable.image_fallback);
        }

        // Null and zero view counts hide the row; other counts are formatted and shown.
        if (model.getViewCount() != null && model.getViewCount() != unsetValue) {
            viewsView.setVisibility(View.VISIBLE);

            String viewCount = NumberFormatUtils.format(model.getViewCount());

            // The holder keeps no Context field, so the context is read from itemView on each
            // bind. The bold span covers the first viewCount.length() characters, matching the
            // number only when the format argument comes first.
            SpannableString boldViewMessage = new SpannableString(String.format(itemView.getContext().getString(R.string.feed_adapter_format_views), viewCount));
            boldViewMessage.setSpan(new StyleSpan(Typeface.BOLD), 0, viewCount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            viewsView.setText(boldViewMessage);
        } else {
            viewsView.setVisibility(View.GONE);
        }

        if (model.getTitle() != null && !model.getTitle().isEmpty()) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(model.getTitle());
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (model.getDescription() != null && !model.getDescription().isEmpty()) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(model.getDescription());
        } else {
            descriptionView.setVisibility(View.GONE);
        }

        // The badge appears only when media, its duration and a nonzero duration all exist.
        // DateTimeUtils then formats the milliseconds with the view's context.
        if (model.getMedia() != null && model.getMedia().getContentDurationMs() != null && model.getMedia().getContentDurationMs() != 0) {
            durationView.setVisibility(View.VISIBLE);
            durationView.setText(DateTimeUtils.getFormattedTimeFromMilliseconds(model.getMedia().getContentDurationMs(), itemView.getContext()));
        } else {
            durationView.setVisibility(View.GONE);
        }

        // The parsed start time is compared with System.currentTimeMillis, so it must be in epoch
        // milliseconds. A start even one millisecond in the future counts as not yet started.
        if (DateTimeUtils.getTimeStampFromISODate(model.getStartsAtTimestamp()) > System.currentTimeMillis()) {
            likeCountView.setVisibility(View.VISIBLE);
            // The text colour is set in both branches because the same view later shows black like
            // counts for started videos.
            likeCountView.setTextColor(Color.parseColor("#287DA8"));
            likeCountView.setText(R.string.contest_guid_adapter_contest_time_left_txt_coming_soon);

            // Removes any like icon left on this recycled view by an earlier bind.
            likeCountView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Drops any handler a recycled holder may carry, so an item that has not started
            // cannot be opened.
            itemView.setOnClickListener(null);
        } else {
            // For started videos, a null or zero like count hides the slot; otherwise the icon,
            // black colour and formatted count are all reset together.
            if (model.getLikeCount() != null && model.getLikeCount() != unsetValue) {
                likeCountView.setVisibility(View.VISIBLE);
                likeCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_like_filled, 0, 0, 0);
                likeCountView.setTextColor(Color.parseColor("#000000"));
                likeCountView.setText(NumberFormatUtils.format(model.getLikeCount()));
            } else {
                likeCountView.setVisibility(View.GONE);
            }

            // A click handler is attached only for started videos, and only when a listener is
            // given.
            if (listener != null) {
                itemView.setOnClickListener(new DetailedVideoClickListener(listener, position, 1, model));
            }
        }
    }

}
