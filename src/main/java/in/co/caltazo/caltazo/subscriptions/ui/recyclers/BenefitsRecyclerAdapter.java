/*
 * Binds subscription benefit models to one of two row layouts, chosen once by the showDetails
 * flag. onCreateViewHolder inflates either a brief row or a detailed row for every position, and
 * onBindViewHolder dispatches on the holder's class to that holder's bind method. The item list is
 * held by reference, so changes made by its owner appear once the owner sends a notification.
 * Brief rows show an icon, a title, a subtitle with an optional quantity, and a divider; detailed
 * rows show an image, a title and a bulleted description.
 */
package in.co.caltazo.caltazo.subscriptions.ui.recyclers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.subscriptions.models.SubscriptionBenefitModel;

import java.util.List;

import unnamed.LayoutInflaterUtil;

/**
 * Adapter showing subscription benefits either as brief
 * items or as detailed items.
 */
public class BenefitsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<SubscriptionBenefitModel> items;
    public final Context context;
    /**
     * Fixed for the adapter's lifetime. Since getItemViewType is not overridden, all rows share
     * one view type and this flag alone picks the layout.
     */
    public final boolean showDetails;

    public BenefitsRecyclerAdapter(List<SubscriptionBenefitModel> items, Context context, boolean showingDetails) {
        this.items = items;
        this.context = context;
        this.showDetails = showingDetails;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The instanceof checks match the holder types made in onCreateViewHolder; the last
        // position is flagged so its divider can be hidden.
        if (holder instanceof BriefViewHolder) {
            ((BriefViewHolder) holder).bindToBriefViewHolder(context, items.get(position), position == items.size() - 1);
        } else if (holder instanceof DetailsViewHolder) {
            ((DetailsViewHolder) holder).bindToDetailsViewHolder(items.get(position), context);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (showDetails) {
            View v = LayoutInflaterUtil.inflate(parent, R.layout.layout_benefits_details_item, parent, false);
            return new DetailsViewHolder(v);
        } else {
            View v = LayoutInflaterUtil.inflate(parent, R.layout.layout_benefits_brief_item, parent, false);
            return new BriefViewHolder(v);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class BriefViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title;
        public TextView subtitle;
        public View divider;

        public BriefViewHolder(@NonNull View v) {
            super(v);
            image = v.findViewById(R.id.benefits_imageView);
            title = v.findViewById(R.id.benefit_title);
            subtitle = v.findViewById(R.id.benefit_sub_title);
            divider = v.findViewById(R.id.divider);
        }

        void bindToBriefViewHolder(Context context, SubscriptionBenefitModel model, boolean lastItem) {

            // Visibility is set in both branches because holders are recycled: a holder that once
            // showed the last row can later show a middle row.
            if (lastItem) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }

            // The same icon doubles as Glide's placeholder, so it is shown while the load is
            // pending.
            Glide.with(context)
                    .load(model.getBenefitIcon())
                    .placeholder(model.getBenefitIcon())
                    .into(image);

            title.setText(model.getTitle());

            // A null quantity leaves the plain subtitle; otherwise the quantity follows a colon,
            // and -1 is shown as UNLIMITED. For subtitle "Posts" and quantity 5 the text is
            // "Posts: 5", with only "5" coloured and bold.
            if (model.getQuantity() != null) {

                String quantityString;

                if (model.getQuantity() == -1) {
                    quantityString = "UNLIMITED";
                } else {
                    quantityString = model.getQuantity().toString();
                }

                SpannableStringBuilder quantitySpannable = new SpannableStringBuilder(quantityString);
                // Both spans cover the whole quantity text; EXCLUSIVE_INCLUSIVE means text
                // inserted at its end takes the same styling.
                quantitySpannable.setSpan(new ForegroundColorSpan(
                        Color.parseColor("#287DA8")), 0,
                        quantitySpannable.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                quantitySpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, quantitySpannable.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                subtitle.setText(new SpannableStringBuilder(String.format("%s: ", model.getSubtitle())).append(quantitySpannable));
            } else {
                subtitle.setText(model.getSubtitle());

            }
        }
    }

    public static final class DetailsViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public LinearLayout descriptionContainer;
        public ImageView image;

        public DetailsViewHolder(@NonNull View v) {
            super(v);
            title = v.findViewById(R.id.benefits_title);
            descriptionContainer = v.findViewById(R.id.benefits_description);
            image = v.findViewById(R.id.benefits_image);
        }

        void bindToDetailsViewHolder(SubscriptionBenefitModel model, Context context) {
            title.setText(model.getTitle());

            Glide.with(context)
                    .load(model.getBenefitImageDrawableResource())
                    .placeholder(model.getBenefitImageDrawableResource())
                    .into(image);

            // Removes lines added by an earlier bind of this recycled holder; without it, bullets
            // from past rows would pile up.
            descriptionContainer.removeAllViews();

            // Adds one full-width, wrap-height TextView per description string, so "Free delivery"
            // becomes "• Free delivery".
            for (String s : model.getDescription()) {
                TextView v = new TextView(context);
                v.setLayoutParams(
                        new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                );
                v.setText("\u2022 " + s);
                v.setTextColor(Color.parseColor("#000000"));
                // The one-argument setTextSize uses scaled pixels, so 14 follows the user's font
                // scale.
                v.setTextSize(14);
                descriptionContainer.addView(v);
            }
        }
    }
}
