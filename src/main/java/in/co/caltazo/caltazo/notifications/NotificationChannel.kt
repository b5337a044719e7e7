/*
 * Defines the app's notification channels and registers them with the system on Android O and
 * later. getChannelById maps an id string back to its constant and returns null for null, blank or
 * unknown ids. ensureAllChannelsExists converts every constant through toAndroidChannel and
 * registers them in one call.
 */
package `in`.co.caltazo.caltazo.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.annotation.RequiresApi

enum class NotificationChannel(val channelId: String, val channelName: String) {
    GENERAL("GENERAL", "General"),
    SERVICE("SERVICE", "Service"),
    CHAT("CHAT", "Chat");

    companion object {
        fun getChannelById(channeId: String?): NotificationChannel? {
            // The match is exact and case-sensitive against channelId.
            if (channeId?.isNotBlank() == true) {
                for (channerlType in values()) {
                    if (channerlType.channelId == channeId) {
                        return channerlType
                    }
                }
            }
            return null
        }

        fun ensureAllChannelsExists(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager = context.getSystemService(NotificationManager::class.java)
                // Re-registering an existing id does not reset settings the user changed, such as
                // importance.
                manager.createNotificationChannels(values().map { it.toAndroidChannel() })
            }
        }
    }

    /**
     * This is only called from inside the SDK check in ensureAllChannelsExists.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun toAndroidChannel(): android.app.NotificationChannel {
        return android.app.NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {

            // With lights disabled, the lightColor set below has no visible effect.
            enableLights(false)
            enableVibration(false)
            lightColor = Color.GREEN
            // VISIBILITY_PRIVATE hides notification content on a secure lock screen.
            lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        }
    }


}
