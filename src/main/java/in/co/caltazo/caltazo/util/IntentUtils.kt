/*
 * Builds and launches Android intents for the app's outward actions. These cover sharing posts,
 * questions, campaigns, events, profiles, referrals, trainings and collections, and opening links,
 * WhatsApp, Facebook and Instagram pages, email, the dialer, Custom Tabs, app settings and in-app
 * screens. Several image shares submit a callable to ThreadPool.pool and block on its Future to
 * get a content Uri. They then pass that Uri and formatted text to ShareExternalUtils, which
 * builds the final intent, in some cases aimed at the com.whatsapp package. The start* methods
 * launch directly and turn failures into a log line, a Toast or, for support, a fallback from
 * WhatsApp to email. Two nested objects hold broadcast action strings and intent extra keys.
 */
package `in`.co.caltazo.caltazo.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentManager
import `in`.co.caltazo.media.core.models.Media
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.app.Analytics
import `in`.co.caltazo.caltazo.core.app.Firelytics
import `in`.co.caltazo.caltazo.core.app.ThreadPool
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.ui.activities.SplashActivity
import `in`.co.caltazo.caltazo.ui.userprofile.UserProfileActivity
import `in`.co.caltazo.caltazo.util.ShareExternalUtils.ContentType
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URLEncoder
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import unnamed.AnalysisOrShareRunnable
import unnamed.ShareContentCallable
import unnamed.ShareImageUriCallable

object IntentUtils {
    /**
     * Assembles the support text from the device and active-user info, with sourceScreen added to
     * it, followed by a message. Only a null storedMessage is replaced by the default help line,
     * so an empty string yields an empty message section. trimIndent strips the common leading
     * indent of the template, so the lines start at column zero.
     */
    fun buildSupportMessage(sourceScreen: String?, activeSession: Session?, storedMessage: String?): String {
        val info = DeviceUtils.getDeviceAndActiveUserInfoJson(activeSession)
        info.addProperty("sourceScreen", sourceScreen)
        val messageInfo = storedMessage ?: "I need help using CaltaZo."

        return """
            💻 Your Device Info: 
            
            ⚠️Please do not remove this information, as it will help us resolve your query faster. 😃
            
            $info
            
            $messageInfo
          
            """.trimIndent()
    }

    @JvmStatic
    fun getOpenLinkIntent(url: String?): Intent? {
        // Stays null if building the intent throws, so callers get null instead of an exception.
        var whatsAppIntentChooser: Intent? = null
        try {
            val openUrlIntent = Intent(Intent.ACTION_VIEW)
            openUrlIntent.data = Uri.parse(url)
            whatsAppIntentChooser = openUrlIntent
        } catch (th: Throwable) {
            Log.e("IntentUtils", "getOpenLinkIntent: ", th)
        }
        return whatsAppIntentChooser
    }

    /**
     * Create a chooser intent to share a plain text.
     *
     * @param text        The text to share.
     */
    internal fun createTextShareIntent(text: String, chooserText: String?): Intent {
        // A plain ACTION_SEND of text/plain wrapped in a chooser, so the user always picks the
        // target app even when one handler is the default.
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        shareIntent.type = "text/plain"
        return Intent.createChooser(shareIntent, chooserText)
    }

    @Throws(IOException::class)
    fun getPostShareIntent(
        context: Context, deepLink: String, postContent: String?, contentType: ContentType,
        contentUri: Uri?, packageName: String?
    ): Intent? {
        // TEXT returns early below, so this variable is only filled for other content types.
        var shareIntent: Intent? = null
        // For TEXT, postContent and deepLink are formatted into the post template and no Uri or
        // package is used, so packageName is ignored here.
        if (contentType == ContentType.TEXT) {
            return createTextShareIntent(
                String.format(
                    context.getString(R.string.intent_utils_content_share_intent_formate_post_on_sports_app),
                    postContent, deepLink
                ),
                context.getString(R.string.text_share_intent_chooser_text)
            )
        } else if (contentType == ContentType.IMAGE) {
            // stamp the watermark onto the shared image in place
            val normalInputStream: InputStream? = context.contentResolver.openInputStream(contentUri!!)
            // For IMAGE, contentUri must be non-null; the `!!` throws NullPointerException
            // otherwise, which the IOException declared here does not cover.
            var bitmap = BitmapFactory.decodeStream(normalInputStream, null, null)
            normalInputStream!!.close()
            // The watermarked bitmap replaces the decoded one and is written back over the same
            // Uri at JPEG quality 100, so the shared file itself now carries the watermark.
            bitmap = UIUtils.addWaterMarkToBitmap(context.applicationContext, bitmap)
            val os: OutputStream? = context.contentResolver.openOutputStream(contentUri)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os!!)
            os.close()
        }
        // A non-empty packageName targets that app directly; null or empty falls back to the
        // untargeted overload.
        if (packageName != null && packageName.isNotEmpty()) {
            shareIntent = ShareExternalUtils.getInstance(context).getShareIntent(
                contentType,
                contentUri,
                context.getString(R.string.intent_utils_content_share_intent_formate_checkout_post_on_sports_app) +
                        postContent + "\n\n" + deepLink, packageName
            )
        } else {
            shareIntent = ShareExternalUtils.getInstance(context).getShareIntent(
                contentType,
                contentUri,
                context.getString(R.string.intent_utils_content_share_intent_formate_checkout_post_on_sports_app) +
                        postContent + "\n\n" + deepLink
            )
        }
        return shareIntent
    }

    /**
     * Create an intent to share a question through whatsapp.
     *
     * @param context The context used to build the shared content.
     * @param deepLink        The link to the question.
     */
    @JvmStatic
    fun getQuestionShareIntent(context: Context, questionText: String, deepLink: String): Intent? {
        // The work runs on the shared pool, but get() below blocks the calling thread until the
        // content Uri is ready, so this should not be called where blocking is a problem.
        val future: Future<*> = ThreadPool.pool
            .submit(ShareContentCallable(context, 2))
        var shareIntent: Intent? = null
        try {
            shareIntent = ShareExternalUtils.getInstance(context).getShareIntent(
                ContentType.IMAGE, future.get() as Uri,
                String.format(
                    context.getString(R.string.intent_utils_content_share_intent_formate_ans_que_on_sports_app),
                    questionText, deepLink
                ),"com.whatsapp"
            )
        } catch (e: InterruptedException) {
            // Interrupted or failed content generation is only printed, and the method returns
            // null, so callers must handle a null intent.
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        }
        return shareIntent
    }

    @JvmStatic
    fun getCampaignShareIntent(
        context: Context, campaignMarketingBanner: String,
        deepLink: String
    ): Intent? {
        // Same blocking pattern as the question share, but the image comes from the given banner
        // string.
        val future: Future<*> = ThreadPool.pool
            .submit(ShareImageUriCallable(context, campaignMarketingBanner, 0))
        var shareIntent: Intent? = null
        try {
            shareIntent = ShareExternalUtils.getInstance(context).getShareIntent(
                ContentType.IMAGE, future.get() as Uri,
                String.format(
                    context.getString(R.string.intent_utils_content_share_intent_formate_check_campaign_on_sports_app),
                    deepLink
                ), "com.whatsapp"
            )
        } catch (e: InterruptedException) {
            // On interruption or task failure shareIntent stays null.
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        }
        return shareIntent
    }


    @JvmStatic
    fun getEventShareIntent(context: Context, coverPicUri: String?, deepLink: String): Intent? {
        // A null coverPicUri is passed through to the callable unchanged; what it produces then
        // depends on that callable.
        val future: Future<*> = ThreadPool.pool
            .submit(ShareImageUriCallable(context, coverPicUri, 1))
        var shareIntent: Intent? = null
        try {
            shareIntent = ShareExternalUtils.getInstance(context).getShareIntent(
                ContentType.IMAGE, future.get() as Uri,
                String.format(
                    context.getString(R.string.intent_utils_content_share_intent_formate_checkout_event_on_sports_app),
                    deepLink
                ), "com.whatsapp"
            )
        } catch (e: InterruptedException) {
            // Any interruption or task failure leaves the result null.
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        }
        return shareIntent
    }

    @JvmStatic
    fun getProfileShareIntent(context: Context, deepLink: String): Intent? {
        // Blocks until the generated profile image Uri is ready, then targets com.whatsapp like
        // the other image shares.
        val future: Future<*> = ThreadPool.pool
            .submit(ShareContentCallable(context, 3))
        var shareIntent: Intent? = null
        try {
            shareIntent = ShareExternalUtils.getInstance(context).getShareIntent(
                ContentType.IMAGE, future.get() as Uri,
                String.format(
                    context.getString(R.string.intent_utils_content_share_intent_formate_check_profile_on_sports_app),
                    deepLink
                ), "com.whatsapp"
            )
        } catch (e: InterruptedException) {
            // Errors are printed only; a null intent is returned.
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        }
        return shareIntent
    }

    /**
     * Each read builds a fresh CustomTabsIntent, so changes made by one caller do not leak into
     * another.
     */
    val chromeCustomTabsIntent: CustomTabsIntent
        @JvmStatic
        get() {
            val builder = CustomTabsIntent.Builder()
            // modify toolbar color
            val params = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(Color.parseColor("#005580")).build()
            builder.setDefaultColorSchemeParams(params)
            val mCustomTabsIntent = builder.build()
            // The referrer extra is put on the wrapped Intent, so it travels with every launch of
            // this Custom Tab.
            mCustomTabsIntent.intent.putExtra(
                Intent.EXTRA_REFERRER,
                Uri.parse("2//in.co.caltazo.caltazo")
            )
            return mCustomTabsIntent
        }

    @JvmStatic
    fun getOpenWhatsAppIntent(mobileNumberWithCC: String?): Intent? {
        // Null or empty numbers give null instead of a wa.me link with an empty path.
        if (mobileNumberWithCC == null || mobileNumberWithCC.isEmpty()) {
            return null
        }

        val openWAIntent = Intent(Intent.ACTION_VIEW)
        openWAIntent.data = Uri
            .parse(String.format("https://wa.me/%s", mobileNumberWithCC))
        return openWAIntent
    }

    @JvmStatic
    fun getOpenFacebookProfile(username: String?): Intent? {
        // Blank usernames return null so no link to the bare site is built.
        if (username == null || username.isEmpty()) {
            return null
        }
        val openFBIntent = Intent(Intent.ACTION_VIEW)
        openFBIntent.data = Uri
            .parse(String.format("https://facebook.com/%s", username))
        return openFBIntent
    }

    @JvmStatic
    fun getOpenInstagramProfile(username: String?): Intent? {
        // Same null/empty guard as the other profile links.
        if (username == null || username.isEmpty()) {
            return null
        }

        val openIntent = Intent(Intent.ACTION_VIEW)
        openIntent.data = Uri
            .parse(String.format("https://instagram.com/%s", username))
        return openIntent
    }

    val openWalletIntent: Intent
        get() {
            val intent = Intent(Intent.ACTION_VIEW)
            val data = Uri.parse(DeepLinkUtil.getWalletLink())
            intent.data = data
            return intent
        }

    /**
     * Create an intent to open portfolio/profile page in sports app.
     *
     * @param targetUserId The id of the user whose portfolio/profile page needs to be opened.
     * @return An intent to open portfolio/profile page in sports app.
     */
    @JvmStatic
    fun getProfileIntent(context: Context, targetUserId: String): Intent {
        return UserProfileActivity.getUserIdStartIntent(context, targetUserId)
    }

    /**
     * Callers that also know the user's category; the profile page finds it itself.
     */
    @JvmStatic
    fun getProfileIntent(context: Context, targetUserId: String, category: Int?): Intent =
        getProfileIntent(context, targetUserId)

    /**
     * Opens a new conversation with the user in ChatActivity (named by class name, so callers
     * check that it resolves).
     */
    @JvmStatic
    fun getChatIntent(context: Context, name: String?, userId: String?, profilePic: Media?, category: Int?): Intent? {
        // Without a user id there is no conversation to open, so null is returned.
        if (userId == null) return null
        // The category extra defaults to 0 when null, and a null profilePic gives a null picture
        // extra.
        return Intent().setClassName(context, "in.co.caltazo.caltazo.chats.ChatActivity")
            .putExtra("other_name", name)
            .putExtra("other_id", userId)
            .putExtra("other_pic", profilePic?.url())
            .putExtra("other_category", category ?: 0)
    }

    @JvmStatic
    fun getRestartAppIntent(context: Context): Intent {
        val intent = Intent(context, SplashActivity::class.java)
        // CLEAR_TASK only takes effect together with NEW_TASK. Together they wipe the current task
        // so SplashActivity becomes its only root, which is what makes this a restart.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    fun getReferralShareIntent(context: Context, userReferralLink: String): Intent? {
        var shareIntent: Intent? = null
        try {
            // Blocks on the pool task for the referral image Uri; unlike the WhatsApp shares, no
            // target package is given, so the user chooses the app.
            val future: Future<*> = ThreadPool.pool
                .submit(ShareContentCallable(context, 1))
            val contentUri = future.get() as Uri
            shareIntent = ShareExternalUtils.getInstance(context).getShareIntent(
                ContentType.IMAGE, contentUri,
                String.format(context.getString(R.string.referral_share_text), userReferralLink)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return shareIntent
    }

    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        // NEW_TASK lets this start from a non-Activity context such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Verify it resolves
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
    }

    @JvmStatic
    fun startCallSupportIntent(context: Context) {
        // Dials support through startCallAPhoneIntent, which shows a Toast if no dialer opens.
        startCallAPhoneIntent(context, "+910000000000")
    }

    /**
     * Opens a WhatsApp chat with support, falling back to an email on failure.
     *
     * @param context
     */
    @JvmStatic
    fun startContactSupportIntent(
        context: Context,
        sourceScreenName: String? = null,
        activeSession: Session? = null,
        contextualMessage: String? = null
    ) {
        // The analytics event is recorded before the attempt, so it is counted even when the email
        // fallback runs.
        Analytics.contactSupport(sourceScreenName)
        try {
            // The whole support message is URL-encoded as UTF-8 into the wa.me text query so
            // WhatsApp pre-fills it.
            val url = "https://wa.me/+910000000000?text=" +
                    URLEncoder.encode(buildSupportMessage(sourceScreenName, activeSession, contextualMessage), "utf8")
            val openWAIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }
            context.startActivity(Intent.createChooser(openWAIntent, "Contact Support Using"))
        } catch (ex: Exception) {
            Firelytics.logException("IntentUtils", "startContactSupportIntent: error", ex)
            Log.e("IntentUtils", "startContactSupportIntent: some error occurred", ex)
            // The fallback email is built with only the session, so the source screen and
            // contextual message are not carried into it.
            startEmailSupportIntent(context, activeSession)
        }
    }

    /**
     * Opens an email to support with the device info attached.
     *
     * @param context
     */
    @JvmStatic
    fun startEmailSupportIntent(
        context: Context,
        activeSession: Session?
    ) {
        // Subject and body are fixed apart from the device and user info from buildSupportMessage;
        // no cc or bcc is set.
        startSendEmailIntent(
            context,
            "help@contact.example",
            "[URGENT] Help Required | CaltaZo Support",
            text = buildSupportMessage(null, activeSession, null)
        )
    }

    /**
     * Opens an email app chooser with the given fields filled in.
     *
     * @param context
     */
    @JvmStatic
    fun startSendEmailIntent(
        context: Context,
        emailAddress: String,
        subject: String? = null,
        cc: String? = null,
        bcc: String? = null,
        text: String? = null,
    ) {
        try {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:$emailAddress") // only email apps should handle this

                // The address is passed both in the mailto Uri and as this extra.
                putExtra(Intent.EXTRA_EMAIL, emailAddress)

                // Each optional field is added only when non-null, so null arguments leave the
                // email app's own defaults in place.
                subject?.let {
                    putExtra(Intent.EXTRA_SUBJECT, it)
                }

                cc?.let {
                    putExtra(Intent.EXTRA_CC, it)
                }

                bcc?.let {
                    putExtra(Intent.EXTRA_BCC, it)
                }

                text?.let {
                    putExtra(Intent.EXTRA_TEXT, it)
                }
            }
            // A chooser is shown even when one email app is the default; any failure only logs and
            // shows a Toast.
            context.startActivity(Intent.createChooser(intent, "Send Email Using"))
        } catch (ex: Exception) {
            Log.e("IntentUtils", "sendEmailIntent: error", ex)
            Toast.makeText(
                context,
                "Failed to open email application",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    @JvmStatic
    fun startCallAPhoneIntent(context: Context, phoneNumber: String) {
        try {
            // ACTION_DIAL only pre-fills the dialer and needs no call permission; the user still
            // presses call.
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$phoneNumber")
            }
            context.startActivity(Intent.createChooser(intent, "Dial Using"))
        } catch (ex: Exception) {
            Log.e("IntentUtils", "callPhoneIntent: error", ex)
            Toast.makeText(
                context,
                "Failed to open phone application",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    @JvmStatic
    fun openWhatsAppChatWithInitialMessage(
        context: Context, contactNumber: String, message: String,
    ) {
        try {
            // The message is URL-encoded for the text query, while contactNumber goes into the
            // path unencoded.
            val url = "https://wa.me/$contactNumber?text=" +
                    URLEncoder.encode(message)
            val openWAIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }
            // Launched without a chooser, so the system default handler for wa.me links opens it.
            context.startActivity(openWAIntent)
        } catch (ex: Exception) {
            Log.e("IntentUtils", "openWhatsAppProfile: error", ex)
            Toast.makeText(
                context, "Could not open WhatsApp",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    @JvmStatic
    fun openWhatsAppProfile(context: Context, contactNumber: String) {
        try {
            val openWAIntent = Intent(Intent.ACTION_VIEW)
            // Opens the chat for the number with no pre-filled text.
            openWAIntent.data = Uri.parse(String.format("https://wa.me/%s", contactNumber))
            context.startActivity(openWAIntent)
        } catch (ex: Exception) {
            Log.e("IntentUtils", "openWhatsAppProfile: error", ex)
            Toast.makeText(
                context, "Could not open WhatsApp",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    @JvmStatic
    fun startCampaignShareIntent(context: Context, campaignId: String) {
        try {
            // trimIndent leaves the sentence and the campaign link separated by one blank line.
            val shareText = """
                Click on the link below to get a chance to win sponsorship by participating in campaigns only on CaltaZo
                
                ${DeepLinkUtil.genCampaignShareLink(campaignId)}
                """.trimIndent()
            // Launches a plain text chooser; failures are both logged to Firelytics and shown as a
            // Toast.
            context.startActivity(createTextShareIntent(shareText, "Share Sponsorship Campaign"))
        } catch (ex: Exception) {
            Log.e("IntentUtils", "startCampaignShareIntent: error", ex)
            Firelytics.logException("IntentUtils", "failed to share campaign", ex)
            Toast.makeText(
                context,
                "Failed to share campaign",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * A null or empty title shares only the link. For example, title "Yoga" and link L give
     * "Yoga", a blank line, then L. The chooser reads "Share " plus the lowercased type name.
     */
    @JvmStatic fun startCaltaZoTrainingShare(context: Context, activity: Activity, fragmentManager: FragmentManager, link: String, coverUrl: String?, title: String?, type: `in`.co.caltazo.caltazo.caltazo_training.models.TrainingObjectType) = context.startActivity(createTextShareIntent(if (title.isNullOrEmpty()) link else title + "\n\n" + link, "Share " + type.name.lowercase()))

    /**
     * Shares a post collection as its title and a link that opens its details screen (?cid=).
     */
    @JvmStatic
    fun startCollectionShareIntent(
        context: Context, title: String, coverImage: String, collectionId: String,
        activity: Activity, fragmentManager: FragmentManager
    ) {
        try {
            val shareText = title + "\n\n" + DeepLinkUtil.genCollectionShareLink(collectionId)
            // A failure to build or start the chooser only logs and shows a Toast.
            context.startActivity(createTextShareIntent(shareText, "Share Collection"))
        } catch (ex: Exception) {
            Log.e("IntentUtils", "startCollectionShareIntent: error", ex)
            Toast.makeText(context, "Failed to share collection", Toast.LENGTH_SHORT).show()
        }
    }

    fun startPostShareIntent(
        context: Context, postContent: String?, contentType: ContentType, contentUrl: String?,
        contentId: String, activity: Activity, fragmentManager: FragmentManager
    ) {
        // Returns at once; the runnable does its work on the pool thread, so nothing here reports
        // success or failure to the caller.
        ThreadPool.pool.submit(
            AnalysisOrShareRunnable(
                context, contentId, contentType, postContent,
                contentUrl, activity, fragmentManager
            )
        )
    }

    fun startPostShareIntent(
        context: Context, postContent: String?, contentType: ContentType,
        contentUri: Uri?, contentId: String, activity: Activity, packageName: String?
    ) {
        try {
            // The deep link is derived from contentId through DeepLinkUtil before the share intent
            // is built, and the image case rewrites the file at contentUri first.
            val intent = getPostShareIntent(
                context,
                DeepLinkUtil.getFeedPostShareLink(contentId), postContent, contentType, contentUri, packageName
            )
            // Started from the Activity, not the context; if no installed app handles the intent,
            // a Toast replaces the launch. A null intent makes `!!` throw, which the IOException
            // handler below does not catch.
            if (intent!!.resolveActivity(context.packageManager) != null) activity.startActivity(intent) else Toast.makeText(
                context,
                "App not found",
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: IOException) {
            // Only I/O failures while rewriting the image are caught here, and they are logged
            // without a Toast.
            Log.e("IntentUtils", "startPostShareIntent: error in post share from uri", e)
        }
    }

    /**
     * Action strings for broadcasts between app components. Receivers and senders must use the
     * same constant for a broadcast to be matched.
     */
    object IntentFilters {
        const val GUEST_USER_FORBIDDEN =
            "in.co.caltazo.caltazo.filter.GUEST_USER_FORBIDDEN"
        const val INTENT_FILTER_RELOAD_CONTENT =
            "in.co.caltazo.caltazo.filter.RELOAD_CONTENT"
        const val SESSION_EXPIRED =
            "in.co.caltazo.caltazo.filter.SESSION_EXPIRED"
        const val USER_ACCOUNT_LOCKED =
            "in.co.caltazo.caltazo.filter.USER_ACCOUNT_LOCKED"
        const val ACTIVE_SESSION_CHANGED =
            "in.co.caltazo.caltazo.filter.ACTIVE_SESSION_CHANGED"
        const val CREATE_POST_RESULT =
            "in.co.caltazo.caltazo.filter.CREATE_POST_RESULT"
        /**
         * Matches the action broadcast by the Google Play services SMS Retriever API, not one of
         * the app's own actions.
         */
        const val SMS_RETRIEVED =
            "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"

        const val MAIN =
            "in.co.caltazo.caltazo.filter.MAIN"
    }

    /**
     * Shared keys for intent extras, prefixed with "x_". getChatIntent above uses its own "other_"
     * keys instead of these.
     */
    object IntentExtraKeys {
        const val KEY_EMAIL = "x_email"

        //intent extras for userprofile
        const val KEY_USER_ID = "x_user_id"
        const val KEY_USER_CATEGORY = "x_user_category"

        //intent extra for question
        const val KEY_ASKME_QUESTION_ID = "x_askme_question_id"

        const val KEY_VIDEO_TYPE = "x_video_type"
        const val KEY_VIDEO_URI = "x_video_uri"
        const val KEY_VIDEO_ID = "x_video_id"

        const val KEY_ARRAY_FEED_POST = "x_feed_post_array"

        const val KEY_MODE = "x_mode"

        //Intent keys for phone number
        const val KEY_PHONE_WC = "x_phone_wc"
        const val KEY_PHONE_ALPHA3CODE = "x_phone_alph3code"

        //Intent key for lottie animation
        const val KEY_LOTTIE_URL = "x_lottie_url"
        /**
         * Tells the started screen whether to return its outcome through an activity result.
         */
        const val KEY_SHOULD_RETURN_ACTIVITY_RESULT = "x_should_return_activity_result"
    }
}
