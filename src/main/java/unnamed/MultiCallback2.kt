/*
 * Single callback class serving five unrelated interfaces: a SQLite metrics query, a camera
 * capture-session open, a Facebook login-status reply, a fragment animation cancel and a
 * like-request completion. The four constructor values are untyped, and each method casts them by
 * position to the types it needs. An instance therefore only works for the interface it was built
 * for, and a mismatch fails with ClassCastException at call time. Only onComplete reads kind; the
 * other methods ignore it.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.compat.CameraDeviceCompat
import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.DeferrableSurfaces
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.CancellationSignal
import androidx.core.util.Preconditions
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.SpecialEffectsController

import com.facebook.AccessToken
import com.facebook.LoginStatusCallback
import com.facebook.Profile
import com.facebook.internal.PlatformServiceClient
import com.facebook.internal.Utility
import com.facebook.login.LoginLogger
import com.facebook.login.LoginManager
import com.facebook.login.LoginMethodHandler
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore

import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.fragment.BestContentFragment
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener
import `in`.co.caltazo.caltazo.mainscreen.SearchAndExploreFragment
import `in`.co.caltazo.caltazo.ui.postgrid.PostSpannableGridAdapter

import java.util.Date

/**
 * Shared callback holding four captured values; each interface method reads them as its own types,
 * and [kind] selects the behaviour of [onComplete].
 */
public class MultiCallback2(
        private val kind: Int,
        private val first: Any,
        private val second: Any,
        private val third: Any,
        private val fourth: Any
) : CallbackToFutureAdapter.Resolver<Any?>, CancellationSignal.OnCancelListener, PlatformServiceClient.CompletedListener,
        DatabaseFunction<SQLiteDatabase, ClientMetrics>, OnCompleteListener<Any?> {

    /**
     * Runs sql with no bind arguments, then hands the cursor to SQLiteEventStore.e together with a
     * CursorFunction of kind 6 that carries the store, the counts map and the builder; the result
     * is cast to ClientMetrics.
     */
    override fun apply(database: SQLiteDatabase): ClientMetrics {
        val store = (first as SQLiteEventStore)
        val sql = (second as String)
        val counts = (third as Map<*, *>)
        val builder = (fourth as ClientMetrics.Builder)
        return SQLiteEventStore.e(database.rawQuery(sql, arrayOf<String>()), CursorFunction(6, store, counts, builder)) as ClientMetrics
    }

    /**
     * At most one completer per session: checkState throws IllegalStateException if session.i is
     * already set. The whole body holds session.a's monitor, and the inner synchronized on the
     * same object re-enters without blocking. The surfaces are incremented before being stored in
     * session.k, and the capture session is created only after the completer is stored. The
     * returned string is the future's debug label.
     */
    @Throws(CameraAccessExceptionCompat::class, DeferrableSurface.SurfaceClosedException::class)
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val session = (first as androidx.camera.camera2.internal.i)
        val list = (second as List<DeferrableSurface>)
        val cameraDeviceCompat = (third as CameraDeviceCompat)
        val sessionConfiguration = (fourth as SessionConfigurationCompat)
        return synchronized(session.a) {
            synchronized(session.a) {
                session.j()
                DeferrableSurfaces.incrementAll(list)
                session.k = list
            }
            Preconditions.checkState(session.i == null, "The openCaptureSessionCompleter can only set once!")
            session.i = completer
            cameraDeviceCompat.createCaptureSession(sessionConfiguration)
            "openCaptureSession[session=$session]"
        }
    }

    override fun completed(bundle: Bundle?) {
        val loggerRef = (first as String)
        val logger = (second as LoginLogger)
        val responseCallback = (third as LoginStatusCallback)
        val applicationId = (fourth as String)
        // A null bundle is logged and reported as a failure, the same way as an incomplete token
        // below.
        if (bundle != null) {
            val errorType = bundle.getString("com.facebook.platform.status.ERROR_TYPE")
            val errorDescription = bundle.getString("com.facebook.platform.status.ERROR_DESCRIPTION")
            // A present error type takes precedence: no token fields are read, and the error and
            // its description go to handleLoginStatusError.
            if (errorType != null) {
                LoginManager.Companion.`access$handleLoginStatusError`(LoginManager.Companion, errorType, errorDescription,
                        loggerRef, logger, responseCallback)
            } else {
                val accessTokenString = bundle.getString("com.facebook.platform.extra.ACCESS_TOKEN")
                // Absent expiry values default to Date(0L), the epoch, not null.
                val expires = Utility.getBundleLongAsDate(bundle,
                        "com.facebook.platform.extra.EXPIRES_SECONDS_SINCE_EPOCH", Date(0L))
                val permissions: Collection<String>? = bundle.getStringArrayList("com.facebook.platform.extra.PERMISSIONS")
                val signedRequest = bundle.getString("signed request")
                val graphDomain = bundle.getString("graph_domain")
                val dataAccessExpiration = Utility.getBundleLongAsDate(bundle,
                        "com.facebook.platform.extra.EXTRA_DATA_ACCESS_EXPIRATION_TIME", Date(0L))
                // The user id comes only from a non-empty signed request; otherwise it stays null
                // and the check below fails.
                val userId = if (signedRequest != null && signedRequest.length != 0)
                    LoginMethodHandler.getUserIDFromSignedRequest(signedRequest) else null
                // A token is built only when the token string, the permission list and the user id
                // are all non-empty; any gap ends in logLoginStatusFailure and onFailure.
                if (accessTokenString != null && accessTokenString.length != 0 && permissions != null && !permissions.isEmpty()
                        && userId != null && userId.length != 0) {
                    val token = AccessToken(accessTokenString, applicationId, userId, permissions, null, null, null,
                            expires, null, dataAccessExpiration, graphDomain)
                    // It is set as current before the profile fetch, which works from the current
                    // access token; success is then logged and the token is passed to the
                    // callback.
                    AccessToken.setCurrentAccessToken(token)
                    Profile.fetchProfileForCurrentAccessToken()
                    logger.logLoginStatusSuccess(loggerRef)
                    responseCallback.onCompleted(token)
                } else {
                    logger.logLoginStatusFailure(loggerRef)
                    responseCallback.onFailure()
                }
            }
        } else {
            logger.logLoginStatusFailure(loggerRef)
            responseCallback.onFailure()
        }
    }

    /**
     * Stops the view's animation and ends its pending transition on the controller's container,
     * then calls animationInfo.a(). The message is logged only when
     * FragmentManager.isLoggingEnabled(2) is true.
     */
    override fun onCancel() {
        val view = (first as View)
        val controller = (second as DefaultSpecialEffectsController)
        val animationInfo = (third as androidx.fragment.app.c)
        val operation = (fourth as SpecialEffectsController.Operation)
        view.clearAnimation()
        controller.container.endViewTransition(view)
        animationInfo.a()
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animation from operation " + operation + " has been cancelled.")
        }
    }

    override fun onComplete(p0: Any?, p1: Throwable?) {
        // kind 4 routes to the grid adapter's listener, 5 to BestContentFragment, and every other
        // value to SearchAndExploreFragment. Each branch toggles only when p1 is non-null, so a
        // successful completion leaves the shown like state untouched.
        when (kind) {
            4 -> {
                val listener = (first as PostSpannableGridAdapter.PostSpannableGridListener)
                val post = (second as FeedPost)
                val imageView = (third as ImageView)
                val textView = (fourth as TextView)
                // A failed reaction request reverts the like state shown in the grid.
                if (p1 != null) {
                    listener.toggleLikeState(post, imageView, textView)
                }
            }
            5 -> {
                val fragment = (first as BestContentFragment)
                val post = (second as FeedPost)
                val imageView = (third as ImageView)
                val textView = (fourth as TextView)
                if (p1 != null) {
                    fragment.toggleLikeState(post, imageView, textView)
                }
            }
            else -> {
                val fragment = (first as SearchAndExploreFragment)
                val post = (second as FeedPost)
                val imageView = (third as ImageView)
                val textView = (fourth as TextView)
                if (p1 != null) {
                    fragment.toggleLikeState(post, imageView, textView)
                }
            }
        }
    }
}
