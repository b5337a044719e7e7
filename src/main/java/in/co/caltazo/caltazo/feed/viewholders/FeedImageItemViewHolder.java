/*
 * Shows one image feed post in a RecyclerView row and sends its taps to a
 * FeedItemInteractionListener. The constructor looks up the child views once, and bindToRecycler
 * fills them from a FeedPost and attaches handlers that capture that post. A like tap first runs
 * toggleLike, which changes the FeedPost object itself, and then tells the listener, so a later
 * bind of the same object shows the new state.
 */
package in.co.caltazo.caltazo.feed.viewholders;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import in.co.caltazo.caltazo.AppConfiguration;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.core.data.models.feed.FeedPost;
import in.co.caltazo.caltazo.core.data.models.feed.Reaction;
import in.co.caltazo.caltazo.listeners.FeedItemInteractionListener;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;
import in.co.caltazo.caltazo.ui.widget.socialtextview.SocialTextView;
import in.co.caltazo.caltazo.ui.zoomhelper.ZoomHelper;
import in.co.caltazo.caltazo.util.DateTimeUtils;
import in.co.caltazo.caltazo.util.NumberFormatUtils;

import java.util.Objects;

public class FeedImageItemViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    public final Context context;
    public final FeedItemInteractionListener listener;

    public final ShapeableImageView profileImage;
    public final ResizableDrawableTextView authorName;
    public final TextView createdAt, likesCountText, commentsCountText, viewsCountText;

    public final ImageView menuButton, postImage;
    public final SocialTextView captionText;
    public final ImageButton likeButton, commentButton, shareButton;

    /**
     * Every listed id must exist in itemView, because a missing one leaves a null field that
     * bindToRecycler dereferences.
     */
    public  FeedImageItemViewHolder(@NonNull View itemView, FeedItemInteractionListener listener) {
        super(itemView);

        this.listener = listener;
        context = itemView.getContext();

        profileImage      = itemView.findViewById(R.id.pImage);
        authorName        = itemView.findViewById(R.id.pName);
        createdAt         = itemView.findViewById(R.id.pDate);
        likesCountText    = itemView.findViewById(R.id.postLikes);
        commentsCountText = itemView.findViewById(R.id.postComments);
        menuButton        = itemView.findViewById(R.id.postMenu);

        postImage = itemView.findViewById(R.id.postImage);

        // Registered once here rather than on each bind, because this ImageView is reused for
        // every post the holder shows.
        ZoomHelper.Companion.addZoomableView(postImage);

        captionText       = itemView.findViewById(R.id.postText);

        likeButton        = itemView.findViewById(R.id.imageButton_like);
        commentButton     = itemView.findViewById(R.id.imageButton_comment);
        shareButton       = itemView.findViewById(R.id.imageButton_share);
        viewsCountText    = itemView.findViewById(R.id.postViews);
    }

    /**
     * The liked state is read once from the self reaction, where any non-null code counts as
     * liked, and that one value drives both the count change and the reaction written at the end.
     * Example: 4 likes and no reaction become 5 likes, a filled icon, bold text and the LIKE code;
     * 1 like with a reaction becomes 0 likes, an outline icon, normal text and a null reaction.
     */
    public final void toggleLike(FeedPost post, ImageButton likeButton, TextView likesCountText) {
        boolean isLiked = post.get_selfReaction() != null;

        if (isLiked) {
            likeButton.setImageResource(R.drawable.icon_like_outline);
            post.decrementLikeCount();
        } else {
            likeButton.setImageResource(R.drawable.icon_like_filled);
            post.incrementLikeCount();
        }

        // custom text style handling based on like count
        likesCountText.setTypeface(
                null,
                (post.getLikesCount() != null && post.getLikesCount() > 0)
                        ? Typeface.BOLD
                        : Typeface.NORMAL
        );
        likesCountText.setText(String.format(CaltaZo.Companion.getLocale(), context.getString(R.string.feed_adapter_format_likes),
                NumberFormatUtils.format(Objects.requireNonNull(post.getLikesCount()))));

        // Update the reaction
        post.set_selfReaction(
                isLiked
                        ? null
                        : Reaction.LIKE.getCode()
        );
    }

    /**
     * Resets every view and click handler, so a recycled holder keeps nothing from its previous
     * post. The author, the creation date and all three counts must be non-null, or a
     * requireNonNull call or author.getName() throws.
     */
    public void bindToRecycler(final FeedPost post) {
        // Set user details
        final User author = post.getAuthor();
        authorName.setText(author.getName());
        // The current time is passed along with the creation time, so the text is computed against
        // the moment of binding.
        createdAt.setText(DateTimeUtils.microFormatDateWithStandardFormat(context, Objects.requireNonNull(post.getCreatedAt()).getTime(), System.currentTimeMillis()));

        // Set caption and the likes, comments and views counts
        captionText.setText(post.getCaption());
        likesCountText.setText(String.format(CaltaZo.Companion.getLocale(), context.getResources().getString(R.string.feed_adapter_format_likes),
                NumberFormatUtils.format(Objects.requireNonNull(post.getLikesCount()))));
        commentsCountText.setText(String.format(CaltaZo.Companion.getLocale(), context.getResources().getString(R.string.feed_adapter_format_comments),
                NumberFormatUtils.format(Objects.requireNonNull(post.getCommentsCount()))));
        viewsCountText.setText(String.format(CaltaZo.Companion.getLocale(), context.getResources().getString(R.string.feed_adapter_format_views),
                NumberFormatUtils.format(Objects.requireNonNull(post.getViewsCount()))));

        // Bold the likes count when the post has likes
        if (post.getLikesCount() > 0) {
            // Each state below is set in both branches, because a reused view would otherwise keep
            // the style, icon or visibility left by the previous post.
            likesCountText.setTypeface(null, Typeface.BOLD);
        } else {
            likesCountText.setTypeface(null, Typeface.NORMAL);
        }

        if (post.get_selfReaction() != null) {
            likeButton.setImageResource(R.drawable.icon_like_filled);
        } else {
            likeButton.setImageResource(R.drawable.icon_like_outline);
        }

        if (post.getMedia() != null) {
            postImage.setVisibility(View.VISIBLE);

            Glide.with(context)
                    .load(post.getMedia().url())
                    .placeholder(R.drawable.image_fallback)
                    .into(postImage);
        } else {
            // Clearing first stops a still-pending load for an earlier post from filling the view
            // after it is hidden.
            Glide.with(context).clear(postImage);
            postImage.setVisibility(View.GONE);
        }

        // With no profile picture the model is null, and Glide shows the placeholder, which is the
        // default picture.
        Glide.with(context)
                .load(author.getProfilePic() != null ? author.getProfilePic().url() : null)
                .placeholder(AppConfiguration.DEFAULT_PROFILE_PIC)
                .into(profileImage);

        // Boolean.TRUE.equals treats a null flag as false, and resource 0 removes the end
        // drawable.
        authorName.setCompoundDrawablesWithIntrinsicBounds(0, 0, Boolean.TRUE.equals(author.getHasBlueTick()) ? R.drawable.icon_blue_tick : 0, 0);

        // Set listeners
        authorName.setOnClickListener(v -> listener.openProfile(post));
        profileImage.setOnClickListener(v -> listener.openProfile(post));

        commentButton.setOnClickListener(v -> listener.openCommentsPane(post));
        // toggleLike works on this holder's own like button and count text; the screen sends the
        // new state on.
        likeButton.setOnClickListener(v -> {
            toggleLike(post, likeButton, likesCountText);
            // Called after the local toggle, so the listener receives the post with its reaction
            // and count already changed.
            listener.onLikeUnlikeClick(post);
        });
        shareButton.setOnClickListener(v -> listener.shareImagePost(post));
        menuButton.setOnClickListener(v -> listener.showOptionsMenu(post, v));

        postImage.setOnClickListener(v -> listener.openPost(post));
        likesCountText.setOnClickListener(v -> listener.openLikesPane(post));
        // The comment count opens the same pane as the comment button.
        commentsCountText.setOnClickListener(v -> listener.openCommentsPane(post));
    }
}
