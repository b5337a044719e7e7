/*
 * Fills an interview card from a VideoModel with a thumbnail that has a dark bottom fade, the
 * model's description in actorNameView, the title and a view count whose number is bolded. The
 * constructor finds the views once. bindToRecycler sets every text on each bind without changing
 * any view's visibility.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;
import in.co.caltazo.caltazo.caltazo_training.models.VideoModel;
import in.co.caltazo.caltazo.util.NumberFormatUtils;

import unnamed.InterviewClickListener;

public class InterviewViewHolder extends RecyclerView.ViewHolder {
    public static final int unsetValue = 0;
    public final Context context;
    public final ImageView thumbnail;
    public final TextView actorNameView;
    public final TextView titleView;
    public final TextView viewsView;

    public InterviewViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();

        // Clips child drawing to the card's outline so the thumbnail stays within the background's
        // shape.
        itemView.setClipToOutline(true);

        thumbnail = itemView.findViewById(R.id.video_thumbnail);

        // setForeground on a View needs API 23 (M), so older devices get no fade over the
        // thumbnail.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            GradientDrawable gradient = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.parseColor("#00000000"), Color.parseColor("#CC000000")}
            );
            thumbnail.setForeground(gradient);
        }

        ImageView playVideoIconView = itemView.findViewById(R.id.icon_play_button);

        actorNameView = itemView.findViewById(R.id.actor_name);

        titleView = itemView.findViewById(R.id.video_title);

        viewsView = itemView.findViewById(R.id.video_view);
    }

    public void bindToRecycler(
            int position,
            VideoModel model,
            ListItemInteractionListener<VideoModel> listener
    ) {
        if (listener != null) {
            // A handler is attached only when a listener is given. A null listener leaves any
            // earlier handler on the recycled view.
            itemView.setOnClickListener(new InterviewClickListener(position, model, listener));
        }

        if (model.getMediaCover() != null) {
            Glide.with(thumbnail).load(model.getMediaCover().getContentUrl()).placeholder(R.drawable.image_fallback).into(thumbnail);
        } else {
            Glide.with(thumbnail).clear(thumbnail);
            thumbnail.setImageResource(R.drawable.image_fallback);
        }

        // actorNameView is filled from the model's description field.
        actorNameView.setText(model.getDescription());

        titleView.setText(model.getTitle());

        // The count is formatted and shown for every item, including a zero count; no branch hides
        // viewsView.
        String viewCount = NumberFormatUtils.format(model.getViewCount());
        SpannableString viewSpan = new SpannableString(String.format(context.getString(R.string.feed_adapter_format_views), viewCount));
        // Bolds characters 0 to viewCount.length(). This covers the number only when the
        // resource's format argument comes first.
        viewSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, viewCount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        viewsView.setText(viewSpan);
    }
}
