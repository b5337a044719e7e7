/*
 * Builds an external share intent for a feed post and launches it, between two UI-thread posts of
 * ActionRunnable that carry one non-cancelable ProgressDialog. The constructor stores its
 * arguments in untyped fields and sets mode to 1. run casts them back, derives a deep link from
 * the challenge id, and picks a text or media share path by content type.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.ui.dialog.ProgressDialog
import `in`.co.caltazo.caltazo.util.DeepLinkUtil
import `in`.co.caltazo.caltazo.util.IntentUtils
import `in`.co.caltazo.caltazo.util.ShareExternalUtils

/**
 * Shares a feed post while a progress dialog is shown (mode 1).
 */
class AnalysisOrShareRunnable : Runnable {
    /**
     * callingActivity goes to context, for UI-thread posts and startActivity; contextRef goes to
     * callbackRef, for strings, the package manager and ShareExternalUtils.
     */
    constructor(
        contextRef: Context,
        uploadingChallengeId: String,
        uploadType: ShareExternalUtils.ContentType,
        uploadingChallengeTitle: String?,
        uploadingChallengeThumbUrl: String?,
        callingActivity: Activity,
        fragmentManager: FragmentManager,
    ) {
        this.mode = 1
        this.context = callingActivity
        this.callbackRef = contextRef
        this.settableImgProxy = uploadingChallengeId
        this.confinedRect = uploadingChallengeTitle
        this.rotationDegreesInCropRect = uploadType
        this.cloneTransform = uploadingChallengeThumbUrl
        this.clonedAnalyzer = fragmentManager
    }

    /**
     * The constructor stores differently typed values in these shared fields. run casts each one
     * back, so the argument-to-field mapping in the constructor must match the casts in run.
     */
    val mode: Int
    val context: Any?
    val callbackRef: Any?
    val settableImgProxy: Any?
    val rotationDegreesInCropRect: Any?
    val confinedRect: Any?
    val cloneTransform: Any?
    val clonedAnalyzer: Any?

    override fun run() {
        // Only an else branch exists, so every mode value takes the share path.
        when (mode) {
            else -> {
                val progressDialog: DialogFragment = ProgressDialog().apply { isCancelable = false }
                (this.context as Activity).runOnUiThread(ActionRunnable(25, progressDialog, this.clonedAnalyzer as FragmentManager))
                val challengeId = this.settableImgProxy as String
                val userUri = DeepLinkUtil.getFeedPostShareLink(challengeId)
                // TEXT builds a text-only intent from the format string filled with the title,
                // then the link. Every other type goes through a content Uri built from the
                // thumbnail URL.
                val uriOfResourceToSend: Intent? = if (this.rotationDegreesInCropRect === ShareExternalUtils.ContentType.TEXT) {
                    IntentUtils.createTextShareIntent(((this.callbackRef as Context).getString(R.string.intent_utils_content_share_intent_formate_post_on_sports_app).format(this.confinedRect as String?, userUri)), (this.callbackRef as Context).getString(R.string.text_share_intent_chooser_text))
                } else {
                    val uri = ShareExternalUtils.getInstance((this.callbackRef as Context)).getUri(this.rotationDegreesInCropRect as ShareExternalUtils.ContentType, this.cloneTransform as String?)
                    // The message is the prefix, then the title (as "null" when absent), a blank
                    // line and the link, aimed at one fixed package.
                    ShareExternalUtils.getInstance((this.callbackRef as Context)).getShareIntent(this.rotationDegreesInCropRect as ShareExternalUtils.ContentType, uri, (this.callbackRef as Context).getString(R.string.intent_utils_content_share_intent_formate_checkout_post_on_sports_app) + (this.confinedRect as String?) + "\n\n" + userUri, "com.whatsapp")
                }
                // If the intent is null or unresolvable, nothing launches, yet the code 26 post
                // still runs.
                if (uriOfResourceToSend != null && uriOfResourceToSend.resolveActivity((this.callbackRef as Context).packageManager) != null) {
                    val intent = uriOfResourceToSend
                    (this.context as Activity).startActivity(intent)
                }
                (this.context as Activity).runOnUiThread(ActionRunnable(26, this.context as Activity, progressDialog))
            }
        }
    }
}
