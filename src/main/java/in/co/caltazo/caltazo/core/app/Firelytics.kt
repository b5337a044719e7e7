/*
 * Wraps the FirebaseAnalytics and FirebaseCrashlytics instances held in CaltaZo's companion
 * object. Events and screen views go to analytics. Exceptions are written to logcat and
 * Crashlytics. Session details are set on both SDKs so their reports carry the same id and
 * interests.
 */
package `in`.co.caltazo.caltazo.core.app

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import `in`.co.caltazo.caltazo.core.app.CaltaZo.Companion.firebaseAnalytics
import `in`.co.caltazo.caltazo.core.app.CaltaZo.Companion.firebaseCrashlytics
import `in`.co.caltazo.caltazo.core.data.models.Session

/**
 * Provides utility functions around [FirebaseCrashlytics] and [FirebaseAnalytics] providers
 */
object Firelytics {
    /**
     * Tag used for this object's own logcat messages.
     */
    private val logTag = Firelytics::class.simpleName

    fun logEvent(eventName: String, eventParameters: Bundle?) {
        firebaseAnalytics.logEvent(eventName, eventParameters)
    }

    /**
     * Each call writes an error line to logcat and a breadcrumb to Crashlytics; the exception is
     * recorded only when non-null, so a null exception leaves just the two message lines.
     */
    fun logException(tag: String, message: String?, exception: Throwable?) {
        Log.e(tag, "logException: $message", exception)
        firebaseCrashlytics.apply {
            log("Tag= $tag, Message = $message")
            if (exception != null) recordException(exception)
        }
    }

    /**
     * Logs screen view event
     */
    @JvmStatic
    fun logScreenViewEvent(screenName: String, screenClass: String) {
        // Uses Firebase's standard SCREEN_VIEW event with its SCREEN_NAME and SCREEN_CLASS
        // parameters.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        })
    }

    /**
     * Updates properties related to user session such as user's interests, user id etc.
     */
    fun updateUserSessionProperties(activeSession: Session?) {
        // With no session, nothing is set on either SDK, so any id and interest set by an earlier
        // call stay in place.
        if (activeSession == null) {
            Log.e(logTag, "updateUserSessionProperties: active session is null")
            return
        }
        firebaseAnalytics.let {
            // Both SDKs identify the user by sessionId, and interests are stored as the
            // collection's toString text rather than as separate values.
            it.setUserProperty("interest", activeSession.user.interests.toString())
            it.setUserId(activeSession.sessionId)
        }
        firebaseCrashlytics.let {
            it.setUserId(activeSession.sessionId)
            it.setCustomKey("interest", activeSession.user.interests.toString())
        }
    }
}
