/*
 * Callback contract between feed or shots items and the screen that hosts them. Items pass the
 * touched FeedPost, and for the options menu also an anchor view. The screen then opens profiles,
 * posts, panes, share flows or menus, and records views.
 */
package in.co.caltazo.caltazo.listeners;

import android.view.View;

import androidx.annotation.NonNull;

import in.co.caltazo.caltazo.core.data.models.feed.FeedPost;
import in.co.caltazo.caltazo.core.data.models.feed.PostType;

/**
 * What a feed card or a shots page asks of its screen when the user touches it.
 */
public interface FeedItemInteractionListener {

    // feed cards

    void openProfile(@NonNull FeedPost post);

    void openPost(@NonNull FeedPost post);

    void openCommentsPane(@NonNull FeedPost post);

    void openLikesPane(@NonNull FeedPost post);

    void sharePost(@NonNull FeedPost post);

    void shareImagePost(@NonNull FeedPost post);

    /**
     * The anchor is the view the options menu is shown against.
     */
    void showOptionsMenu(@NonNull FeedPost post, @NonNull View anchor);

    /**
     * A post came into view.
     */
    void onFeedPostView(@NonNull String postId, @NonNull PostType type);

    // shots pages

    void onProfileClick(String userId);

    /**
     * The page has already flipped the post's like state; the change is sent on.
     */
    void onLikeUnlikeClick(@NonNull FeedPost post);

    void onCommentClick(@NonNull FeedPost post);

    void onShareButtonClick(@NonNull FeedPost post);

    void onOptionsClick(@NonNull FeedPost post);

    void onSharesClick(@NonNull FeedPost post);
}
