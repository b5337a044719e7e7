/*
 * Captures a comment and its row position when created, and passes both to the list listener's
 * onItemClick on a tap. Because the position is fixed at creation, the reported index is only as
 * current as the last time this listener was set on the row.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.caltazo_training.models.VideoCommentModel;
import in.co.caltazo.caltazo.caltazo_training.ui.recycler.VideoCommentRecyclerAdapter;

/**
 * CaltaZoVideoCommentViewHolder: a tap on a comment hands it and its position to the list's listener.
 */
public class VideoCommentClickListener implements View.OnClickListener {
    public final VideoCommentRecyclerAdapter.VideoCommentRecyclerListener listener;
    public final int position;
    public final VideoCommentModel comment;

    public VideoCommentClickListener(VideoCommentRecyclerAdapter.VideoCommentRecyclerListener listener, int position, VideoCommentModel comment) {
        this.listener = listener;
        this.position = position;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, comment);
    }
}
