/*
 * Base for screens that need a logged-in session. onCreate closes the activity when
 * SessionViewModel has no active session; otherwise it caches the session and its user and watches
 * for the session becoming null. One local-broadcast receiver stays registered for the activity's
 * whole life and reacts to expired, forbidden, locked or changed sessions. A second one is
 * registered only between onResume and onPause and turns create-post results for the current user
 * into a share dialog or an error dialog. onResume also identifies the user to Mixpanel when no
 * user is identified yet.
 */
package `in`.co.caltazo.caltazo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import `in`.co.caltazo.caltazo.authentication.SessionViewModel
import `in`.co.caltazo.caltazo.core.app.InvalidSessionListener
import `in`.co.caltazo.caltazo.core.app.MixpanelAnalytics
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.feed.FeedPostAnalyticsManager
import `in`.co.caltazo.caltazo.feed.create_post.CreatePostResult
import `in`.co.caltazo.caltazo.feed.external_share.ExternalPostShareDialogFragment

abstract class SessionActivity : BaseActivity() {
    /**
     * Obtained through viewModels(), so it is the activity-scoped instance; every receiver and
     * lifecycle method here reads session state from it.
     */
    val sessionViewModel by viewModels<SessionViewModel>()
    /**
     * Set in onCreate; if onCreate returned early it stays uninitialised, and reading it then
     * throws.
     */
    lateinit var activeSession: Session
    override lateinit var activeUser: User
    /**
     * Set to true on ACTIVE_SESSION_CHANGED and never reset in this class.
     */
    var isSessionUpdate = false

    /**
     * Receives session broadcasts and shows the matching error dialogs.
     */
    private val sessionEventReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // All four session actions reach this one receiver, through separate filters
            // registered in onCreate.
            when (intent.action) {
                "in.co.caltazo.caltazo.filter.SESSION_EXPIRED" -> {
                    // On confirm with no session left, it logs out all sessions, notifies the
                    // application if it implements InvalidSessionListener and finishes. With a
                    // session still present, it only refreshes the active session.
                    handleErrorAndShowDialog(
                        ErrorCode.SESSION_EXPIRED,
                        false,
                        positiveButtonText = getString(R.string.session_activity_unauthorized_access_dialog_positive_button_text),
                        onPositiveButtonClickListener = {
                            if(notHasActiveSession()) {
                                sessionViewModel.logoutAllSessions()
                                (applicationContext as? InvalidSessionListener)?.onInvalidSession()
                                finish()
                            }
                            else {
                                sessionViewModel.updateActiveSession()
                            }
                        }
                    )
                }
                "in.co.caltazo.caltazo.filter.GUEST_USER_FORBIDDEN" -> {
                    // Same no-session path as SESSION_EXPIRED. With a session still present, it
                    // logs out only the current session.
                    handleErrorAndShowDialog(
                        ErrorCode.GUEST_USER_FORBIDDEN,
                        false,
                        positiveButtonText = getString(R.string.session_activity_guest_forbidden_dialog_positive_button_text),
                        onPositiveButtonClickListener = {
                            if(notHasActiveSession()) {
                                sessionViewModel.logoutAllSessions()
                                (applicationContext as? InvalidSessionListener)?.onInvalidSession()
                                finish()
                            }
                            else {
                                val deviceId = DeviceUID.getDeviceUniqueIdAsString(this@SessionActivity)
                                sessionViewModel.logoutCurrentSession()
                            }
                        }
                    )
                }
                "in.co.caltazo.caltazo.filter.USER_ACCOUNT_LOCKED" -> {
                    // Handled like GUEST_USER_FORBIDDEN; only the error code and the button text
                    // differ.
                    handleErrorAndShowDialog(
                        ErrorCode.USER_ACCOUNT_LOCKED,
                        false,
                        positiveButtonText = getString(R.string.session_activity_account_locked_dialog_positive_button_text),
                        onPositiveButtonClickListener = {
                            if(notHasActiveSession()) {
                                sessionViewModel.logoutAllSessions()
                                (applicationContext as? InvalidSessionListener)?.onInvalidSession()
                                finish()
                            }
                            else {
                                val deviceId = DeviceUID.getDeviceUniqueIdAsString(this@SessionActivity)
                                sessionViewModel.logoutCurrentSession()
                            }
                        }
                    )
                }
                "in.co.caltazo.caltazo.filter.ACTIVE_SESSION_CHANGED" -> {
                    // Sets the flag and clears the feed-post analytics set before reloading the
                    // session, so both are in place when the new session arrives.
                    isSessionUpdate = true
                    FeedPostAnalyticsManager.clearSet()
                    sessionViewModel.updateActiveSession()
                }
            }
        }
    }

    private val createPostResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Ignores results that arrive while the activity is finishing or destroyed, so no
            // dialog is shown on it.
            if (this@SessionActivity.isFinishing || this@SessionActivity.isDestroyed) return
            if (intent.action != "in.co.caltazo.caltazo.filter.CREATE_POST_RESULT"
                || !(intent.hasExtra("x-key-create-post-result"))) {
                return
            }
            // API 33 (TIRAMISU) and later use the typed overload and older versions the deprecated
            // one. A null result on either path ends handling.
            val createPostResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("x-key-create-post-result", CreatePostResult::class.java)
            } else {
                @Suppress("DEPRECATION", "DeprecatedCall")
                intent.getParcelableExtra<CreatePostResult>("x-key-create-post-result")
            } ?: return
            // A result whose initiatorUserId differs from activeUser.id is ignored.
            if (createPostResult.initiatorUserId != activeUser.id) {
                return
            }
            // Success with a post opens the share dialog, and failure shows POST_NOT_CREATED.
            // Success without a post matches neither branch and shows nothing.
            if (createPostResult.success && createPostResult.feedPost != null) {
                ExternalPostShareDialogFragment.newInstance(
                    activeUser = activeUser,
                    feedPost = createPostResult.feedPost
                ).show(supportFragmentManager, null)
            } else if (!createPostResult.success) {
                handleErrorAndShowDialog(ErrorCode.POST_NOT_CREATED)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and removed in onDestroy, so session events are still handled while the
        // activity is paused.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            sessionEventReceiver,
            IntentFilter("in.co.caltazo.caltazo.filter.SESSION_EXPIRED")
        )
        LocalBroadcastManager.getInstance(this).registerReceiver(
            sessionEventReceiver,
            IntentFilter("in.co.caltazo.caltazo.filter.GUEST_USER_FORBIDDEN")
        )
        LocalBroadcastManager.getInstance(this).registerReceiver(
            sessionEventReceiver,
            IntentFilter("in.co.caltazo.caltazo.filter.USER_ACCOUNT_LOCKED")
        )
        LocalBroadcastManager.getInstance(this).registerReceiver(
            sessionEventReceiver,
            IntentFilter("in.co.caltazo.caltazo.filter.ACTIVE_SESSION_CHANGED")
        )
        // Must run before activeSession is read. This cast is unchecked, unlike the receivers'
        // as?, so the Application must implement InvalidSessionListener or it throws.
        if (sessionViewModel.activeSession.value == null) {
            sessionViewModel.logoutAllSessions()
            (applicationContext as InvalidSessionListener).onInvalidSession()
            finish()
            return
        }
        sessionViewModel.validationOfActiveSessionAccessToken()
        // The !! depends on the value checked above still being non-null after validation has
        // started.
        activeSession = sessionViewModel.activeSession.value!!
        activeUser = activeSession.user

        // If the session becomes null later, it logs out all sessions and finishes, but unlike the
        // onCreate path it does not call onInvalidSession.
        sessionViewModel.activeSession.observe(this) {
            if (it == null) {
                sessionViewModel.logoutAllSessions()
                finish()
            }
        }
        setShowBackNavigation()
    }

    /**
     * Reads the live value at call time rather than the activeSession cached in onCreate.
     */
    fun notHasActiveSession(): Boolean = sessionViewModel.activeSession.value == null

    override fun onDestroy() {
        sessionViewModel.activeSession.removeObservers(this)
        // A single unregister call removes the receiver from all four filters registered in
        // onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(sessionEventReceiver)
        super.onDestroy()
    }

    override fun onPause() {
        // Pairs with onResume, so create-post results are handled only while the activity is
        // resumed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(createPostResultReceiver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this).registerReceiver(
            createPostResultReceiver,
            IntentFilter("in.co.caltazo.caltazo.filter.CREATE_POST_RESULT")
        )
        // Requires activeUser.hasBlueTick and createdAt to be non-null, because both are
        // force-unwrapped. Null interests are sent as an empty list.
        if (MixpanelAnalytics.notHasAnIdentifiedUser()) {
            MixpanelAnalytics.login(
                userId = activeUser.id,
                profilePic = activeUser.profilePic?.url(),
                name = activeUser.name,
                mobile = activeUser.primaryMobile,
                hasBlueTick = activeUser.hasBlueTick!!,
                interests = activeUser.interests.orEmpty(),
                signUpDate = activeUser.createdAt!!
            )
        }
    }
}
