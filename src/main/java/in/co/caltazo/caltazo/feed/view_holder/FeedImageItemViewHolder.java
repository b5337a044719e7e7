/*
 * Binds one feed post that may carry an image to a recycled row: poster name, category,
 * verification badge, relative date, text, counts, like state, post image and profile picture. The
 * constructor looks up the views once and makes the post image zoomable. bindToRecycler then sets
 * each piece of state on every call, since the holder is reused for other posts. The taps it wires
 * are forwarded to the FeedItemInteractionListener given at construction, with the post or its
 * author as argument.
 */
package in.co.caltazo.caltazo.feed.view_holder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.core.aws.AWSUtils;
import in.co.caltazo.caltazo.core.data.enums.UserCategory;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.feed.models.FeedPostItemKt;
import in.co.caltazo.caltazo.listeners.FeedItemInteractionListener;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;
import in.co.caltazo.caltazo.ui.widget.socialtextview.SocialTextView;
import in.co.caltazo.caltazo.ui.zoomhelper.ZoomHelper;
import in.co.caltazo.caltazo.util.DateTimeUtils;
import in.co.caltazo.caltazo.util.NumberFormatUtils;
import in.co.caltazo.caltazo.util.ProfilePicUtils;

public class FeedImageItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Receives every click wired in bindToRecycler; the lambdas call it without a null check, so
     * it must be non-null by the time a row is tapped.
     */
    public final FeedItemInteractionListener listener;

    public final Context context;
    public CircleImageView profileImage;
    public ResizableDrawableTextView nameText;
    public TextView categoryText;
    public TextView dateText;
    public ImageView menuView;
    public TextView viewsText;

    public TextView likesText;
    public TextView commentsText;

    public ImageButton likeButton;
    public ImageButton commentButton;
    public ImageButton shareButton;

    public ImageView postImageView;
    public SocialTextView postTextView;

    public final SessionV2 session;
    public final User user;

    public FeedImageItemViewHolder(@NonNull View itemView, SessionV2 session, User user, FeedItemInteractionListener listener) {
        super(itemView);
        this.listener = listener;
        context = itemView.getContext();
        this.session = session;
        this.user = user;

        profileImage = itemView.findViewById(R.id.pImage);
        nameText = itemView.findViewById(R.id.pName);
        categoryText = itemView.findViewById(R.id.pCategory);
        menuView = itemView.findViewById(R.id.postMenu);
        postImageView = itemView.findViewById(R.id.postImage);
        // Registered once per holder, since the same ImageView is reused across binds.
        ZoomHelper.Companion.addZoomableView(postImageView);
        postTextView = itemView.findViewById(R.id.postText);
        dateText = itemView.findViewById(R.id.pDate);
        likeButton = itemView.findViewById(R.id.imageButton_like);
        likesText = itemView.findViewById(R.id.postLikes);
        commentsText = itemView.findViewById(R.id.postComments);
        commentButton = itemView.findViewById(R.id.imageButton_comment);
        shareButton = itemView.findViewById(R.id.imageButton_share);

        ConstraintLayout feedInsightsLayout = itemView.findViewById(R.id.postInsights);
        LinearLayout engagementLayout = itemView.findViewById(R.id.postEngagementLayout);
        View divider = itemView.findViewById(R.id.divider);
        viewsText = itemView.findViewById(R.id.postViews);

    }

    public void bindToRecycler(FeedPostItemKt feedPost){
        // This local shadows the user field, so the name, badge and profile-click code below
        // refers to the post's author, not the user passed to the constructor.
        User user = feedPost.getPostedBy();

        nameText.setText(user.getName());
        categoryText.setText(UserCategory.Companion.getDisplayString(feedPost.getPostedBy().getCategory()));

        // Converts the ISO creation date to a timestamp and formats it against the current time,
        // so the same post can show different text on a later bind.
        dateText.setText(DateTimeUtils.microFormatDateWithStandardFormat(context, DateTimeUtils.getTimeStampFromISODate(feedPost.getCreatedAt()), System.currentTimeMillis()));

        postTextView.setText(feedPost.getPostText());

        // Each count is first shortened by NumberFormatUtils and then placed into its localized
        // format string using the app locale.
        likesText.setText(String.format(CaltaZo.getLocale(), context.getResources().getString(R.string.feed_adapter_format_likes), NumberFormatUtils.format(feedPost.getLikeCount())));
        commentsText.setText(String.format(CaltaZo.getLocale(), context.getResources().getString(R.string.feed_adapter_format_comments), NumberFormatUtils.format(feedPost.getCommentCount())));
        viewsText.setText(String.format(CaltaZo.getLocale(), context.getResources().getString(R.string.feed_adapter_format_views), NumberFormatUtils.format(feedPost.getCountPostViews())));

        // Typeface and icon are set in both branches because a recycled holder would otherwise
        // keep the previous post's state.
        if(feedPost.getLikeCount() > 0){
            likesText.setTypeface(null, Typeface.BOLD);
        } else {
            likesText.setTypeface(null, Typeface.NORMAL);
        }

        if(feedPost.isLikedByMe()){
            likeButton.setImageResource(R.drawable.icon_like_filled);
        } else {
            likeButton.setImageResource(R.drawable.icon_like_outline);
        }

        // With no content URL, the pending Glide load is cleared and the view hidden, so a
        // recycled row neither shows nor later receives an earlier post's image.
        if(feedPost.getInteractiveContentUrl() != null){
            postImageView.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(AWSUtils.convertToCDNUrl(feedPost.getInteractiveContentUrl()))
                    .placeholder(R.drawable.image_fallback)
                    .into(postImageView);
        } else {
            Glide.with(context).clear(postImageView);
            postImageView.setVisibility(View.GONE);
        }

        // The placeholder is chosen from the author's category and shows while the picture loads.
        Glide.with(context)
                .load(AWSUtils.convertToCDNUrl(feedPost.getPostedBy().getProfilePic()))
                .placeholder(ProfilePicUtils.getDefaultProfilePicForCategory(feedPost.getPostedBy().getCategory()))
                .into(profileImage);

        // The badge goes at the end of the name; all zeros remove any badge left from an earlier
        // bind.
        if(user.getIsUserAccountVerified()){
            nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_verified_profile, 0);
        } else {
            nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // Listeners are replaced on every bind so they capture the current post and author rather
        // than those from an earlier bind.
        nameText.setOnClickListener(v -> listener.onNameClicked(user));
        profileImage.setOnClickListener(v -> listener.onProfilePicCliked(user));
        commentButton.setOnClickListener(v -> listener.onCommentClicked(feedPost));
        likeButton.setOnClickListener(v -> listener.onLikeClicked(feedPost));
        shareButton.setOnClickListener(v -> listener.onShareClicked(feedPost));
        // The menu view is passed along with the post, so the listener gets the view that was
        // tapped.
        menuView.setOnClickListener(v -> listener.onMenuClicked(feedPost, menuView));
        postImageView.setOnClickListener(v -> listener.onImageClicked(feedPost));
        // Both count labels lead to the same stats callback.
        likesText.setOnClickListener(v -> listener.onStatsClicked(feedPost));
        commentsText.setOnClickListener(v -> listener.onStatsClicked(feedPost));
    }

}
