/*
 * Shows a list of suggested users in a RecyclerView, using one of two row layouts for the whole
 * adapter, picked by the seeAll flag at construction. onCreateViewHolder inflates either the
 * see-all row or the compact card. onBindViewHolder binds the user at the position and attaches a
 * follow-button listener that is given this adapter and the holder. toggleFollow flips the user's
 * follow flag, redraws the row, then sends the follow request through FriendsAPI. The users list
 * is the caller's own reference: rows are read from it by index, so its changes must be followed
 * by notify calls.
 */
package in.co.caltazo.caltazo.suggestions.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.authentication.GuestUserBottomSheet;
import in.co.caltazo.caltazo.core.data.api.volley.FriendsAPI;
import in.co.caltazo.caltazo.core.data.enums.UserType;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.databinding.LayoutExploreProfileSuggestionComponentInnerViewProfileBinding;
import in.co.caltazo.caltazo.suggestions.recycler.viewholder.FeedSuggestionViewHolder;
import in.co.caltazo.caltazo.suggestions.recycler.viewholder.SeeAllFeedSuggestionViewHolder;
import in.co.caltazo.caltazo.ui.userprofile.OtherUser;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.FollowUserListener;
import unnamed.LayoutInflaterUtil;
import unnamed.SeeAllFollowClickListener;
import unnamed.WhatsAppLinkClickListener;

public class FeedSuggestionsItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Same list object the caller passed in; getItemCount and every bind read it directly.
     */
    public final List<OtherUser> users;
    public final Context context;

    public final boolean seeAll;

    public final SessionV2 session;

    /**
     * seeAll is fixed to false here, so every row uses the compact card layout.
     */
    public FeedSuggestionsItemsAdapter(List<OtherUser> users, Context context, int category, SessionV2 session) {
        this.users = users;
        this.context = context;
        this.session = session;
        this.seeAll = false;
    }

    /**
     * Passing seeAll as true makes every row use the see-all layout instead.
     */
    public FeedSuggestionsItemsAdapter(List<OtherUser> users, Context context, boolean seeAll, int category, SessionV2 session) {
        this.users = users;
        this.context = context;
        this.seeAll = seeAll;
        this.session = session;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof FeedSuggestionViewHolder) {
            FeedSuggestionViewHolder viewHolder = (FeedSuggestionViewHolder) holder;
            viewHolder.bind(users.get(position));

            viewHolder.getViewBinding().textFollowButton.setOnClickListener(new WhatsAppLinkClickListener(2, this, holder));

        }
        else if(holder instanceof SeeAllFeedSuggestionViewHolder) {
            SeeAllFeedSuggestionViewHolder viewHolder = (SeeAllFeedSuggestionViewHolder) holder;
            viewHolder.bindToSuggestionsRecycler(users.get(position), position);
            viewHolder.getButtonFollowUser().setOnClickListener(new SeeAllFollowClickListener(1, this, holder));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; because seeAll never changes, all holders made by one adapter are
        // of a single kind, and onBindViewHolder's instanceof checks pick the matching branch.
        if(seeAll) {
            View view = LayoutInflaterUtil.inflate(parent, R.layout.layout_all_suggestion_item, parent, false);
            return new SeeAllFeedSuggestionViewHolder(view, context, session);
        }
        LayoutExploreProfileSuggestionComponentInnerViewProfileBinding viewBinding =
                LayoutExploreProfileSuggestionComponentInnerViewProfileBinding.inflate(LayoutInflater.from(context), parent, false);
        return new FeedSuggestionViewHolder(viewBinding, context);
    }

    public final void toggleFollow(int position) {

        // A null session skips the guest check and goes on as a signed-in user.
        if(session != null && session.getUserType() == UserType.GUEST) {
            // Requires context to be an AppCompatActivity; any other Context makes this cast throw
            // ClassCastException.
            GuestUserBottomSheet.Companion.show(((AppCompatActivity) context).getSupportFragmentManager(), null);
            return;
        }

        OtherUser user = users.get(position);

        // update UI
        boolean follow = user.getAmIFollowing();
        // user and users.get(position) are the same object, so the flag is flipped before the
        // request is sent. Example: false becomes true and the row is redrawn at once.
        users.get(position).setAmIFollowing(!follow);
        notifyItemChanged(position);

        // make request
        FriendsAPI.getInstance().followUser(context, user.getId(),
            new FollowUserListener(this, position, 2, user));
    }

    @Override
    public void onViewRecycled(@NonNull @NotNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        if(holder instanceof FeedSuggestionViewHolder) {
            FeedSuggestionViewHolder viewHolder = (FeedSuggestionViewHolder) holder;
            // Clears any pending image load so a late image from an earlier row is not drawn into
            // this reused view.
            Glide.with(holder.itemView.getContext()).clear(viewHolder.getViewBinding().imageProfilePic);
        } else if(holder instanceof SeeAllFeedSuggestionViewHolder) {
            SeeAllFeedSuggestionViewHolder viewHolder = (SeeAllFeedSuggestionViewHolder) holder;
            Glide.with(holder.itemView.getContext()).clear(viewHolder.getImageViewProfilePic());
        }
    }
}
