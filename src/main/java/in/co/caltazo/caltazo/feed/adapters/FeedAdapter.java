/*
 * Turns a list of feed posts into RecyclerView rows, picking an image row or a video row for each
 * item. getItemViewTypeForDataViews maps each post to one of two view-type ids that are created
 * when the adapter is built. getDataObjectViewHolder inflates the layout and holder that match
 * that id. onBindDataViewHolder reports the post as viewed to the interaction listener and then
 * hands the post to the holder. Only video holders receive the player selector and the watch-time
 * listener; both kinds of holder receive the interaction listener.
 */
package in.co.caltazo.caltazo.feed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import im.ene.toro.widget.PressablePlayerSelector;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.models.feed.FeedPost;
import in.co.caltazo.caltazo.core.data.models.feed.PostType;
import in.co.caltazo.caltazo.feed.TrackWatchTimeListener;
import in.co.caltazo.caltazo.feed.viewholders.FeedImageItemViewHolder;
import in.co.caltazo.caltazo.feed.viewholders.RecyclerVideoFeedViewHolderNew;
import in.co.caltazo.caltazo.listeners.FeedItemInteractionListener;
import in.co.caltazo.caltazo.ui.adapters.BaseRecyclerAdapter;
import in.co.caltazo.caltazo.ui.baserecycler.model.ListItem;

import java.util.List;
import java.util.Objects;

public class FeedAdapter extends BaseRecyclerAdapter {
    /**
     * Shared with every video holder this adapter creates; image holders never receive it.
     */
    public final PressablePlayerSelector playerSelector;
    public final FeedItemInteractionListener itemInteractionListener;
    public final TrackWatchTimeListener watchTimeListener;
    /**
     * View.generateViewId returns a fresh id on each call, so the two ids differ, and a second
     * adapter instance gets different numbers for the same kind of row.
     */
    public final int imageViewType = View.generateViewId();
    public final int videoViewType = View.generateViewId();

    public FeedAdapter(@NonNull Context context, @NonNull List<ListItem> itemsList, PressablePlayerSelector playerSelector, FeedItemInteractionListener itemInteractionListener, @Nullable TrackWatchTimeListener watchTimeListener) {
        super(context, itemsList);
        this.playerSelector = playerSelector;
        this.itemInteractionListener = itemInteractionListener;
        this.watchTimeListener = watchTimeListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder getDataObjectViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the two ids created by this instance are accepted; any other viewType, including
        // one produced by another FeedAdapter, ends in the exception.
        if (viewType == imageViewType) {
            //for images
            return new FeedImageItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.news_feed_item, parent, false), itemInteractionListener);
        } else if (viewType == videoViewType) {
            //for videos
            return new RecyclerVideoFeedViewHolderNew(LayoutInflater.from(getContext()).inflate(R.layout.layout_feed_video_item, parent, false), playerSelector, itemInteractionListener, watchTimeListener);
        } else {
            throw new IllegalStateException("view type not supported viewType=" + viewType);
        }
    }

    @Override
    public int getItemViewTypeForDataViews(int position) {
        // A position outside the list throws from get; an item that is not a FeedPost throws below
        // instead of falling back to a default row.
        Object object = getItemsList().get(position);

        if (object instanceof FeedPost) {
            FeedPost feedPost = (FeedPost) object;

            // Every type other than video, including a null type, gets the image view type; a post
            // with a null type therefore passes here but then fails at bind time in
            // requireNonNull.
            if (feedPost.getType() != PostType.video) {
                return imageViewType;
            } else if (feedPost.getType() == PostType.video) {
                return videoViewType;
            } else {
                throw new IllegalStateException("no valid feed type found to create view type");
            }
        } else {
            throw new IllegalStateException("no valid object found to create view type");
        }
    }

    @Override
    public void onBindDataViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object object = getItemsList().get(position);

        if (object instanceof FeedPost) {
            FeedPost feedPost = (FeedPost) object;

            // The view is reported on every bind, before the holder is filled, so a post that
            // scrolls out and back in is reported again. If the post's id or type is null,
            // requireNonNull throws NullPointerException and the holder is left unbound.
            itemInteractionListener.onFeedPostView(Objects.requireNonNull(feedPost.get_id()), Objects.requireNonNull(feedPost.getType()));

            // Holders of any other class, and items that are not FeedPosts, are skipped without
            // error, unlike in getItemViewTypeForDataViews, which throws.
            if (holder instanceof FeedImageItemViewHolder) {
                FeedImageItemViewHolder imageItemViewHolder = (FeedImageItemViewHolder) holder;
                imageItemViewHolder.bindToRecycler(feedPost);
            } else if (holder instanceof RecyclerVideoFeedViewHolderNew) {
                RecyclerVideoFeedViewHolderNew recyclerVideoFeedViewHolderNew = (RecyclerVideoFeedViewHolderNew) holder;
                recyclerVideoFeedViewHolderNew.bindToRecycler(feedPost);
            }
        }
    }


}
