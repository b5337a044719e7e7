/*
 * Runs one of two steps, picked by totalInterrupts, on shared fields of ActivityLifecycleTracker,
 * using the name and time fixed at construction. Step 0 passes a step-1 copy to b.schedule and
 * keeps the returned handle in c; step 1 ends the session only if e.get() is still at most zero.
 * Both steps write c only while holding d.
 */
package unnamed

import com.facebook.FacebookSdk
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.appevents.internal.AutomaticAnalyticsLogger
import com.facebook.appevents.internal.Constants
import com.facebook.appevents.internal.SessionInfo
import com.facebook.appevents.internal.SessionLogger
import com.facebook.internal.FetchedAppSettingsManager

import java.util.concurrent.TimeUnit

// Case 0 updates the session, schedules the other case and logs the time spent;
// the other case logs the deactivation and clears the saved session.
class ActivityTimerTask(
    val totalInterrupts: Int,
    val activityName: String,
    val currentTimeInMillis: Long
) : Runnable {
    override fun run() {
        // Any value other than 0, such as 1 or 5, takes the second branch.
        when (totalInterrupts) {
            0 -> {
                val currentTime = currentTimeInMillis
                val activityName = activityName
                // f is created at currentTime when it is null, so the calls on it below have a
                // session to act on.
                if (ActivityLifecycleTracker.f == null) {
                    ActivityLifecycleTracker.f = SessionInfo(currentTime, null)
                }

                ActivityLifecycleTracker.f?.setSessionLastEventTime(currentTime)
                if (ActivityLifecycleTracker.e.get() <= 0) {
                    val listener = ActivityTimerTask(1, activityName, currentTime)
                    synchronized(ActivityLifecycleTracker.d) {
                        // The delay is the fetched sessionTimeoutInSeconds, or the Constants
                        // default when no settings exist for the app id; a timeout of 60 runs step
                        // 1 sixty seconds later.
                        ActivityLifecycleTracker.c = ActivityLifecycleTracker.b.schedule(
                            listener,
                            (FetchedAppSettingsManager.getAppSettingsWithoutQuery(
                                FacebookSdk.getApplicationId()
                            )?.sessionTimeoutInSeconds
                                ?: Constants.getDefaultAppEventsSessionTimeoutInSeconds()).toLong(),
                            TimeUnit.SECONDS
                        )
                    }
                }
                val lastInteractedTime = ActivityLifecycleTracker.i
                var eventDuration: Long = 0
                // With i at zero or below the duration is 0; otherwise milliseconds become whole
                // seconds, so 4500 ms after i gives 4.
                if (lastInteractedTime > 0) {
                    eventDuration = (currentTime - lastInteractedTime) / 1000
                }
                AutomaticAnalyticsLogger.logActivityTimeSpentEvent(
                    activityName,
                    eventDuration
                )
                ActivityLifecycleTracker.f?.writeSessionToDisk()
            }
            else -> {
                val currentTime = currentTimeInMillis
                val activityName = activityName
                if (ActivityLifecycleTracker.f == null) {
                    ActivityLifecycleTracker.f = SessionInfo(currentTime, null)
                }
                // If e.get() has risen above zero by the time this runs, f is kept and only c is
                // cleared.
                if (ActivityLifecycleTracker.e.get() <= 0) {
                    SessionLogger.logDeactivateApp(
                        activityName,
                        ActivityLifecycleTracker.f,
                        ActivityLifecycleTracker.h
                    )
                    SessionInfo.clearSavedSessionFromDisk()
                    // With f null, the next step-0 run starts a fresh SessionInfo.
                    ActivityLifecycleTracker.f = null
                }
                synchronized(ActivityLifecycleTracker.d) { ActivityLifecycleTracker.c = null }
            }
        }
    }

}
