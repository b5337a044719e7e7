/*
 * Reads the id through AppPreferenceManager.INSTANCE on each call; nothing is cached in this
 * object.
 */
package `in`.co.caltazo.caltazo

import android.content.Context
import `in`.co.caltazo.caltazo.core.app.AppPreferenceManager

/**
 * The id of this install: made once and kept in the app preferences, so it stays the same across
 * launches.
 */
object DeviceUID {
    fun getDeviceUniqueIdAsString(context: Context): String = AppPreferenceManager.INSTANCE.deviceId
}
