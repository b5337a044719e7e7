/*
 * Fills a ranked module card from a ModuleModel: thumbnail, video count, formatted watch duration,
 * the title on a blue rounded badge, a "# n" rank, and a label shown only for modules whose start
 * time is still ahead. The constructor finds the views and sets their fixed rounded backgrounds
 * once. bindToRecycler fills them for each item. It then either disables clicks for a module that
 * has not started or attaches ModuleClickListener.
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
import in.co.caltazo.caltazo.caltazo_training.models.ModuleModel;
import in.co.caltazo.caltazo.util.DateTimeUtils;
import in.co.caltazo.caltazo.util.UIUtils;

import unnamed.ModuleClickListener;

/**
 * Silences the inspection that would suggest turning these view fields into locals.
 */
@SuppressWarnings("FieldCanBeLocal")
public class ModuleViewHolder extends RecyclerView.ViewHolder {
    public static final int unsetValue = 0;
    public final Context context;
    public final ImageView thumbnail;
    public final TextView videoCountView;
    public final TextView latestLabelView;
    public final TextView durationView;
    public final TextView titleView;
    public final TextView rankView;

    public ModuleViewHolder(@NonNull View itemView) {
        super(itemView);

        context = itemView.getContext();

        itemView.setClipToOutline(true);

        thumbnail = itemView.findViewById(R.id.module_thumbnail);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            GradientDrawable gradient = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.parseColor("#00000000"), Color.parseColor("#CC000000")}
            );
            thumbnail.setForeground(gradient);
        }

        latestLabelView = itemView.findViewById(R.id.label_latest);

        // The label's white rounded background is fixed, so it is set here instead of on each
        // bind.
        latestLabelView.setBackground(UIUtils.getRoundedBackground(Color.WHITE, UIUtils.dpToPx(context, 1f)));

        videoCountView = itemView.findViewById(R.id.number_of_videos);

        durationView = itemView.findViewById(R.id.duration_of_module);

        titleView = itemView.findViewById(R.id.module_title);
        titleView.setBackground(
                UIUtils.getRoundedBackground(
                        Color.parseColor("#287DA8"),
                        UIUtils.dpToPx(titleView.getContext(), 1f)
                )
        );

        rankView = itemView.findViewById(R.id.module_rank);

        View separatorView = itemView.findViewById(R.id.dot_separator);

        // The dot separator gets a white rounded background sized from 2dp; the holder keeps no
        // field for it because bindToRecycler never changes it.
        separatorView.setBackground(UIUtils.getRoundedBackground(Color.WHITE, UIUtils.dpToPx(separatorView.getContext(), 2f)));
    }

    public void bindToRecycler(
            int position,
            ModuleModel model,
            @Nullable ListItemInteractionListener<ModuleModel> listener
    ) {
        if (model.getMediaCover() != null) {
            Glide.with(thumbnail).load(model.getMediaCover().getContentUrl()).placeholder(R.drawable.image_fallback).into(thumbnail);
        } else {
            Glide.with(thumbnail).clear(thumbnail);
            thumbnail.setImageResource(R.drawable.image_fallback);
        }

        // A null video count prints as 0 through the default-locale format.
        videoCountView.setText(String.format(
                context.getString(R.string.caltazo_training_formated_label_videos),
                model.getVideoCount() != null ? model.getVideoCount() : unsetValue
        ));

        // A null watch duration is formatted as 0 milliseconds rather than hiding the view.
        durationView.setText(
                DateTimeUtils.getFormattedTimeFromMilliseconds(
                        model.getWatchDurationMs() == null ? 0 : model.getWatchDurationMs(),
                        itemView.getContext()
                )
        );

        titleView.setText(model.getTitle());

        // The rank comes from the adapter position, not from the model. Position 0 shows "# 1" and
        // position 4 shows "# 5", so the list's order defines the rank.
        rankView.setText(String.format(
                CaltaZo.getLocale(),
                "# %d",
                position + 1
        ));

        // The start time is compared with the device clock in epoch milliseconds. A module that
        // has not started shows the coming-soon label and has its click handler removed.
        if (DateTimeUtils.getTimeStampFromISODate(model.getStartsAtTimestamp()) > System.currentTimeMillis()) {
            latestLabelView.setVisibility(View.VISIBLE);
            latestLabelView.setText(R.string.contest_guid_adapter_contest_time_left_txt_coming_soon);
            itemView.setOnClickListener(null);
        } else {
            // For started modules the label is hidden. A handler is attached only when a listener
            // is given, so with no listener the view stays without a handler after an unstarted
            // bind.
            latestLabelView.setVisibility(View.GONE);
            if (listener != null) {
                itemView.setOnClickListener(new ModuleClickListener(listener, position, 1, model));
            }
        }
    }

}
