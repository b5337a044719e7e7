/*
 * Routes broadcasts to one of several targets chosen by kind. Each secondary constructor fixes
 * kind for its target type, and onReceive casts target to the type that kind implies, so the two
 * must match. Kinds 2 to 4 forward Facebook token and profile changes, and 5 and 6 update
 * ExoPlayer watchers only on real changes. Kind 7 hands the broadcast to a zzc listener, and 8
 * waits once for connectivity. Any kind above 8 or below 0 becomes a Mixpanel event. Kinds 0 and 1
 * and the Mixpanel kinds have no secondary constructor and need the primary one.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.net.ConnectivityManager
import android.os.BaseBundle
import android.util.Log
import com.facebook.AccessToken
import com.facebook.AccessTokenTracker
import com.facebook.AuthenticationToken
import com.facebook.AuthenticationTokenTracker
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.internal.Utility
import com.google.android.exoplayer2.audio.AudioCapabilities
import com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver
import com.google.android.exoplayer2.scheduler.RequirementsWatcher
import com.google.android.play.core.listener.zzc
import com.google.firebase.messaging.FirebaseMessaging
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.mixpanel.android.util.MPLog
import org.json.JSONException
import org.json.JSONObject

/**
 * Broadcast receiver whose behaviour is selected by [kind]; [target] is the object
 * that gets notified of the received broadcast.
 */
class MultiEventReceiver(
    var target: Any?,
    var kind: Int
) :
    BroadcastReceiver() {

    /**
     * Each constructor pins the kind that onReceive uses to cast target; for example, an
     * AccessTokenTracker gets kind 2.
     */
    constructor(tracker: AccessTokenTracker) : this(tracker, 2)
    constructor(tracker: AuthenticationTokenTracker) : this(tracker, 3)
    constructor(tracker: ProfileTracker) : this(tracker, 4)
    constructor(listener: zzc) : this(listener, 7)
    constructor(receiver: AudioCapabilitiesReceiver) : this(receiver, 5)
    constructor(watcher: RequirementsWatcher) : this(watcher, 6)
    constructor(syncTarget: FirebaseSyncTarget) : this(syncTarget, 8)

    /**
     * Only valid when target is a FirebaseSyncTarget, that is kind 8; any other target makes the
     * cast throw ClassCastException.
     */
    fun registerConnectivityReceiver() {
        if (Log.isLoggable(
                "FirebaseMessaging", Log.DEBUG
            )
        ) Log.d("FirebaseMessaging", "Connectivity change received registered")
        // Listens for network connectivity changes; the kind 8 branch of onReceive unregisters
        // this receiver again.
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        (target as FirebaseSyncTarget).getContext().registerReceiver(
            this,
            filter
        )
    }


    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            0 -> {
                // Kind 0 expects a DialogState target and calls its delegate's f(true, true) for
                // every variant.
                val state = target as DialogState
                val variant = state.variant
                val delegate = state.delegate

                when (variant) {
                    0 -> {
                        delegate.f(true, true)
                    }

                    else -> {
                        delegate.f(true, true)
                    }
                }


            }

            1 -> {
                // Kind 1 fires the target IntentSender with no extra data; a SendIntentException
                // ends the call without further action.
                try {
                    (target as IntentSender).sendIntent(
                        context,
                        0,
                        null,
                        null,
                        null
                    )
                } catch (e: IntentSender.SendIntentException) {
                }
            }

            2 -> {
                val action: String? = intent.action
                // Broadcasts with any other action are ignored, so only access-token changes reach
                // the tracker.
                if ("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED" != action) {
                    return
                }

                Utility.logd(AccessTokenTracker.d, "AccessTokenChanged")

                // Either token is null when its extra is absent; the tracker receives both as they
                // are.
                val oldAccessToken: AccessToken? = intent.getParcelableExtra(
                    "com.facebook.sdk.EXTRA_OLD_ACCESS_TOKEN"
                )
                val newAccessToken: AccessToken? = intent.getParcelableExtra(
                    "com.facebook.sdk.EXTRA_NEW_ACCESS_TOKEN"
                )
                (target as AccessTokenTracker).onCurrentAccessTokenChanged(oldAccessToken, newAccessToken)

            }

            3 -> {
                val action: String? = intent.action
                // Same pattern as kind 2, applied to authentication tokens.
                if ("com.facebook.sdk.ACTION_CURRENT_AUTHENTICATION_TOKEN_CHANGED" != action
                ) {
                    return
                }
                Utility.logd(AuthenticationTokenTracker.d, "AuthenticationTokenChanged")
                val oldAuthenticationToken: AuthenticationToken? = intent
                    .getParcelableExtra("com.facebook.sdk.EXTRA_OLD_AUTHENTICATION_TOKEN")
                val newAuthenticationToken: AuthenticationToken? = intent.getParcelableExtra(
                    "com.facebook.sdk.EXTRA_NEW_AUTHENTICATION_TOKEN"
                )
                (target as AuthenticationTokenTracker).onCurrentAuthenticationTokenChanged(
                    oldAuthenticationToken,
                    newAuthenticationToken
                )
            }

            4 -> {
                val action = intent.action
                // Only current-profile changes pass; the old and new Profile extras may each be
                // null.
                if ("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED" != action) {
                    return
                }
                val oldProfile = intent.getParcelableExtra<Profile>("com.facebook.sdk.EXTRA_OLD_PROFILE")
                val newProfile = intent.getParcelableExtra<Profile>("com.facebook.sdk.EXTRA_NEW_PROFILE")
                (target as ProfileTracker).onCurrentProfileChanged(oldProfile, newProfile)
            }

            5 -> {
                // Skips the sticky intent replayed at registration, so only broadcasts sent
                // afterwards are handled.
                if (isInitialStickyBroadcast) {
                    return
                }
                val receiver = target as AudioCapabilitiesReceiver
                val audioCapabilities = AudioCapabilities.a(context, intent)
                // Returns early unless receiver.g is true and the capabilities differ from the
                // cached receiver.f. Otherwise it caches the new value before notifying, so the
                // same capabilities arriving again are not reported twice.
                if (!receiver.g || audioCapabilities == receiver.f) {
                    return
                }
                receiver.f = audioCapabilities
                receiver.b.onAudioCapabilitiesChanged(audioCapabilities)

            }

            6 -> {
                if (isInitialStickyBroadcast) {
                    return
                }
                val watcher = target as RequirementsWatcher
                val notMetRequirements = watcher.c.getNotMetRequirements(watcher.a)
                // Notifies only when the set of unmet requirements differs from the cached
                // watcher.f, and stores the new set first.
                if (watcher.f == notMetRequirements) {
                    return
                }
                watcher.f = notMetRequirements
                watcher.b.onRequirementsStateChanged(watcher, notMetRequirements)
            }

            // Kind 7 passes the context and intent straight to the listener.
            7 -> {
                (target as zzc).zza(
                    context,
                    intent
                )
            }

            8 -> {
                // Nothing happens until the target reports a connection; while offline, the
                // receiver stays registered and waits for the next broadcast.
                val syncTarget = target as FirebaseSyncTarget?
                if (syncTarget != null && syncTarget.isDeviceConnected()) {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                    }
                    val syncTask = target as FirebaseSyncTarget
                    FirebaseMessaging.b(0L, syncTask)
                    (target as FirebaseSyncTarget).getContext().unregisterReceiver(this)
                    // Clearing target makes any broadcast that arrives after unregistering fail
                    // the null check, so the sync starts only once.
                    target = null
                }
            }

            else -> {
                // Any other kind builds a JSON event from the event_args bundle; with no bundle,
                // the event is tracked with an empty object.
                val event = JSONObject()
                val extras: BaseBundle? = intent.getBundleExtra("event_args")
                if (extras != null) {
                    for (key in extras.keySet()) {
                        try {
                            // A value that JSONObject rejects is logged and skipped, so the
                            // remaining keys are still copied.
                            event.put(key, extras[key])
                        } catch (e: JSONException) {
                            MPLog.e(
                                "MixpanelAPI.AL",
                                "failed to add key \"$key\" to properties for tracking bolts event",
                                e
                            )
                        }
                    }
                }
                (target as MixpanelAPI).track("$" + intent.getStringExtra("event_name"), event)

            }
        }
    }
}
