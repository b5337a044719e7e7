/*
 * Shows feed posts as full-screen video items in a RecyclerView and lets each item act as a Toro
 * player. The adapter inflates one layout per item and gives every holder the same player
 * selector, interaction listener and watch-time listener. On bind it fills in the author, counts
 * and caption, then reports the post as viewed. Each holder builds its ExoPlayerViewHelper lazily
 * in initialize and drops it in release. Volume follows the app-wide AppConfiguration.isMediaMute
 * flag, which a tap on the video flips.
 */
package in.co.caltazo.caltazo.shots;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.Player;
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
import in.co.caltazo.caltazo.core.data.models.Session;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.core.data.models.feed.FeedPost;
import in.co.caltazo.caltazo.core.data.models.feed.Reaction;
import in.co.caltazo.caltazo.core.extensions.KotlinExtensionKt;
import in.co.caltazo.caltazo.feed.TrackWatchTimeListener;
import in.co.caltazo.caltazo.listeners.FeedItemInteractionListener;
import in.co.caltazo.caltazo.ui.adapters.BaseRecyclerAdapter;
import in.co.caltazo.caltazo.ui.baserecycler.model.ListItem;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;
import in.co.caltazo.caltazo.ui.widget.socialtextview.SocialTextView;
import in.co.caltazo.caltazo.util.AudioFocusManager;
import in.co.caltazo.caltazo.util.NumberFormatUtils;
import in.co.caltazo.caltazo.util.UIUtils;

import java.util.List;
import java.util.Objects;

import unnamed.AudioFocusListener;

public class CaltaZoShotsRecyclerAdapter extends BaseRecyclerAdapter {
    /**
     * Passed to every holder so that presses on the player controls go through Toro's selector;
     * may be null, in which case the controller is not enabled.
     */
    public final PressablePlayerSelector playerSelector;
    public final FeedItemInteractionListener feedItemListener;
    public final TrackWatchTimeListener watchTimeListener;

    public CaltaZoShotsRecyclerAdapter(@NonNull Context context,
                                         @NonNull List<ListItem> itemsList,
                                         PressablePlayerSelector playerSelector,
                                         FeedItemInteractionListener feedItemInteractionListener,
                                         Session session,
                                         TrackWatchTimeListener trackWatchTimeListener) {
        super(context, itemsList);
        this.feedItemListener = feedItemInteractionListener;
        this.playerSelector = playerSelector;
        this.watchTimeListener = trackWatchTimeListener;
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder getDataObjectViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_caltazo_shots_item, viewGroup, false);
        return new ViewHolder(itemView, playerSelector, feedItemListener, watchTimeListener);
    }

    @Override
    public void onBindDataViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ListItem item = getItemsList().get(position);
        // Items that are not FeedPost instances are left unbound.
        if (item instanceof FeedPost) {
            FeedPost post = (FeedPost) item;
            if (viewHolder instanceof ViewHolder) {
                ((ViewHolder) viewHolder).bindToRecycler(post);
                // The view event fires on every bind, so scrolling back to a post reports it
                // again; a missing id or type throws NullPointerException here.
                feedItemListener.onFeedPostView(Objects.requireNonNull(post.get_id()), Objects.requireNonNull(post.getType()));
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Cancels any pending Glide load into the author picture, so an image requested for
            // the previous post cannot land in the reused view.
            Glide.with(getContext()).clear(viewHolder.authorPicView);
        }
        super.onViewRecycled(holder);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements ToroPlayer {
        public static final int DEFAULT_VALUE = 0;
        public final Context context;
        public final SocialTextView descriptionView;
        public final ResizableDrawableTextView authorNameView;
        public final TextView likesCountView, commentsCountView, sharesCountView, viewsCountView;
        public final ImageButton likeButton, commentsButton, shareButton;
        public final ImageView optionsView;
        public final ShapeableImageView authorPicView;
        public final ImageView volumeButton;
        public final ProgressBar progressBar;
        /**
         * Set in bindToRecycler and read only when initialize creates the helper, so a bind must
         * come before the first initialize.
         */
        public Uri mediaUri;
        public final PlayerView playerView;
        public final ImageButton fullScreenButton;
        public final FeedItemInteractionListener feedListener;
        /**
         * Null until initialize and set back to null by release; every playback method checks it
         * before use.
         */
        public ExoPlayerViewHelper playerHelper;
        public final ShotsPlayerEventListener playerEventListener;
        public final AudioFocusListener audioFocusListener;


        @SuppressWarnings("ConstantConditions")
        public ViewHolder(@NonNull View view, @NonNull PressablePlayerSelector selector, FeedItemInteractionListener listener, TrackWatchTimeListener watchTimeListener) {
            super(view);
            context = view.getContext();
            feedListener = listener;
            // Receives audio focus changes for the requests made in unmuteMedia and wantsToPlay.
            audioFocusListener = new AudioFocusListener(this, 2);
            playerEventListener = new ShotsPlayerEventListener(this, watchTimeListener);

            progressBar = itemView.findViewById(R.id.shot_progress_bar);
            playerView = itemView.findViewById(R.id.playerView);
            descriptionView = itemView.findViewById(R.id.text_view_description);
            authorPicView = itemView.findViewById(R.id.authorProfilePic);
            authorNameView = itemView.findViewById(R.id.text_view_author_name);
            optionsView = itemView.findViewById(R.id.image_view_options);
            shareButton = itemView.findViewById(R.id.image_view_share);
            sharesCountView = itemView.findViewById(R.id.text_view_share);
            commentsButton = itemView.findViewById(R.id.image_view_comments);
            commentsCountView = itemView.findViewById(R.id.text_view_comments);
            likeButton = itemView.findViewById(R.id.image_view_likes);
            likesCountView = itemView.findViewById(R.id.text_view_likes);
            viewsCountView = itemView.findViewById(R.id.text_view_views);
            volumeButton = itemView.findViewById(R.id.imageView_volume_button);
            fullScreenButton = itemView.findViewById(R.id.icon_fullScreen);
            View lineSeparator = itemView.findViewById(R.id.line_separator);
            // Separator width is a third of the screen and its height is 1dp rounded; for example,
            // a 1080 px wide screen gives a 360 px line.
            LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(UIUtils.screenWidthInPixels(context) / 3, Math.round(UIUtils.dpToPx(context, 1)));
            // Adds 8dp above and below the separator, rounded to whole pixels.
            lineLayoutParams.setMargins(0, Math.round(UIUtils.dpToPx(context, 8)), 0, Math.round(UIUtils.dpToPx(context, 8)));
            lineSeparator.setLayoutParams(lineLayoutParams);
            // A tap on the video toggles sound instead of showing the controls.
            playerView.setOnClickListener(v -> middleManClickListener());
            if (selector != null) {
                // Only with a selector are control presses routed through it and the controller
                // enabled.
                playerView.setControlDispatcher(new ExoPlayerDispatcher(selector, this));
                playerView.setUseController(true);
            }
        }

        /**
         * Shows the icon for the new state, then runs a 1000 ms animation whose end is handled by
         * VolumeIconAnimatorListener.
         */
        public final void animateVolumeIcon(boolean isMuting) {
            volumeButton.setVisibility(View.VISIBLE);
            if (isMuting) {
                volumeButton.setImageResource(R.drawable.icon_shots_sound_off);
            } else {
                volumeButton.setImageResource(R.drawable.icon_shots_sound_on);
            }
            volumeButton.animate().setDuration(1000).setListener(new VolumeIconAnimatorListener(this)).start();
        }

        /**
         * Sets the helper volume to muted at 0 only if a helper exists, but always sets the global
         * flag, so holders initialized later also start silent.
         */
        public final void muteMedia(boolean isToAnimate) {
            if (isToAnimate) {
                animateVolumeIcon(true);
            }
            if (playerHelper != null) {
                playerHelper.setVolumeInfo(new VolumeInfo(true, 0));
            }
            AppConfiguration.isMediaMute = true;
        }

        /**
         * Asks for audio focus first; the volume is raised only if focus is granted and a helper
         * exists, yet the global flag is cleared either way.
         */
        public final void unmuteMedia(boolean isToAnimate) {
            if (isToAnimate) animateVolumeIcon(false);
            AudioFocusManager audioFocusManager = AudioFocusManager.INSTANCE;
            boolean hasAudioFocus = audioFocusManager
                    .requestAudioFocus(context, audioFocusListener);
            if (hasAudioFocus && playerHelper != null) {
                playerHelper.setVolumeInfo(new VolumeInfo(false, 1.0f));
            }
            AppConfiguration.isMediaMute = false;
        }

        public void bindToRecycler(FeedPost data) {
            User author = data.getAuthor();
            authorNameView.setText(author.getName());
            // The blue tick goes at the end of the name only when hasBlueTick is TRUE; null counts
            // as no tick.
            authorNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, Boolean.TRUE.equals(author.getHasBlueTick()) ? R.drawable.icon_blue_tick : 0, 0);

            // Glide is started only for a valid activity context; otherwise the picture keeps
            // whatever it showed before.
            if (KotlinExtensionKt.isValidActivityContext(context)) {
                // A missing profile picture passes a null URL, so only the placeholder is shown.
                Glide.with(context).load(author.getProfilePic() != null ? author.getProfilePic().url() : null)
                        .placeholder(AppConfiguration.DEFAULT_PROFILE_PIC).into(authorPicView);
            }
            // A null share or view count shows as "0" instead of being formatted.
            sharesCountView.setText(data.getWaSharesCount() == null ? "0" : NumberFormatUtils.format(data.getWaSharesCount()));
            viewsCountView.setText(data.getViewsCount() != null ? NumberFormatUtils.format(data.getViewsCount()) : "0");
            // The like icon is filled whenever the post carries any self reaction.
            likeButton.setImageResource(data.get_selfReaction() != null ? R.drawable.icon_shots_like_filled : R.drawable.icon_shots_like_outlined);

            // Throws NullPointerException if the post has no media, and the same applies to the
            // caption below.
            mediaUri = Uri.parse(Objects.requireNonNull(data.getMedia()).url());
            descriptionView.setText(Objects.requireNonNull(data.getCaption()).trim());
            likesCountView.setText(NumberFormatUtils.format(data.getLikesCount()));
            commentsCountView.setText(NumberFormatUtils.format(data.getCommentsCount()));

            // check if user has muted the video, this is needed to initially setting the volume off when the user has turned off video playback before scrolling.
            if (!AppConfiguration.isMediaMute) {
                // Passing false sets the volume without animating the icon while binding.
                unmuteMedia(false);
            } else {
                muteMedia(false);
            }
            authorNameView.setOnClickListener(v -> feedListener.onProfileClick(data.getAuthorId()));
            authorPicView.setOnClickListener(v -> feedListener.onProfileClick(data.getAuthorId()));
            // The post and views are updated locally first, then the listener gets the
            // already-toggled post.
            likeButton.setOnClickListener(mView -> {
                toggleLikeState(data, likeButton, likesCountView);
                feedListener.onLikeUnlikeClick(data);
            });
            commentsButton.setOnClickListener(v -> feedListener.onCommentClick(data));
            shareButton.setOnClickListener(v -> feedListener.onShareButtonClick(data));
            optionsView.setOnClickListener(v -> feedListener.onOptionsClick(data));
            fullScreenButton.setOnClickListener(v -> feedListener.onSharesClick(data));
        }

        /**
         * Chooses the action from the global flag, so the change applies to every holder bound or
         * initialized afterwards.
         */
        private void middleManClickListener() {
            if (AppConfiguration.isMediaMute) {
                unmuteMedia(true);
            } else {
                muteMedia(true);
            }
        }

        /**
         * Reads the current like state once and then flips it. If the post is not liked, the
         * filled icon is shown, incrementLikeCount is called and selfReaction becomes the LIKE
         * code. If it is liked, the outline icon is shown, decrementLikeCount is called and
         * selfReaction becomes null.
         */
        public static void toggleLikeState(FeedPost posts, ImageButton likeButton, TextView likesCountView) {
            boolean isLiked = posts.get_selfReaction() != null;
            if (isLiked) {
                likeButton.setImageResource(R.drawable.icon_like_outline);
                posts.decrementLikeCount();
            } else {
                likeButton.setImageResource(R.drawable.icon_like_filled);
                posts.incrementLikeCount();
            }
            // The count is bold only when it is positive; null or zero shows normal weight.
            if (posts.getLikesCount() != null && posts.getLikesCount() > 0) {
                likesCountView.setTypeface(null, Typeface.BOLD);
            } else {
                likesCountView.setTypeface(null, Typeface.NORMAL);
            }
            likesCountView.setText(NumberFormatUtils.format(posts.getLikesCount()));
            // Uses isLiked captured before the count changed, so the reaction always ends up
            // opposite to its starting state.
            posts.set_selfReaction(isLiked ? null : Reaction.LIKE.getCode());
        }

        @NonNull
        @Override
        public View getPlayerView() {
            return playerView;
        }

        @NonNull
        @Override
        public PlaybackInfo getCurrentPlaybackInfo() {
            // Returns a fresh PlaybackInfo when no helper exists yet, for example before
            // initialize or after release.
            return playerHelper != null ? playerHelper.getLatestPlaybackInfo() : new PlaybackInfo();
        }

        @Override
        public void initialize(@NonNull Container container, @NonNull PlaybackInfo playbackInfo) {
            // The helper and its event listener are created once and reused until release, so
            // repeated initialize calls do not add duplicate listeners.
            if (playerHelper == null) {
                playerHelper = new ExoPlayerViewHelper(this, mediaUri, "mp4", CaltaZo.exoCreator);
                playerHelper.addPlayerEventListener(playerEventListener);
            }
            // Volume comes from the global flag at each initialize: 0 when muted, 1 otherwise.
            if (AppConfiguration.isMediaMute) {
                playbackInfo.setVolumeInfo(new VolumeInfo(false, 0));
            } else {
                playbackInfo.setVolumeInfo(new VolumeInfo(false, 1));
            }
            playerHelper.initialize(container, playbackInfo);
        }

        @Override
        public void play() {
            if (playerHelper == null) {
                return;
            }
            // Failures while starting playback or seeking are logged and not rethrown.
            try {
                playerHelper.play();
                if (getOldPosition() > RecyclerView.NO_POSITION) {
                    playerView.getPlayer().seekTo(getOldPosition());
                    playerView.getPlayer().setRepeatMode(Player.REPEAT_MODE_ALL);
                }
            } catch (Exception e) {
                Log.e("ViewHolder", "Some error occurred during play()", e);
            }
        }

        @Override
        public void pause() {
            if (playerHelper == null) return;
            playerHelper.pause();
        }

        @Override
        public boolean isPlaying() {
            return playerHelper != null && playerHelper.isPlaying();
        }

        @Override
        public void release() {
            if (playerHelper == null) return;
            playerHelper.release();
            // Clearing the reference makes the next initialize build a new helper.
            playerHelper = null;
        }

        @NonNull
        @Override
        public String toString() {
            // Combines the identity hash with the adapter position, which is -1 when the holder is
            // not bound.
            return "ExoPlayer{" + hashCode() + " " + getAdapterPosition() + "}";
        }

        @Override
        public boolean wantsToPlay() {
            // Plays only when mostly visible and, unless muted, audio focus was granted.
            boolean hasAudioFocus = AppConfiguration.isMediaMute || AudioFocusManager.INSTANCE.requestAudioFocus(context, audioFocusListener);
            // 0.85 means at least 85 percent of the item must be visible; an item that is 80
            // percent visible does not play, even if it has audio focus.
            return ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= 0.85 && hasAudioFocus;
        }

        @Override
        public int getPlayerOrder() {
            // The holder's adapter position decides the playback order.
            return getAdapterPosition();
        }
    }
}
