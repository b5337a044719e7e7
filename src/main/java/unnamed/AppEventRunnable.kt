/*
 * Runs one deferred write picked by kind. Kind 0 stores key and value in the UserDataStore shared
 * preferences, under the crash shield. Any other kind passes the pair to
 * ViewOnClickListener.Companion.a.
 */
package unnamed

import com.facebook.appevents.UserDataStore
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

class AppEventRunnable(
    val key: String,
    val value: String,
    val kind: Int
) : Runnable {
    override fun run(){
        when(kind){
            0 -> {
                // Skips the write entirely while the crash shield has flagged UserDataStore, so a
                // class already marked as failing is not touched again.
                if (CrashShieldHandler.isObjectCrashing(UserDataStore::class.java)) return

                try {
                    // Calls b() only when the flag c reads false, before the preferences are used.
                    if (!UserDataStore.c.get()) {
                        UserDataStore.b()
                    }
                    UserDataStore.sharedPreferences
                        .edit()
                        .putString(key, value)
                        .apply()
                } catch (e: Throwable) {
                    // Any throwable from the steps above goes to the crash shield instead of
                    // reaching the thread running this task.
                    CrashShieldHandler.handleThrowable(e, UserDataStore::class.java)
                }
            }
            else -> {
               // Passes an empty float array along with the pair.
               ViewOnClickListener.Companion.a(key, value, FloatArray(0))
            }
        }
    }
}
