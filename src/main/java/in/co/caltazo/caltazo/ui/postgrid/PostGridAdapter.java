/*
 * Fills a grid of feed posts. Each cell is inflated from the grid item layout and filled by its
 * view holder, which gets the shared click listener. When a cell is recycled, the Glide requests
 * on its two image views are cleared.
 */
package in.co.caltazo.caltazo.ui.postgrid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.models.feed.FeedPost;
import in.co.caltazo.caltazo.ui.adapters.BaseRecyclerAdapter;
import in.co.caltazo.caltazo.ui.baserecycler.model.ListItem;
import in.co.caltazo.caltazo.ui.picker.ItemClickListener;

import java.util.List;

public class PostGridAdapter extends BaseRecyclerAdapter {

    public final Context context;
    /**
     * This is the same list handed to the base adapter, and item count and binding read it
     * directly. Any change to it must be followed by the adapter's notify calls.
     */
    public final List items;
    public final ItemClickListener clickListener;

    public PostGridAdapter(@NonNull Context ctx,
                           @NonNull List<ListItem> items,
                           @NonNull ItemClickListener<FeedPost> clickListener) {
        super(ctx, items);
        this.context = ctx;
        this.items = items;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder getDataObjectViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PostGridItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_post_grid_item, parent, false), this.context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindDataViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PostGridItemViewHolder) {
            PostGridItemViewHolder holder1 = (PostGridItemViewHolder) holder;
            // Every item at a bound position must be a FeedPost, or this cast throws
            // ClassCastException.
            FeedPost feedPost = (FeedPost) items.get(position);
            holder1.bindToRecycler(feedPost, clickListener);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof PostGridItemViewHolder) {
            PostGridItemViewHolder holder1 = (PostGridItemViewHolder) holder;
            // Clearing cancels any pending load and releases the image, so a reused cell does not
            // briefly show, or later receive, the previous post's picture.
            Glide.with(context).clear(holder1.imageViewItemContent);
            Glide.with(context).clear(holder1.imageViewFlagVideo);
        }
    }
}
