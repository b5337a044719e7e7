/*
 * Caches the views of one video-comment row and fills them from a VideoCommentModel when the
 * recycler adapter calls bindToRecycler; the view lookups happen once in the constructor, so
 * rebinding a recycled row only sets data.
 */
package in.co.caltazo.caltazo.caltazo_training.ui.recycler.viewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.caltazo_training.models.VideoCommentModel;
import in.co.caltazo.caltazo.caltazo_training.ui.recycler.VideoCommentRecyclerAdapter;
import in.co.caltazo.caltazo.ui.widget.socialtextview.SocialTextView;
import in.co.caltazo.caltazo.util.ProfilePicUtils;

import unnamed.VideoCommentClickListener;
import unnamed.VideoCommentLongClickListener;

public class CaltaZoVideoCommentViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_FLAG = 0;

    public final CircleImageView authorImage;
    public final TextView authorName;
    public final SocialTextView commentText;
    public final View separator;

    public CaltaZoVideoCommentViewHolder (@NonNull final View itemView) {

        super (itemView);

        this.authorImage = itemView.findViewById (R.id.author_profile_image);
        this.authorName  = itemView.findViewById (R.id.author_name);
        this.commentText = itemView.findViewById (R.id.comment);
        this.separator   = itemView.findViewById (R.id.separator);
    }

    /**
     * Every call overwrites the image, both texts, the separator visibility and both listeners, so
     * a recycled row keeps nothing from the comment it showed before; the listeners capture the
     * position as it stands at bind time.
     */
    public void bindToRecycler(int position, @NonNull VideoCommentModel comment, boolean hideSeparator, VideoCommentRecyclerAdapter.VideoCommentRecyclerListener listener) {

        // getUserId() yields the author object whose picture, category and name are all read here,
        // so it must not be null; the placeholder chosen from the author's category shows while
        // the picture loads.
        Glide.with (authorImage)
             .load  (comment.getUserId ().getProfilePic ())
             .placeholder (ProfilePicUtils.getDefaultProfilePicForCategory (comment.getUserId ().getCategory ()))
             .into (authorImage);

        authorName.setText  (comment.getUserId ().getName ());
        commentText.setText (comment.getCommentText ());

        separator.setVisibility (hideSeparator ? View.GONE : View.VISIBLE);

        itemView.setOnClickListener (new VideoCommentClickListener (listener, position, comment));
        itemView.setOnLongClickListener (new VideoCommentLongClickListener (listener, position, comment));
    }
}
