/*
 * Handles post actions for any list screen. A subclass supplies a context, a fragment manager, and
 * optionally the item list and adapter, plus repositories. Changes are written onto the FeedPost
 * object itself. notifyChanged then finds that post in getMutableItemList and redraws its row.
 * Server work runs through launch on getScope: the context's lifecycle scope, or GlobalScope
 * otherwise. Share counting and view reporting are skipped when getFeedRepository returns null.
 * Whether a post is the user's own comes from activeUser, which walks the context chain up to a
 * BaseActivity.
 */
package in.co.caltazo.caltazo.feed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import in.co.caltazo.caltazo.BaseActivity;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.Analytics;
import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.core.data.api.volley.PostFeedAPI;
import in.co.caltazo.caltazo.core.data.models.Session;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.core.data.models.feed.FeedPost;
import in.co.caltazo.caltazo.core.data.models.feed.PostType;
import in.co.caltazo.caltazo.core.data.models.feed.Reaction;
import in.co.caltazo.caltazo.core.data.repositories.FeedRepository;
import in.co.caltazo.caltazo.core.data.repositories.FriendshipRepository;
import in.co.caltazo.caltazo.feed.create_post.EditPostCaptionDialogFragment;
import in.co.caltazo.caltazo.feed.external_share.ExternalPostShareDialogFragment;
import in.co.caltazo.caltazo.feed.feedcomment.CommentsAndRepliesBottomSheetDialogFragment;
import in.co.caltazo.caltazo.feed.models.FeedPostItemKt;
import in.co.caltazo.caltazo.listeners.FeedItemInteractionListener;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.ui.baserecycler.model.ListItem;
import in.co.caltazo.caltazo.ui.ugcreport.ReportContentDialog;
import in.co.caltazo.caltazo.util.IntentUtils;
import in.co.caltazo.caltazo.util.NumberFormatUtils;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import unnamed.FeedItemClickListener;
import unnamed.FeedLikeActionKt;
import unnamed.FeedPostViewLambdaKt;
import unnamed.SharePostLambda;
import unnamed.deleteFeedPostContinuation;

/**
 * What a screen showing posts does when one is touched: open the author, the post, its comments or
 * likes, share it, like it, and edit, delete or report it from its menu. The screen gives the list
 * and adapter the posts sit in, so a change shows at once.
 */
public abstract class FeedInteractionListenerImpl implements FeedItemInteractionListener {

    /**
     * Every action calls this. Subclasses that return requireContext throw if an action arrives
     * after their fragment has detached.
     */
    @NonNull
    public abstract Context getContext();

    @NonNull
    public abstract FragmentManager getFragmentManager();

    /**
     * When this returns null, post changes still apply to the objects but no row is redrawn.
     */
    @Nullable
    public abstract RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter();

    /**
     * This list is used only to find a post's position with indexOf, which compares using equals.
     */
    @Nullable
    public abstract List<ListItem> getMutableItemList();

    /**
     * Screens that like, share, delete or count views of posts give their repository.
     */
    public FeedRepository getFeedRepository() {
        // Returning null turns off share counting and view reporting, because both check for null
        // before launching.
        return null;
    }

    public FriendshipRepository getFriendshipRepository() {
        return null;
    }

    /**
     * The screen's lifecycle scope when the context has one.
     */
    @NonNull
    public CoroutineScope getScope() {
        // Work launched in a lifecycle scope is cancelled when the owner is destroyed, but work in
        // GlobalScope is not. Both fragments override this to return their own lifecycleScope.
        Context context = getContext();
        if (context instanceof LifecycleOwner) {
            return LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) context);
        }
        return GlobalScope.INSTANCE;
    }

    private void launch(@NonNull kotlin.jvm.functions.Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> block) {
        // Coroutines start immediately and run with the scope's own context, because the added
        // context is empty.
        BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    private int positionOf(@NonNull FeedPost post) {
        List<ListItem> items = getMutableItemList();
        // Returns -1 when there is no list or the post is not in it. notifyChanged then does
        // nothing.
        return items == null ? -1 : items.indexOf(post);
    }

    private void notifyChanged(@NonNull FeedPost post) {
        int position = positionOf(post);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = getAdapter();
        if (position >= 0 && adapter != null) adapter.notifyItemChanged(position);
    }

    @Nullable
    private User activeUser() {
        Context context = getContext();
        // A Hilt fragment's context wraps its activity.
        while (context instanceof ContextWrapper && !(context instanceof BaseActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Returns null when no BaseActivity is found in the chain. That hides the share dialog,
        // and isOwnPost then treats every post as someone else's.
        return context instanceof BaseActivity ? ((BaseActivity) context).getActiveUser() : null;
    }

    // ------------------------------------------------------------------ open

    @Override
    public void openProfile(@NonNull FeedPost post) {
        Analytics.INSTANCE.feedPostOpenAuthorProfile();
        // The embedded author object takes precedence, and authorId is used only when it is
        // absent.
        onProfileClick(post.getAuthor() != null ? post.getAuthor().getId() : post.getAuthorId());
    }

    @Override
    public void onProfileClick(String userId) {
        // A post with no author id opens nothing.
        if (userId == null) return;
        getContext().startActivity(IntentUtils.getProfileIntent(getContext(), userId));
    }

    @Override
    public void openPost(@NonNull FeedPost post) {
        PostDetailsActivity.start(getContext(), post);
    }

    @Override
    public void openCommentsPane(@NonNull FeedPost post) {
        // A null comment count is passed as 0. Comments count as enabled unless the flag is
        // exactly false, so null means enabled.
        CommentsAndRepliesBottomSheetDialogFragment dialog = CommentsAndRepliesBottomSheetDialogFragment.Companion.showForComments(
                getFragmentManager(),
                post.get_id(),
                post.getCommentsCount() != null ? post.getCommentsCount() : 0L,
                !Boolean.FALSE.equals(post.getAreCommentsEnabled()));
        // The card's count follows the comments made or deleted in the pane.
        dialog.setListenerOnCommentCountUpdate(commentCount -> {
            post.setCommentsCount((int) commentCount);
            notifyChanged(post);
        });
    }

    @Override
    public void onCommentClick(@NonNull FeedPost post) {
        openCommentsPane(post);
    }

    @Override
    public void openLikesPane(@NonNull FeedPost post) {
        new LikesBottomSheet(post.get_id()).show(getFragmentManager(), null);
    }

    // ------------------------------------------------------------------ share

    /**
     * Opens the share choices for the post and counts the share.
     */
    public void onFeedItemShareExternalClick(@NonNull FeedPost post) {
        // The share dialog needs the active user, but the share is counted whether or not the
        // dialog opened.
        User user = activeUser();
        if (user != null) {
            ExternalPostShareDialogFragment.Companion.newInstance(user, post).show(getFragmentManager(), null);
        }
        if (getFeedRepository() != null) {
            SharePostLambda share = new SharePostLambda(this, post.get_id());
            launch((scope, continuation) -> share.invoke(continuation));
        }
    }

    /**
     * All four share entry points lead to the same dialog and the same count.
     */
    @Override
    public void sharePost(@NonNull FeedPost post) {
        onFeedItemShareExternalClick(post);
    }

    @Override
    public void shareImagePost(@NonNull FeedPost post) {
        onFeedItemShareExternalClick(post);
    }

    @Override
    public void onShareButtonClick(@NonNull FeedPost post) {
        onFeedItemShareExternalClick(post);
    }

    @Override
    public void onSharesClick(@NonNull FeedPost post) {
        onFeedItemShareExternalClick(post);
    }

    // ------------------------------------------------------------------ like and view

    /**
     * Likes or un-likes the post on the server; the listener gets the reaction or the error.
     */
    public void onFeedItemLikeClick(@NonNull FeedPost post, @NonNull OnCompleteListener<Object> onCompleteListener) {
        // Nothing is changed locally here. Callers flip the like state first and use
        // onCompleteListener to react to the result.
        launch((scope, continuation) -> FeedLikeActionKt.feedLikeAction(this, post, onCompleteListener, continuation));
    }

    /**
     * As above; onFailure runs when the server did not take the like.
     */
    public void onFeedItemLikeClick(@NonNull FeedPost post, @NonNull Function0<Unit> onFailure) {
        // The returned data is ignored, and onFailure runs only when an error is reported.
        onFeedItemLikeClick(post, (data, error) -> {
            if (error != null) onFailure.invoke();
        });
    }

    public void onFeedShotsItemLikeClick(@NonNull FeedPost post, @NonNull Function0<Unit> onFailure) {
        onFeedItemLikeClick(post, onFailure);
    }

    /**
     * Grid tiles of the older post model: liked through the v21 endpoint, which answers with the
     * new count and state.
     */
    public void onFeedShotsItemLikeClick(@NonNull FeedPostItemKt post, @NonNull ImageView likeIcon, @NonNull TextView likeCount, @Nullable Session session) {
        // A tile without an id sends no request.
        if (post.getId() == null) return;
        new PostFeedAPI(getContext()).likePost(post.getId(), (pid, likes, liked) -> {
            // The tile changes only after the server answers, using the count and state it
            // returns. A reply missing either value leaves the tile as it was.
            if (likes == null || liked == null) return;
            post.setLikeCount(likes.longValue());
            post.setLikedByMe(liked);
            likeIcon.setImageResource(liked ? R.drawable.icon_like_filled : R.drawable.icon_like_outline);
            likeCount.setText(String.format(CaltaZo.Companion.getLocale(),
                    getContext().getString(R.string.feed_adapter_format_likes), NumberFormatUtils.format(likes)));
        });
    }

    @Override
    public void onLikeUnlikeClick(@NonNull FeedPost post) {
        // The page flipped the like already; a refused like is flipped back.
        onFeedItemLikeClick(post, () -> {
            // This reads the state after the page's optimistic flip and reverses it. Example: the
            // page showed 8 likes as liked; on failure the count goes back to 7 and the reaction
            // to null.
            boolean liked = post.get_selfReaction() != null;
            if (liked) post.decrementLikeCount();
            else post.incrementLikeCount();
            post.set_selfReaction(liked ? null : Reaction.LIKE.getCode());
            notifyChanged(post);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onFeedPostView(@NonNull String postId, @NonNull PostType type) {
        // When markViewed returns false, neither the analytics event nor the server view is
        // recorded.
        if (!FeedPostAnalyticsManager.markViewed(postId)) return;
        Analytics.INSTANCE.feedPostView();
        if (getFeedRepository() != null) {
            launch((scope, continuation) -> FeedPostViewLambdaKt.onFeedPostView(this, postId, continuation));
        }
    }

    // ------------------------------------------------------------------ post menu

    @Override
    public void showOptionsMenu(@NonNull FeedPost post, @NonNull View anchor) {
        PopupMenu popupMenu = new PopupMenu(getContext(), anchor);
        popupMenu.inflate(R.menu.feed_post_menu);
        // The post's author sees edit and delete; everyone else sees only report.
        boolean own = isOwnPost(post);
        Menu menu = popupMenu.getMenu();
        menu.findItem(R.id.feed_pop_edit).setVisible(own);
        menu.findItem(R.id.feed_pop_delete).setVisible(own);
        menu.findItem(R.id.feed_pop_report).setVisible(!own);
        popupMenu.setOnMenuItemClickListener(item -> onPostMenuItemClick(item.getItemId(), post));
        popupMenu.show();
    }

    @Override
    public void onOptionsClick(@NonNull FeedPost post) {
        boolean own = isOwnPost(post);
        // ids and titles are parallel arrays, so which indexes both. For the author, choosing the
        // second entry deletes the post.
        int[] ids = own ? new int[]{R.id.feed_pop_edit, R.id.feed_pop_delete} : new int[]{R.id.feed_pop_report};
        CharSequence[] titles = own
                ? new CharSequence[]{getContext().getString(R.string.feed_post_menu_edit), getContext().getString(R.string.feed_post_menu_delete)}
                : new CharSequence[]{getContext().getString(R.string.feed_post_menu_report)};
        new AlertDialog.Builder(getContext())
                .setItems(titles, (dialog, which) -> onPostMenuItemClick(ids[which], post))
                .show();
    }

    private boolean isOwnPost(@NonNull FeedPost post) {
        User user = activeUser();
        String authorId = post.getAuthor() != null ? post.getAuthor().getId() : post.getAuthorId();
        // With no active user, no post counts as the user's own.
        return user != null && user.getId().equals(authorId);
    }

    private boolean onPostMenuItemClick(int itemId, @NonNull FeedPost post) {
        // The position is taken when the menu item is chosen and passed on to the delete
        // confirmation.
        int position = positionOf(post);
        if (itemId == R.id.feed_pop_edit) {
            EditPostCaptionDialogFragment.Companion.newInstance(post, (edited, error) -> {
                // Only the caption is copied from the edited result, and a failed or empty edit
                // changes nothing.
                if (error != null || edited == null) return;
                Analytics.INSTANCE.editFeedPostSuccess();
                post.setCaption(edited.getCaption());
                notifyChanged(post);
            }).show(getFragmentManager(), null);
        } else if (itemId == R.id.feed_pop_delete) {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.feed_delete_item_alert_dialog_title)
                    .setMessage(R.string.feed_delete_item_alert_dialog_message)
                    .setPositiveButton(R.string.feed_delete_item_alert_dialog_positive_button_text,
                            new FeedItemClickListener(position, post, this))
                    .setNegativeButton(R.string.feed_delete_item_alert_dialog_negative_button_text, null)
                    .show();
        } else if (itemId == R.id.feed_pop_report) {
            Analytics.INSTANCE.feedPostReport();
            ReportContentDialog.display(getContext(), ReportContentDialog.ContentType.FEED_POST, post.get_id(), getFragmentManager());
        } else {
            // Returning false tells the popup this item was not handled here.
            return false;
        }
        return true;
    }

    /**
     * Deletes the post on the server, then takes it out of the list at position.
     */
    public void deleteFeedPost(@NonNull FeedPost post, int position) {
        // The position given here is the one captured when the menu item was chosen.
        launch(new deleteFeedPostContinuation(this, post, position));
    }
}
