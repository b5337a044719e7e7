/*
 * Binds discussion entries to rows of a RecyclerView. Each row shows the author's avatar, name,
 * the message text and a date measured against the current time. Rows are read from a list held by
 * reference, so whoever adds entries must notify this adapter. The author-name tap and the long
 * press on a row are handled by separate listener objects. Each of those gets this adapter, the
 * row position and the item, and the adapter's public interaction listener is available to them.
 */
package in.co.caltazo.caltazo.sports_events.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;
import in.co.caltazo.caltazo.sports_events.DiscussionItemModel;
import in.co.caltazo.caltazo.ui.widget.socialtextview.SocialTextView;
import in.co.caltazo.caltazo.util.DateTimeUtils;
import in.co.caltazo.caltazo.util.ProfilePicUtils;

import java.util.List;

import unnamed.DiscussionAuthorClickListener;
import unnamed.DiscussionLongClickListener;
import unnamed.LayoutInflaterUtil;

public class EventDiscussionAdapter extends RecyclerView.Adapter<EventDiscussionAdapter.ViewHolder> {

    public final List<DiscussionItemModel> items;
    public final Context context;
    public final ListItemInteractionListener<DiscussionItemModel> listener;

    public EventDiscussionAdapter(@NonNull List<DiscussionItemModel> items, @NonNull Context context,
                                  @NonNull ListItemInteractionListener<DiscussionItemModel> listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtil.inflate(parent, R.layout.discussion_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position indexes straight into items, so getItemCount and the list must agree at bind
        // time.
        DiscussionItemModel item = items.get(position);
        User author = item.getAuthor();
        // If the author has no picture, or while it loads, the default avatar for the author's
        // category is shown.
        Glide.with(context)
                .load(author.getProfilePic())
                .placeholder(ProfilePicUtils.getDefaultProfilePicForCategory(author.getCategory()))
                .into(holder.profileImage);
        holder.nameView.setText(author.getName());
        holder.nameView.setOnClickListener(new DiscussionAuthorClickListener(this, position, item));
        holder.textView.setText(item.getText());
        // createdAt is parsed from an ISO string into a timestamp and formatted relative to now,
        // so the shown text depends on when the row is bound.
        holder.dateView.setText(DateTimeUtils.microFormatDateWithStandardFormat(context, DateTimeUtils.getTimeStampFromISODate(item.getCreatedAt()), System.currentTimeMillis()));
        holder.parentLayout.setOnLongClickListener(new DiscussionLongClickListener(this, position, item));
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancels any pending avatar load for the reused view, so an old image cannot land on a
        // row now showing another author.
        Glide.with(context).clear(holder.profileImage);
    }

    @Override
    public int getItemCount() {
        // Item count comes from the live list, with no copy kept.
        return items.size();
    }

    /**
     * Caches the row's child views once per inflated layout, so binding does not repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout parentLayout;
        public final TextView nameView;
        public final TextView dateView;
        public final SocialTextView textView;
        public final CircleImageView profileImage;

        public ViewHolder(View itemView) {
            super(itemView);

            parentLayout = itemView.findViewById(R.id.parentLayout);
            nameView = itemView.findViewById(R.id.name);
            dateView = itemView.findViewById(R.id.date);
            textView = itemView.findViewById(R.id.text);
            profileImage = itemView.findViewById(R.id.profilePic);
        }
    }
}
