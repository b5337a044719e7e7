/*
 * Handles Firebase Cloud Messaging traffic for the app. Companion helpers subscribe the device to
 * FCM topics and unsubscribe it from them. onMessageReceived turns a message's data payload into a
 * system notification, and onNewToken passes a refreshed registration token to SaveNewTokenJob. A
 * notification's tap target, channel, text and optional big picture all come from string keys in
 * the payload, and every payload entry is copied into the tap intent as an extra. Notifications
 * are posted only while the user has them enabled for the app.
 */
package `in`.co.caltazo.caltazo.firebase

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.AndroidEntryPoint

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.notifications.NotificationChannel

import java.util.concurrent.ExecutionException

import javax.inject.Inject

import kotlin.random.Random

import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class FCMService : Hilt_FCMService() {
    companion object {
        private val logTag = FCMService::class.java.simpleName
        /**
         * Sport names are used as plain topic names, delegating to subscribeDeviceToTopics.
         */
        fun subscribeDeviceToSportsTopic(sports: List<String?>) = subscribeDeviceToTopics(sports)
        /**
         * The explicit topic wins over the category. With both given, topic is used; with only a
         * category, its categoryStringCode is used; with both null, nothing is subscribed.
         * unSubscribeDeviceFromTopic below resolves the topic the same way.
         */
        fun subscribeDeviceToTopic(category: `in`.co.caltazo.caltazo.core.data.enums.UserCategory?, topic: String?) { (topic ?: category?.categoryStringCode)?.let { FirebaseMessaging.getInstance().subscribeToTopic(it) } }
        fun unSubscribeDeviceFromTopic(category: `in`.co.caltazo.caltazo.core.data.enums.UserCategory?, topic: String?) { (topic ?: category?.categoryStringCode)?.let { FirebaseMessaging.getInstance().unsubscribeFromTopic(it) } }

        fun subscribeDeviceToTopics(interests: List<String?>) {
            if (interests.isEmpty()) {
                return
            }
            for (topic in interests) {
                // Each element is asserted non-null, so the list may be typed with nullable
                // entries but must not contain null.
                FirebaseMessaging.getInstance().subscribeToTopic(topic!!)
            }
        }

        /**
         * Unsubscribes device from the given topics.
         */
        fun unSubscribeDeviceFromTopics(interests: Set<String>?) {
            // A null set and an empty set both return without touching FirebaseMessaging.
            if (interests == null || interests.isEmpty()) {
                return
            }
            for (topic in interests) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
            }
        }
    }

    @Inject
    lateinit var pushTokenManager: PushTokenManager

    /**
     * FirebaseMessagingService calls this off the main thread, which is what lets the Glide image
     * fetch below block.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a data payload.
        val messagePayloadMap = remoteMessage.data
        messagePayloadMap?.let {
            val responseIntent: Intent

            //set the onClickAction intent
            val openURIViaOnClickURL = it["onClickUrl"]


            // An onClickUrl in the payload opens that URI with ACTION_VIEW. Otherwise the
            // clickAction string names the action, falling back to the app's default action when
            // it is absent.
            responseIntent =
                if (openURIViaOnClickURL != null) {     //open onClickUrl
                    Intent(Intent.ACTION_VIEW, Uri.parse(openURIViaOnClickURL))
                } else {
                    val action = it["clickAction"]
                    Intent(action ?: "in.co.caltazo.caltazo.filter.MAIN")
                }

            // All payload pairs go into the extras, including title, body and the routing keys, so
            // the opened screen can read any of them.
            val bundle = Bundle()
            for (key in it.keys) {
                bundle.putString(key, it[key])
            }
            responseIntent.putExtras(bundle)
            // The intent is started outside any activity, so it needs FLAG_ACTIVITY_NEW_TASK.
            responseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)


            //initialize the pending intent to take us where we want to
            val pendingIntent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // From Android 12 a PendingIntent must declare its mutability, so
                    // FLAG_IMMUTABLE is added there. Each notification gets its own request
                    // code, so a later notification with an equal intent keeps its own extras.
                    PendingIntent.getActivity(
                        applicationContext,
                        Random.nextInt(),
                        responseIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    PendingIntent.getActivity(
                        applicationContext,
                        Random.nextInt(),
                        responseIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }


            //get and validate notification channel
            val channelId = it["channelId"]
            // An unknown or missing channelId falls back to GENERAL, so the builder still gets a
            // usable channel id.
            val channel =
                NotificationChannel.getChannelById(channelId) ?: NotificationChannel.GENERAL


            //setup notification
            val notificationBuilder =
                NotificationCompat.Builder(applicationContext, channel.channelId)
            notificationBuilder.apply {
                setAutoCancel(true)
                // High priority and DEFAULT_ALL only take effect before Android 8. From Android 8
                // on, the channel's own settings decide sound, vibration and importance.
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setDefaults(NotificationCompat.DEFAULT_ALL)

                setContentTitle(it["title"])
                setContentText(it["body"])

                setContentIntent(pendingIntent)
                setSmallIcon(R.drawable.icon_tolee)
                setColor(ResourcesCompat.getColor(resources, R.color.colorPrimary, null))
            }

            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // The check runs after the builder is set up but before the image download, so no
            // picture is fetched for a notification that would not be shown.
            if (!notificationManager.areNotificationsEnabled()) {      //someone doesn't want notifications anymore
                // so don't show them
                return
            }

            val imageURL = it["imageUrl"]
            if (imageURL != null) {     //load the image and set it to notification

                try {
                    // submit().get() blocks this thread until Glide has decoded the bitmap or
                    // failed, and a failure surfaces as the ExecutionException caught below.
                    val bitmap = Glide.with(applicationContext)
                        .asBitmap()
                        .load(imageURL)
                        .submit()
                        .get()

                    //somehow got the image, so setup bigPicture
                    val notificationStyle = NotificationCompat.BigPictureStyle()
                    // The id used to post this notification is epoch seconds cut to Int; for
                    // example, 1,700,000,000,500 ms gives 1,700,000,000. Two picture notifications
                    // posted in the same second therefore share an id, and the second replaces the
                    // first.
                    notificationStyle.bigPicture(bitmap)

                    //apply notification style to notification builder
                    notificationBuilder.setStyle(notificationStyle)


                    //now we can show the notification
                    notificationManager.notify(
                        (System.currentTimeMillis() / 1000).toInt(),
                        notificationBuilder.build()
                    )
                } catch (e: ExecutionException) {
                    // When the image cannot be loaded, the notification is shown without it.
                    Log.e(logTag, "Error creating notification", e)
                    // This fallback and the picture-less path use a random id, so their
                    // notifications usually each keep their own slot.
                    notificationManager.notify(Random.nextInt(), notificationBuilder.build())
                } catch (e: InterruptedException) {
                    Log.e(logTag, "Error creating notification", e)
                }

            } else {
                //show the notification
                notificationManager.notify(Random.nextInt(), notificationBuilder.build())
            }
        }
    }

    /**
     * runBlocking holds this callback until its block finishes, so SaveNewTokenJob is called with
     * this service and the new token before onNewToken returns.
     */
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)

        //new token was created
        runBlocking {
            SaveNewTokenJob(this@FCMService, newToken)
        }
    }
}
