/*
 * Binds one video feed post to its row and acts as a Toro player, so the surrounding container
 * decides when the row's video is set up, played, paused and released. bindToRecycler fills the
 * author, text, counts and click handlers and stores the CDN video URI, which initialize later
 * hands to a lazily created ExoPlayerViewHelper. Mute state lives in the shared static
 * AppConfiguration.isMediaMute, so toggling it on one row changes the starting volume for every
 * row set up or bound afterwards. Unmuting and wantsToPlay both go through AudioFocusManager with
 * this holder's focus listener.
 */
package in.co.caltazo.caltazo.feed.view_holder;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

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
import in.co.caltazo.caltazo.core.aws.AWSUtils;
import in.co.caltazo.caltazo.core.data.enums.UserCategory;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.feed.TrackWatchTimeListener;
import in.co.caltazo.caltazo.feed.models.FeedPostItemKt;
import in.co.caltazo.caltazo.listeners.FeedItemInteractionListener;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;
import in.co.caltazo.caltazo.ui.widget.socialtextview.SocialTextView;
import in.co.caltazo.caltazo.util.AudioFocusManager;
import in.co.caltazo.caltazo.util.DateTimeUtils;
import in.co.caltazo.caltazo.util.NumberFormatUtils;
import in.co.caltazo.caltazo.util.ProfilePicUtils;
import in.co.caltazo.caltazo.util.UIUtils;

import org.jetbrains.annotations.NotNull;

import unnamed.VideoFeedAudioFocusListener;

/**
 * Toro calls initialize, play, pause and release on this holder; playerHelper is null before the
 * first initialize and after each release, and every playback method checks for that.
 */
public class RecyclerVideoFeedViewHolderNew extends RecyclerView.ViewHolder
        implements ToroPlayer {

    public static final int DEFAULT_POSITION = 0;
    public final Context context;
    public final SessionV2 session;
    public final FeedItemInteractionListener interactionListener;
    public CircleImageView mAuthorProfilePic;
    public ResizableDrawableTextView authorName;
    public TextView authorCategory;
    public SocialTextView postContent;
    public TextView createdAtText;
    public PlayerView playerView;
    public Uri videoUri;
    public ExoPlayerViewHelper playerHelper;
    public ProgressBar progressBar;
    public ImageView volumeIndicator;
    public TextView likeCountText;
    public TextView commentCountText;
    public TextView viewsCountText;
    public ImageButton likeButton;
    public ImageButton commentButton;
    public ImageButton shareButton;
    public ImageButton moreOptionsButton;
    public ResizableDrawableTextView caltazoShotsLabel;
    /**
     * May be null, in which case play-start events are not reported anywhere.
     */
    @Nullable
    public final TrackWatchTimeListener watchTimeListener;

    /**
     * Created once per holder and passed to each audio focus request, so the same listener object
     * is used for every request this row makes.
     */
    public final VideoFeedAudioFocusListener audioFocusListener;

    public RecyclerVideoFeedViewHolderNew(@NonNull View itemView, @NonNull PressablePlayerSelector selector,
                                          SessionV2 session, FeedItemInteractionListener interactionListener,
                                          @Nullable TrackWatchTimeListener watchTimeListener) {
        super(itemView);
        context = itemView.getContext();
        this.session = session;
        this.interactionListener = interactionListener;
        this.watchTimeListener = watchTimeListener;
        authorName = itemView.findViewById(R.id.authorName);
        authorCategory = itemView.findViewById(R.id.authorCategory);
        createdAtText = itemView.findViewById(R.id.createdAt);
        postContent = itemView.findViewById(R.id.postContent);
        likeCountText = itemView.findViewById(R.id.likeCountText);
        commentCountText = itemView.findViewById(R.id.commentCountText);
        likeButton = itemView.findViewById(R.id.imageButton_like);
        commentButton = itemView.findViewById(R.id.imageButton_comment);
        shareButton = itemView.findViewById(R.id.imageButton_share);
        moreOptionsButton = itemView.findViewById(R.id.imageButton_moreOptions);
        caltazoShotsLabel = itemView.findViewById(R.id.label_caltazo_shots);

        // The label background is built from two parsed colors, a 12 dp value converted to pixels,
        // and a 1 dp value rounded to a whole pixel count.
        caltazoShotsLabel.setBackground(UIUtils.getRoundedBackground(
                Color.parseColor("#1A000000"),
                UIUtils.dpToPx(context, 12f),
                Color.parseColor("#F5F5F5"),
                Math.round(UIUtils.dpToPx(context, 1f))));

        volumeIndicator = itemView.findViewById(R.id.imageView_volumeIndication);
        volumeIndicator.setVisibility(View.GONE);

        mAuthorProfilePic = itemView.findViewById(R.id.authorProfilePic);

        // Only looked up here; no listener or state is attached to it in this class.
        MaterialButton followButton = itemView.findViewById(R.id.followButton);

        // Tapping the video toggles mute
        itemView.findViewById(R.id.videoLayout).setOnClickListener(v -> {
            // Reads the shared flag rather than per-row state, so a tap flips mute for the whole
            // feed and shows the indicator for the new state.
            if (AppConfiguration.isMediaMute) {
                unmute(true);
            } else {
                mute(true);
            }
        });

        playerView = itemView.findViewById(R.id.playerView);
        progressBar = itemView.findViewById(R.id.videoPlayer_progressBar);
        viewsCountText = itemView.findViewById(R.id.viewsCountText);

        audioFocusListener = new VideoFeedAudioFocusListener(this);

        // When a selector is supplied, player control events are routed through it and the
        // built-in playback controls are hidden.
        if (selector != null) {
            playerView.setControlDispatcher(new ExoPlayerDispatcher(selector, this));
            playerView.setUseController(false);
        }
    }


    /**
     * Attached to each new playerHelper in initialize; it drives the progress bar and the
     * watch-time report.
     */
    public final ToroPlayer.EventListener eventListener = new ToroPlayer.EventListener() {
        @Override
        public void onPlaying() {
            if (watchTimeListener != null) {
                // Duration falls back to 0 when the view has no player attached yet.
                long totalDuration = playerView != null && playerView.getPlayer() != null ?
                        playerView.getPlayer().getDuration() : 0;
                // Reports the row's adapter position, the wall-clock start time in milliseconds
                // and the duration.
                watchTimeListener.onPlayVideo(
                        getAdapterPosition(), System.currentTimeMillis(), totalDuration
                );
            }
            progressBar.setVisibility(View.GONE); // Hide progress bar when video is playing.
        }

        @Override
        public void onBuffering() {
            progressBar.setVisibility(View.VISIBLE); // Show progress bar when video is buffering.
        }

        @Override
        public void onPaused() {

        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onFirstFrameRendered() {

        }
    };

    /**
     * Must run before initialize, because initialize builds the helper from videoUri; once a
     * helper exists it keeps its URI until release() clears it.
     */
    public void bindToRecycler(FeedPostItemKt feedPostItemKt) {
        // Set author profile pic
        User postedBy = feedPostItemKt.getPostedBy();
        // Fails fast: every later step reads the author's picture, name, category and verified
        // flag.
        if (postedBy == null)
            throw new RuntimeException("Post author must not be null");

        Glide.with(context)
                .load(postedBy.getProfilePic())
                .placeholder(ProfilePicUtils.getDefaultProfilePicForCategory(postedBy.getCategory()))
                .into(mAuthorProfilePic);

        // Set author name
        authorName.setText(feedPostItemKt.getPostedBy().getName());

        // Set author category
        authorCategory.setText(
                UserCategory.Companion.getDisplayString(postedBy.getCategory())
        );

        // Convert the raw video url to its CDN url.
        videoUri = Uri.parse(AWSUtils.convertToCDNUrl(feedPostItemKt.getInteractiveContentUrl()));

        // Set the created date in readable format.
        String createdDate = feedPostItemKt.getCreatedAt();
        // The ISO date is turned into a timestamp and then formatted relative to the current time.
        long createdAtTimestamp = DateTimeUtils.getTimeStampFromISODate(createdDate);
        createdDate = DateTimeUtils.microFormatDateWithStandardFormat(
                context, createdAtTimestamp, System.currentTimeMillis());

        // set the created date text
        createdAtText.setText(createdDate);

        // set post content
        postContent.setText(feedPostItemKt.getPostText());

        // Each count is formatted by NumberFormatUtils and then inserted into a localized format
        // string, using the app locale rather than the device default.
        commentCountText.setText(String.format(CaltaZo.getLocale(),
                context.getString(R.string.feed_adapter_format_comments),
                NumberFormatUtils.format(feedPostItemKt.getCommentCount())));

        // Likes use the same format-then-insert steps as the comment count, with their own format
        // string.
        likeCountText.setText(String.format(CaltaZo.getLocale(),
                context.getString(R.string.feed_adapter_format_likes),
                NumberFormatUtils.format(feedPostItemKt.getLikeCount())));

        // Views are formatted the same way from the post's view count.
        viewsCountText.setText(String.format(CaltaZo.getLocale(),
                context.getString(R.string.feed_adapter_format_views),
                NumberFormatUtils.format(feedPostItemKt.getCountPostViews())));

        // Set like count text style based on like count value.
        likeCountText.setTypeface(null, feedPostItemKt.getLikeCount() > 0 ? Typeface.BOLD : Typeface.NORMAL);

        // Update post Like status (fill Like button if post is already liked)
        if (!feedPostItemKt.isLikedByMe()) {
            // Both branches set an icon because a recycled row would otherwise keep the previous
            // post's like state.
            likeButton.setImageResource(R.drawable.icon_like_outline);
        } else {
            likeButton.setImageResource(R.drawable.icon_like_filled);
        }

        likeCountText.setOnClickListener(view -> interactionListener.showLikeList(feedPostItemKt));

        // Show verified post owner badge
        if (postedBy.getIsUserAccountVerified()) {
            // The drawable is set or cleared on every bind for the same recycling reason; in both
            // cases only the end drawable slot is used.
            authorName.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.icon_verified_profile, 0);
        } else {
            authorName.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0, 0);
        }

        // One listener is shared so that tapping either the picture or the name opens the same
        // profile.
        View.OnClickListener profilePicClick = view -> interactionListener.onProfilePicClick(postedBy);
        mAuthorProfilePic.setOnClickListener(profilePicClick);
        authorName.setOnClickListener(profilePicClick);

        // Tapping the video opens the full post.
        playerView.setOnClickListener(view -> interactionListener.openSFSPost(feedPostItemKt));

        caltazoShotsLabel.setOnClickListener(view -> interactionListener.onSFSLabelClick(feedPostItemKt));

        // Reapplies the shared mute state without flashing the indicator. If the row is unmuted,
        // this also requests audio focus during binding.
        if (!AppConfiguration.isMediaMute) {
            unmute(false);
        } else {
            mute(false);
        }

        likeButton.setOnClickListener(v -> {
            interactionListener.onLikeClick(feedPostItemKt);
        });

        commentButton.setOnClickListener(v -> {
            interactionListener.openSFSPost(feedPostItemKt);
        });

        commentCountText.setOnClickListener(v -> {
            interactionListener.openSFSPost(feedPostItemKt);
        });

        shareButton.setOnClickListener(v -> {
            interactionListener.onShareClick(feedPostItemKt);
        });

        moreOptionsButton.setOnClickListener(v -> {
            // The current adapter position is passed along so the listener can act on this row.
            interactionListener.onOptionsClick(feedPostItemKt, getAdapterPosition());
        });
    }


    @Override
    public void initialize(@NonNull Container container, @NonNull PlaybackInfo playbackInfo) {
        // The helper is created only once per lifecycle and reused by later initialize calls until
        // release() clears it.
        if (playerHelper == null) {
            playerHelper = new ExoPlayerViewHelper(this, videoUri, "mp4", CaltaZo.exoCreator);
            playerHelper.addPlayerEventListener(eventListener);
        }
        // Overrides any saved volume with the current global mute flag, so a restored playback
        // position never restores an old mute state.
        playbackInfo.setVolumeInfo(new VolumeInfo(AppConfiguration.isMediaMute, 1f));
        playerHelper.initialize(container, playbackInfo);
    }

    /**
     * Only the duration is set on the animator and no property changes, so the animation acts as a
     * 500 ms delay before the icon is hidden again.
     */
    public final void showVolumeIndicator(boolean isMute) {
        volumeIndicator.setVisibility(View.VISIBLE);
        if (isMute) {
            volumeIndicator.setImageResource(R.drawable.ic_mute);
        } else {
            volumeIndicator.setImageResource(R.drawable.ic_unmute);
        }

        volumeIndicator.animate()
                .setDuration(500)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        volumeIndicator.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();
    }

    /**
     * The global flag is set after the helper update, so mute applies to this row immediately and
     * to any row initialized later.
     */
    public final void mute(boolean showIndicator) {
        if (showIndicator) {
            showVolumeIndicator(true);
        }
        if (playerHelper != null) {
            playerHelper.setVolumeInfo(new VolumeInfo(AppConfiguration.isMediaMute, 0f));
        }
        AppConfiguration.isMediaMute = true;
    }

    public final void unmute(boolean showIndicator) {
        if (showIndicator) {
            showVolumeIndicator(false);
        }
        // Volume is restored only when audio focus is granted. The global flag becomes false
        // either way, so a refused request still leaves later rows starting unmuted.
        if (AudioFocusManager.INSTANCE.requestAudioFocus(context, audioFocusListener)) {
            if (playerHelper != null) {
                playerHelper.setVolumeInfo(new VolumeInfo(false, 1f));
            }
        }
        AppConfiguration.isMediaMute = false;
    }

    @Override
    public void pause() {
        if (playerHelper == null) return;
        // Does nothing when the helper is absent, such as before initialize or after release.
        playerHelper.pause();
    }

    @Override
    public void play() {
        if (playerHelper == null) return;
        // Any exception from starting playback is logged and swallowed, so a failing row does not
        // crash the feed.
        try {
            playerHelper.play();
            // The seek and the switch to looping happen only when getOldPosition() returns a value
            // above -1.
            if (getOldPosition() > -1) {
                playerView.getPlayer().seekTo(getOldPosition());
                playerView.getPlayer().setRepeatMode(Player.REPEAT_MODE_ALL);
            }
        } catch (Exception e) {
            Log.e("RecyclerVideoFeedViewHolderNew", "Some error occurred during play()", e);
        }
    }

    @Override
    public void release() {
        if (playerHelper == null) return;
        // Clearing the field makes the next initialize build a fresh helper from the current
        // videoUri.
        playerHelper.release();
        playerHelper = null;
    }


    @NotNull
    @Override
    public String toString() {
        // Includes the identity hash and adapter position so log lines can tell rows apart.
        return "ExoPlayer{" + hashCode() + " " + getAdapterPosition() + "}";
    }


    @Override
    public boolean wantsToPlay() {
        // When media is muted, no focus is needed and this stays true.
        boolean requestAudioFocus = true;
        if (!AppConfiguration.isMediaMute) {
            requestAudioFocus = AudioFocusManager.INSTANCE.requestAudioFocus(context, audioFocusListener);
        }
        // The row plays only when at least 85% of it is visible and, if unmuted, audio focus was
        // granted. For example, a row 80% on screen is declined even with focus.
        return ToroUtil.visibleAreaOffset(RecyclerVideoFeedViewHolderNew.this, itemView.getParent()) >= 0.85 &&
                requestAudioFocus;
    }


    @NonNull
    @Override
    public PlaybackInfo getCurrentPlaybackInfo() {
        // A fresh PlaybackInfo is returned when no helper exists, so callers always get a non-null
        // value.
        return playerHelper != null ? playerHelper.getLatestPlaybackInfo() : new PlaybackInfo();
    }


    @Override
    public int getPlayerOrder() {
        // The container orders candidate players by adapter position.
        return getAdapterPosition();
    }


    @NonNull
    @Override
    public View getPlayerView() {
        return playerView;
    }


    @Override
    public boolean isPlaying() {
        // Reports false whenever no helper exists.
        return playerHelper != null && playerHelper.isPlaying();
    }

}
