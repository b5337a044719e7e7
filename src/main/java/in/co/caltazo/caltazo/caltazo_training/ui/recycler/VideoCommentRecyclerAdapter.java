/*
 * Shows a video's comments in one fixed layout. Each bind passes the holder its position, its
 * comment, whether it is the last row, and the listener. The listener interface adds a delete
 * callback to the normal item click and long click, so a row can report a delete request together
 * with its position and comment.
 */
package in.co.caltazo.caltazo.caltazo_training.ui.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;
import in.co.caltazo.caltazo.caltazo_training.models.VideoCommentModel;
import in.co.caltazo.caltazo.caltazo_training.ui.recycler.viewHolders.CaltaZoVideoCommentViewHolder;

import java.util.List;

public class VideoCommentRecyclerAdapter extends RecyclerView.Adapter<CaltaZoVideoCommentViewHolder> {

    public final Context context;
    /**
     * Kept by reference; callers change this list and then notify the adapter.
     */
    public final List<VideoCommentModel> comments;
    public final VideoCommentRecyclerListener listener;

    public VideoCommentRecyclerAdapter(@NonNull final Context context, @NonNull final List<VideoCommentModel> comments, @NonNull final VideoCommentRecyclerListener listener) {
        this.context = context;
        this.comments = comments;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CaltaZoVideoCommentViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new CaltaZoVideoCommentViewHolder(
                LayoutInflater.from(context)
                        .inflate(R.layout.layout_caltazo_training_video_comments_item, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull final CaltaZoVideoCommentViewHolder holder, final int position) {
        // Reads the holder's current adapter position rather than the position argument. The flag
        // is true only for the final row: with 3 comments, position 2 gets true and positions 0
        // and 1 get false.
        holder.bindToRecycler(
                holder.getAdapterPosition(),
                comments.get(holder.getAdapterPosition()),
                holder.getAdapterPosition() == comments.size() - 1,
                listener
        );
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public interface VideoCommentRecyclerListener extends ListItemInteractionListener<VideoCommentModel> {
        /**
         * Called when a comment's delete action is tapped, with the row position and the comment.
         */
        void onVideoCommentDeleteClick(final int position, final VideoCommentModel item);
    }
}
