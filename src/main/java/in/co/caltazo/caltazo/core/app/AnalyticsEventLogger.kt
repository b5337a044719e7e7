/*
 * Sends each handled error to logcat, then logs the message to Crashlytics before recording the
 * throwable as a non-fatal report.
 */
package `in`.co.caltazo.caltazo.core.app

import android.util.Log

/**
 * Reports handled errors to the crash reporter, with the message as context.
 */
object AnalyticsEventLogger {
    fun logException(message: String, throwable: Throwable) {
        Log.e("AnalyticsEventLogger", message, throwable)
        CaltaZo.firebaseCrashlytics.log(message)
        CaltaZo.firebaseCrashlytics.recordException(throwable)
    }
}
