/*
 * Shows one video feed post in a RecyclerView row and acts as a Toro player, so a Toro Container
 * decides when its video is created, played, paused and released. bindToRecycler fills the views,
 * stores the media URI and sets click handlers. The container later calls initialize, which builds
 * an ExoPlayerViewHelper for that URI, and then play, pause and release. Sound follows the global
 * AppConfiguration.isMediaMute flag: muteMedia and unmuteMedia write it, and bind, initialize and
 * wantsToPlay read it, so a choice made on one row carries over to later rows.
 */
package in.co.caltazo.caltazo.feed.viewholders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.imageview.ShapeableImageView;

import im.ene.toro.ToroPlayer;
import im.ene.toro.ToroUtil;
import im.ene.toro.exoplayer.ExoPlayerDispatcher;
import im.ene.toro.exoplayer.ExoPlayerViewHelper;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.media.VolumeInfo;
import im.ene.toro.widget.Container;
import im.ene.toro.widget.PressablePlayerSelector;

import in.co.caltazo.caltazo.AppConfiguration;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.core.data.models.feed.FeedPost;
import in.co.caltazo.caltazo.core.data.models.feed.Reaction;
import in.co.caltazo.caltazo.feed.TrackWatchTimeListener;
import in.co.caltazo.caltazo.listeners.FeedItemInteractionListener;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;
import in.co.caltazo.caltazo.ui.widget.socialtextview.SocialTextView;
import in.co.caltazo.caltazo.util.AudioFocusManager;
import in.co.caltazo.caltazo.util.DateTimeUtils;
import in.co.caltazo.caltazo.util.NumberFormatUtils;
import in.co.caltazo.caltazo.util.UIUtils;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import unnamed.SwitchClickListener;
import unnamed.AudioFocusListener;
import unnamed.VideoPlayerEventListener;
import unnamed.VolumeIndicatorAnimatorListener;

public class RecyclerVideoFeedViewHolderNew extends RecyclerView.ViewHolder implements ToroPlayer {

    public static final int VIEW_TYPE = 0;

    public final Context context;
    /**
     * May be null; it is only passed on to the player event listener.
     */
    public final TrackWatchTimeListener watchTimeListener;
    public final FeedItemInteractionListener listener;

    public final ResizableDrawableTextView authorName;
    public final TextView createdAt, likeCountText, commentCountText, viewsCountText;

    public final SocialTextView contentText;
    public final ImageButton likeButton, commentButton, shareButton, moreOptionsButton;
    public final ResizableDrawableTextView shotsLabel;

    public final ImageView volumeIcon;
    public ShapeableImageView imageViewAuthorProfilePic;
    public final PlayerView playerView;
    public final ProgressBar progressBar;

    public final VideoPlayerEventListener playerEventListener;

    /**
     * Built in initialize and set to null in release; every method that uses it checks for null
     * first, so null simply means no player exists.
     */
    public ExoPlayerViewHelper playerHelper;
    /**
     * Written by bindToRecycler and read when initialize builds the helper, so bindToRecycler
     * needs to run before initialize for the helper to get this post's video.
     */
    public Uri mediaUri;
    public final AudioFocusListener audioFocusListener;

    /**
     * Looks up the child views, styles the shots label, hides the volume icon, and creates the
     * audio focus and player event listeners that are reused for the holder's whole life.
     */
    public RecyclerVideoFeedViewHolderNew(@NonNull View itemView, @NonNull PressablePlayerSelector selector, FeedItemInteractionListener listener, @Nullable TrackWatchTimeListener watchTimeListener) {
        super(itemView);

        context = itemView.getContext();
        this.listener = listener;
        this.watchTimeListener = watchTimeListener;

        // casting ids from layout
        authorName = itemView.findViewById(R.id.authorName);
        createdAt = itemView.findViewById(R.id.createdAt);
        contentText = itemView.findViewById(R.id.postContent);

        likeCountText = itemView.findViewById(R.id.likeCountText);
        commentCountText = itemView.findViewById(R.id.commentCountText);
        likeButton = itemView.findViewById(R.id.imageButton_like);
        commentButton = itemView.findViewById(R.id.imageButton_comment);
        shareButton = itemView.findViewById(R.id.imageButton_share);
        moreOptionsButton = itemView.findViewById(R.id.imageButton_moreOptions);
        shotsLabel = itemView.findViewById(R.id.label_caltazo_shots);
        // The radius and stroke width are converted from dp to pixels for the screen density, and
        // the stroke width is rounded to a whole number of pixels.
        shotsLabel.setBackground(UIUtils.getRoundedBackground(Color.parseColor("#1A000000"), UIUtils.dpToPx(context, 12f), Color.parseColor("#F5F5F5"), Math.round(UIUtils.dpToPx(context, 1f))));

        volumeIcon = itemView.findViewById(R.id.imageView_volumeIndication);
        volumeIcon.setVisibility(View.GONE);

        imageViewAuthorProfilePic = itemView.findViewById(R.id.authorProfilePic);

        // Set the click listener for the FrameLayout
        FrameLayout videoLayout = itemView.findViewById(R.id.videoLayout);
        videoLayout.setOnClickListener(new SwitchClickListener(this, 17));

        playerView = itemView.findViewById(R.id.playerView);
        progressBar = itemView.findViewById(R.id.videoPlayer_progressBar);

        viewsCountText = itemView.findViewById(R.id.viewsCountText);

        // initialising audio focus listener and media player listener
        audioFocusListener = new AudioFocusListener(this, 1);
        // Created once, so each helper that initialize builds gets this same event listener.
        playerEventListener = new VideoPlayerEventListener(this, watchTimeListener);

        // With a selector, controls go through an ExoPlayerDispatcher tied to it and the built-in
        // controller is switched off; without one, the player view keeps its default controls.
        if (selector != null) {
            playerView.setControlDispatcher(new ExoPlayerDispatcher(selector, this));
            playerView.setUseController(false);
        }
    }

    /**
     * Shows the mute icon when isAutoHide is true and the unmute icon otherwise, then runs a 500
     * ms animation with VolumeIndicatorAnimatorListener attached; muteMedia passes true and
     * unmuteMedia passes false.
     */
    public final void showVolumeIndicator(boolean isAutoHide) {
        volumeIcon.setVisibility(View.VISIBLE);
        if (isAutoHide) {
            volumeIcon.setImageResource(R.drawable.ic_mute);
        } else {
            volumeIcon.setImageResource(R.drawable.ic_unmute);
        }
        volumeIcon.animate().setDuration(500).setListener(new VolumeIndicatorAnimatorListener(this)).start();
    }

    /**
     * Drops the current helper's volume to 0 when a helper exists, then sets the global flag so
     * later binds and new players start muted; with no helper, only the flag changes.
     */
    public final void muteMedia (boolean isShowIndicator) {
        if (isShowIndicator) {
            showVolumeIndicator(true);
        }

        if (playerHelper != null) {
            final VolumeInfo volumeInfo = new VolumeInfo(AppConfiguration.isMediaMute, 0f);
            playerHelper.setVolumeInfo(volumeInfo);
        }
        AppConfiguration.isMediaMute = true;
    }

    /**
     * Full volume is restored only when audio focus is granted and a helper exists, but the global
     * flag becomes false either way, so later rows still start unmuted after a refused focus
     * request.
     */
    public final void unmuteMedia (boolean isShowIndicator) {
        if (isShowIndicator) {
            showVolumeIndicator(false);
        }
        if (AudioFocusManager.INSTANCE.requestAudioFocus(context, audioFocusListener) && playerHelper != null) {
            final VolumeInfo volumeInfo = new VolumeInfo(false, 1f);
            playerHelper.setVolumeInfo(volumeInfo);
        }

        AppConfiguration.isMediaMute = false;
    }

    /**
     * Works like the image row's toggleLike but on this holder's own views. Example: a liked post
     * with 1 like ends at 0 likes, an outline icon, normal text and a null reaction; an unliked
     * post with 0 likes ends at 1 like, a filled icon, bold text and the LIKE code.
     */
    public final void toggleLike(FeedPost post) {
        final boolean isLiked = post.get_selfReaction() != null;

        if (isLiked) {
            likeButton.setImageResource(R.drawable.icon_like_outline);
            post.decrementLikeCount();
        } else {
            likeButton.setImageResource(R.drawable.icon_like_filled);
            post.incrementLikeCount();
        }

        // Custom text style handling based on like count
        likeCountText.setTypeface(
                null,
                (post.getLikesCount() != null && post.getLikesCount() > 0)
                        ? Typeface.BOLD
                        : Typeface.NORMAL
        );
        likeCountText.setText(String.format(CaltaZo.Companion.getLocale(), context.getString(R.string.feed_adapter_format_likes),
                NumberFormatUtils.format(Objects.requireNonNull(post.getLikesCount()))));

        // Update the reaction

        post.set_selfReaction(
                isLiked
                        ? null
                        : Reaction.LIKE.getCode()
        );
    }


    /**
     * The post must carry media, an author, a creation date and all three counts, or a
     * requireNonNull call or the author lookup throws. No video loads here, since the URI waits
     * for initialize, and the handlers set below replace those from any earlier post.
     */
    public void bindToRecycler(final FeedPost post) {
        // Set author details like profile pic, name, content, etc.
        final User author = post.getAuthor();

        Glide.with(context)
                .load(author.getProfilePic() != null ? author.getProfilePic().url() : null)
                .placeholder(AppConfiguration.DEFAULT_PROFILE_PIC)
                .into(imageViewAuthorProfilePic);
        authorName.setText(author.getName());

        mediaUri = Uri.parse(Objects.requireNonNull(post.getMedia()).url());
        createdAt.setText(DateTimeUtils.microFormatDateWithStandardFormat(context, Objects.requireNonNull(post.getCreatedAt()).getTime(), System.currentTimeMillis()));
        contentText.setText(post.getCaption());

        // Update counts based on the post model
        commentCountText.setText(String.format(CaltaZo.Companion.getLocale(), context.getString(R.string.feed_adapter_format_comments),
                NumberFormatUtils.format(Objects.requireNonNull(post.getCommentsCount()))));
        likeCountText.setText(String.format(CaltaZo.Companion.getLocale(), context.getString(R.string.feed_adapter_format_likes),
                NumberFormatUtils.format(Objects.requireNonNull(post.getLikesCount()))));
        viewsCountText.setText(String.format(CaltaZo.Companion.getLocale(), context.getString(R.string.feed_adapter_format_views),
                NumberFormatUtils.format(Objects.requireNonNull(post.getViewsCount()))));

        // Custom UI handling for likes count text
        likeCountText.setTypeface(
                null,
                (post.getLikesCount() != null && post.getLikesCount() > 0)
                        ? Typeface.BOLD
                        : Typeface.NORMAL
        );

        // Set the like button state based on post
        likeButton.setImageResource(post.get_selfReaction() != null ? R.drawable.icon_like_filled : R.drawable.icon_like_outline);
        likeCountText.setOnClickListener(v2 -> listener.openLikesPane(post));

        // Handle author blue tick
        if (Boolean.TRUE.equals(author.getHasBlueTick())) {
            authorName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_blue_tick, 0);
        } else {
            // Cleared explicitly because the holder may last have shown an author with a tick.
            authorName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // Set click listeners for default actions (like clicking on author, video, comments, etc.)
        View.OnClickListener authorClickListener = v -> {
            listener.openProfile(post);
        };

        // The picture and the name share one listener that opens the author's profile.
        imageViewAuthorProfilePic.setOnClickListener(authorClickListener);
        authorName.setOnClickListener(authorClickListener);

        playerView.setOnClickListener(v -> {
            // Taps on the player view and on the shots label both open the full post.
            listener.openPost(post);
        });

        shotsLabel.setOnClickListener(v -> {
            listener.openPost(post);
        });

        // Reapplies the global mute state without flashing the icon. A helper left over from
        // earlier playback gets the matching volume, and the unmute path asks for audio focus
        // again.
        if (!AppConfiguration.isMediaMute) {
            unmuteMedia(false);
        } else {
            muteMedia(false);
        }

        // Set listeners for buttons (like, comment, share, more options)
        likeButton.setOnClickListener(v -> {
            toggleLike(post);
            // Runs after the local toggle, so the listener sees the post already changed.
            listener.onLikeUnlikeClick(post);
        });

        commentButton.setOnClickListener(v -> {
            listener.openCommentsPane(post);
        });

        commentCountText.setOnClickListener(v -> {
            listener.openCommentsPane(post);
        });

        shareButton.setOnClickListener(v -> {
            listener.sharePost(post);
        });

        moreOptionsButton.setOnClickListener(v -> {
            listener.showOptionsMenu(post, v);
        });
    }

    @Override
    @NonNull
    public PlaybackInfo getCurrentPlaybackInfo() {
        // With no helper, a fresh PlaybackInfo is returned, so a released or never-built player
        // reports a default state.
        return playerHelper != null ? playerHelper.getLatestPlaybackInfo() : new PlaybackInfo();
    }

    @Override
    public int getPlayerOrder() {
        // Toro orders players by this value; it is RecyclerView.NO_POSITION (-1) while the
        // position is not known, for example during pending adapter updates.
        return getAdapterPosition();
    }

    // ToroPlayer interface methods
    @Override
    public void initialize(@NonNull Container container, @NonNull PlaybackInfo playbackInfo) {
        // A helper already in place is kept, so repeated initialize calls do not rebuild it; after
        // release, a new one is made from the latest mediaUri.
        if (this.playerHelper == null) {
            this.playerHelper = new ExoPlayerViewHelper(this, mediaUri, "mp4", CaltaZo.exoCreator);
            this.playerHelper.addPlayerEventListener(playerEventListener);
        }

        // Only the volume part of the given playback info is replaced: mute comes from the global
        // flag and the level is 1.
        final VolumeInfo volumeInfo = new VolumeInfo(AppConfiguration.isMediaMute, 1f);
        playbackInfo.setVolumeInfo(volumeInfo);

        this.playerHelper.initialize(container, playbackInfo);
    }

    @Override
    public boolean isPlaying() {
        return playerHelper != null && playerHelper.isPlaying();
    }

    @Override
    public void pause() {
        if (playerHelper == null) return;
        playerHelper.pause();
    }

    @Override
    public void play() {
        if (playerHelper == null) return;
        // Any exception while starting is logged and not rethrown, so it never propagates to the
        // container.
        try {
            playerHelper.play();

            if (getOldPosition() > -1) {
                playerView.getPlayer().seekTo(getOldPosition());
                playerView.getPlayer().setRepeatMode(ExoPlayer.REPEAT_MODE_ALL);
            }
        } catch (Exception e) {
            Log.e("RecyclerVideoFeedViewHolderNew", "Some error occurred during play()", e);
        }
    }

    @Override
    public void release() {
        // Nulling the helper lets the next initialize build a fresh one and turns the other
        // playback calls into no-ops until then.
        if (playerHelper == null) return;
        playerHelper.release();
        playerHelper = null;
    }

    @NotNull
    @Override
    public String toString() {
        return "ExoPlayer{" + hashCode() + " " + this.getAdapterPosition() + "}";
    }

    @Override
    public boolean wantsToPlay() {
        // Plays only when mostly visible; audio focus is requested only when the media is not muted.
        boolean isOK = true;
        // Focus is requested on every check while unmuted, so a muted row never takes audio focus.
        if (!AppConfiguration.isMediaMute) {
            isOK = AudioFocusManager.INSTANCE.requestAudioFocus(context, audioFocusListener);
        }

        // visibleAreaOffset gives the visible fraction of the row. Example: a row 90% visible with
        // focus granted wants to play, while a row 80% visible never does, whatever the focus
        // result.
        return ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= 0.85 && isOK;
    }

    @NonNull
    @Override
    public View getPlayerView() {
        return playerView;
    }
}
