/*
 * Shows a full-screen dialog that the user cannot cancel. It previews a feed post's media and
 * offers ways to share the post outside the app: copy a deep link, or pass the post's local media
 * to WhatsApp, Instagram, Facebook or a fourth, non-targeted share route. newInstance packs the
 * post and active user into the fragment arguments, and onCreate unpacks them, dismissing the
 * dialog if either is missing. onViewCreated wires the buttons, loads the preview and derives
 * contentType, which onClick reads later.
 */
package `in`.co.caltazo.caltazo.feed.external_share

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.models.feed.PostType
import `in`.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView
import `in`.co.caltazo.caltazo.util.ClipboardUtils
import `in`.co.caltazo.caltazo.util.DeepLinkUtil
import `in`.co.caltazo.caltazo.util.IntentUtils
import `in`.co.caltazo.caltazo.util.ShareExternalUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics

/**
 * Acts as the single click listener for all five share buttons, and onClick tells them apart by
 * view id. The ScreenAnalytics methods at the bottom supply the name and class that onResume logs.
 */
class ExternalPostShareDialogFragment : DialogFragment(),
    View.OnClickListener, ScreenAnalytics {

    companion object {

        /**
         * onCreate reads these keys back, so renaming only one side makes the lookup return null
         * and the dialog dismiss itself.
         */
        const val KEY_FEED_POST = "x-feed-post"
        const val KEY_ACTIVE_USER = "x-active-user"

        /**
         * Data travels in the arguments Bundle rather than constructor parameters because the
         * framework recreates fragments through the no-argument constructor and restores their
         * arguments.
         */
        fun newInstance(activeUser: User, feedPost: FeedPost): ExternalPostShareDialogFragment {
            val args = Bundle().apply {
                putParcelable(KEY_FEED_POST, feedPost)
                putParcelable(KEY_ACTIVE_USER, activeUser)
            }
            val fragment = ExternalPostShareDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var feedPost: FeedPost
    private lateinit var activeUser: User
    /**
     * Set only in onViewCreated, so an access before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contentType: ShareExternalUtils.ContentType

    private lateinit var postMediaImageView: ImageView
    private lateinit var lowerTextView: TextView
    private lateinit var videoPostFlagImageView: ImageView

    /**
     * Every branch asserts feedPost._id with !!, so a post without an id throws on any share
     * action.
     */
    override fun onClick(v: View?) {
        if (v == null) return

        when (v.id) {
            // Builds the deep link from the post id and passes it to the clipboard helper,
            // together with the "URL copied" message string.
            R.id.text_view_share_link -> {
                ClipboardUtils.copyText(
                    requireContext(),
                    getString(R.string.feed_adapter_toast_message_url_copied),
                    DeepLinkUtil.getFeedPostShareLink(feedPost._id!!)
                )
            }
            // The WhatsApp, Instagram and Facebook branches differ only in the package name, which
            // targets the share at that app. When localMedia is null they do nothing.
            R.id.text_view_share_whatsapp -> {

                feedPost.localMedia?.let { media ->
                    IntentUtils.startPostShareIntent(
                        requireContext(),
                        feedPost.caption,
                        contentType,
                        media.uri,
                        feedPost._id!!,
                        requireActivity(),
                        "com.whatsapp"
                    )
                }
            }
            R.id.text_view_share_instagram -> {

                feedPost.localMedia?.let { media ->
                    IntentUtils.startPostShareIntent(
                        requireContext(),
                        feedPost.caption,
                        contentType,
                        media.uri,
                        feedPost._id!!,
                        requireActivity(),
                        "com.instagram.android"
                    )
                }
            }
            R.id.text_view_share_facebook -> {

                feedPost.localMedia?.let { media ->
                    IntentUtils.startPostShareIntent(
                        requireContext(),
                        feedPost.caption,
                        contentType,
                        media.uri,
                        feedPost._id!!,
                        requireActivity(),
                        "com.facebook.katana"
                    )
                }
            }
            // Passes the URI as a string and childFragmentManager in place of a package name,
            // which selects a different startPostShareIntent overload from the three targeted
            // branches.
            R.id.text_view_share_more -> {

                feedPost.localMedia?.let { media ->
                    IntentUtils.startPostShareIntent(
                        requireContext(),
                        feedPost.caption,
                        contentType,
                        media.uri.toString(),
                        feedPost._id!!,
                        requireActivity(),
                        childFragmentManager
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, or the full-screen theme
        // is not applied.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        val args = requireArguments()
        if (args == null) {
            dismissAllowingStateLoss()
            return
        }

        // On API 33 (TIRAMISU) and above, the class-typed getParcelable is used; older releases
        // fall back to the deprecated untyped overload.
        val post = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable(KEY_FEED_POST, FeedPost::class.java)
        } else {
            args.getParcelable<FeedPost>(KEY_FEED_POST)
        }
        // Each missing argument dismisses the dialog and returns at once, so any later lateinit
        // fields stay unset.
        if (post == null) {
            dismissAllowingStateLoss()
            return
        } else {
            this.feedPost = post
        }

        val user = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable(KEY_ACTIVE_USER, User::class.java)
        } else {
            args.getParcelable<User>(KEY_ACTIVE_USER)
        }
        if (user == null) {
            dismissAllowingStateLoss()
            return
        } else {
            this.activeUser = user
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.layout_dialog_fragment_extenal_post_share,
            container
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the share target app logs the screen view
        // again.
        logScreenViewEvent()
    }

    override fun onStart() {
        super.onStart()
        val dialog = requireDialog()
        // Disables both back-press and outside-touch dismissal; the Skip button is then the only
        // way out of the dialog.
        dialog.setCancelable(false)
        if (dialog.window != null) {
            // Sizing happens in onStart because the window exists only once the dialog has been
            // created, and the sizing overrides the dialog's default wrap-content layout.
            dialog.window!!.setLayout(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )

            dialog.window!!.setWindowAnimations(R.style.AppTheme_Slide)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val skipView: TextView = view.findViewById(R.id.text_view_skip)!!
        skipView.setOnClickListener {
            dismissAllowingStateLoss()
        }

        postMediaImageView = view.findViewById(R.id.image_view_post_media)!!
        videoPostFlagImageView = view.findViewById(R.id.image_view_video_flag)!!
        lowerTextView = view.findViewById(R.id.text_view_label_2)!!

        view.findViewById<ResizableDrawableTextView>(R.id.text_view_share_instagram)!!
            .setOnClickListener(this)

        view.findViewById<ResizableDrawableTextView>(R.id.text_view_share_facebook)!!
            .setOnClickListener(this)

        view.findViewById<ResizableDrawableTextView>(R.id.text_view_share_whatsapp)!!
            .setOnClickListener(this)

        view.findViewById<ResizableDrawableTextView>(R.id.text_view_share_link)!!
            .setOnClickListener(this)

        view.findViewById<ResizableDrawableTextView>(R.id.text_view_share_more)!!
            .setOnClickListener(this)

        // Fails early if the active user was never set
        val finalActiveUser = activeUser
        // Shows the play-flag overlay only for video posts; every other type hides it without
        // reserving space.
        if (feedPost.type == PostType.video) {
            videoPostFlagImageView.visibility = View.VISIBLE
        } else {
            videoPostFlagImageView.visibility = View.GONE
        }

        // Prefers the thumbnail and uses the full media URL when the thumbnail is null. A post
        // whose media is null throws here.
        Glide.with(requireContext())
            .load(feedPost.media!!.thumbnailUrl() ?: feedPost.media!!.url())
            .placeholder(R.drawable.image_fallback)
            .into(postMediaImageView)

        // Maps image to IMAGE and video to VIDEO; any other post type is shared as TEXT.
        contentType = when (feedPost.type) {
            PostType.image -> {
                ShareExternalUtils.ContentType.IMAGE
            }
            PostType.video -> {
                ShareExternalUtils.ContentType.VIDEO
            }
            else -> ShareExternalUtils.ContentType.TEXT
        }

        // The string resource holds HTML markup, and this call renders it as styled text. The
        // legacy mode separates block-level elements with blank lines.
        lowerTextView.text = Html.fromHtml(
            getString(R.string.external_post_share_lower_text_athletes),
            Html.FROM_HTML_MODE_LEGACY
        )
    }

    /**
     * Reports the runtime class's simple name for analytics.
     */
    override fun getScreenClass(): String = this::class.java.simpleName

    /**
     * A fixed identifier, so analytics keep the same screen name even if the class is renamed.
     */
    override fun getScreenName(): String {
        return "external_post_share_screen"
    }
}
