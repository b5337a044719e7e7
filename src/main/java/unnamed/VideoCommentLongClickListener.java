/*
 * Captures a comment and its row position when created, and reports them, together with the
 * pressed view, to onItemLongClick.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.caltazo_training.models.VideoCommentModel;
import in.co.caltazo.caltazo.caltazo_training.ui.recycler.VideoCommentRecyclerAdapter;

/**
 * CaltaZoVideoCommentViewHolder: a long press on a comment hands it, its position and the pressed
 * view to the list's listener.
 */
public class VideoCommentLongClickListener implements View.OnLongClickListener {
    public final VideoCommentRecyclerAdapter.VideoCommentRecyclerListener listener;
    public final int position;
    public final VideoCommentModel comment;

    public VideoCommentLongClickListener(VideoCommentRecyclerAdapter.VideoCommentRecyclerListener listener, int position, VideoCommentModel comment) {
        this.listener = listener;
        this.position = position;
        this.comment = comment;
    }

    @Override
    public boolean onLongClick(View v) {
        listener.onItemLongClick(position, comment, v);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
