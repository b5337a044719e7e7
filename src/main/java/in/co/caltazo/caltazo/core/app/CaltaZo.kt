/*
 * The application object that Hilt builds and injects. attachBaseContext runs first: it opens the
 * shared preferences and attaches a localized context. onCreate then sets up Firebase, the looping
 * video player creator, S3, the analytics clients and the notification channels. After that it
 * runs first-launch topic setup and tags Crashlytics with the device id in the background. The
 * companion holds global clients and formatters that other code reads after these two callbacks
 * have set them. It also supplies WorkManager with the Hilt worker factory and restarts the login
 * screen when a session becomes invalid.
 */
package `in`.co.caltazo.caltazo.core.app

import android.annotation.SuppressLint
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.mixpanel.android.mpmetrics.MixpanelAPI

import dagger.hilt.android.HiltAndroidApp

import im.ene.toro.exoplayer.Config
import im.ene.toro.exoplayer.ExoCreator
import im.ene.toro.exoplayer.MediaSourceBuilder
import im.ene.toro.exoplayer.ToroExo

import `in`.co.caltazo.caltazo.authentication.AuthenticationActivity
import `in`.co.caltazo.caltazo.core.aws.S3Core
import `in`.co.caltazo.caltazo.core.data.repositories.DeviceRepository
import `in`.co.caltazo.caltazo.core.data.repositories.SessionRepository
import `in`.co.caltazo.sliderview.LocalCacheDataSourceFactory
import `in`.co.caltazo.caltazo.notifications.NotificationChannel
import `in`.co.caltazo.caltazo.util.LocaleUtils

import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutorService

import javax.inject.Inject

import kotlin.jvm.JvmField

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Crashlytics custom key that carries the device id. */
const val DEVICE_ID = "device_id"

@HiltAndroidApp
open class CaltaZo : Hilt_CaltaZo(), Configuration.Provider, InvalidSessionListener {
    /**
     * SupervisorJob keeps one failed launch from cancelling the other coroutines in this scope.
     */
    val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Hilt fills these injected fields in during super.onCreate(), so they must not be read in
     * attachBaseContext.
     */
    @Inject
    lateinit var sessionRepository: SessionRepository

    @Inject
    lateinit var deviceRepository: DeviceRepository

    @Inject
    lateinit var threadPool: ExecutorService

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override fun attachBaseContext(base: Context) {
        // This is assigned before onCreate, so code running during onCreate can already use the
        // preferences; the base context is used because this object has no context attached yet.
        applicationPreferences =
            base.getSharedPreferences("preferences_sports_app", Context.MODE_PRIVATE)

        super.attachBaseContext(LocaleUtils.getLocalizedContext(base))
    }

    /**
     * This reads the injected workerFactory, so WorkManager must not ask for its configuration
     * before injection has run.
     */
    override fun getWorkManagerConfiguration() =
        Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        super.onCreate()

        // Firebase must be initialized before the analytics and Crashlytics instances below are
        // fetched.
        FirebaseApp.initializeApp(this)

        // Players created from this read through the local cache data source and replay their
        // media in a loop.
        exoCreator = ToroExo.with(this).getCreator(
            Config.Builder(this)
                .setDataSourceFactory(LocalCacheDataSourceFactory.getInstance(this))
                .setMediaSourceBuilder(MediaSourceBuilder.LOOPING).build()
        )
        S3Core.init(this, threadPool, "YOUR_COGNITO_IDENTITY_POOL_ID", "ap-south-1")

        facebookAnalytics = AppEventsLogger.newLogger(this)

        mixpanelAnalytics = MixpanelAPI.getInstance(
            this, "YOUR_MIXPANEL_TOKEN", true
        ).apply {
            setUseIpAddressForGeolocation(true)
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)

        firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        firebaseCrashlytics.setCrashlyticsCollectionEnabled(true)

        NotificationChannel.ensureAllChannelsExists(this)

        // The flag is cleared right after the topic calls, so this block runs once per preference
        // store; the subscription calls are not awaited.
        if (AppPreferenceManager.INSTANCE.appFirstRunFlag) {
            Analytics.firstAppOpen()

            FirebaseMessaging.getInstance().subscribeToTopic("all")
            FirebaseMessaging.getInstance().unsubscribeFromTopic("test")
            AppPreferenceManager.INSTANCE.appFirstRunFlag = false
        }

        // The device id is fetched off the main thread; on failure the key is still set, with an
        // empty value.
        ioScope.launch {
            deviceRepository.getDeviceId().onSuccess {
                FirebaseCrashlytics.getInstance().setCustomKey(DEVICE_ID, it)
            }.onFailure {
                FirebaseCrashlytics.getInstance().setCustomKey(DEVICE_ID, "")
            }
        }
    }

    override fun onInvalidSession() {
        // NEW_TASK is needed to start an activity from the application context; with CLEAR_TASK it
        // wipes the existing task, so Back cannot return to signed-in screens.
        val intent = Intent(this, AuthenticationActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }

    override fun onTerminate() {
        threadPool.shutdown()

        super.onTerminate()
    }

    // Low memory
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)

        ioScope.cancel()
        GlideApp.get(this).onTrimMemory(level)

        // TRIM_MEMORY_BACKGROUND and the higher levels also release the player pool; lower levels
        // such as UI_HIDDEN only trim Glide.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            ToroExo.with(this).cleanUp()
        }
    }

    /**
     * Reading a lateinit field before onCreate (or attachBaseContext for applicationPreferences)
     * has set it throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var exoCreator: ExoCreator
        lateinit var firebaseAnalytics: FirebaseAnalytics
        lateinit var firebaseCrashlytics: FirebaseCrashlytics

        @SuppressLint("StaticFieldLeak")
        lateinit var mixpanelAnalytics: MixpanelAPI
        lateinit var facebookAnalytics: AppEventsLogger
        lateinit var applicationPreferences: SharedPreferences

        @JvmStatic
        var defaultAppLocale = Locale("en", "IN")

        /**
         * This getter reads defaultAppLocale on each call. The two formatters below were built
         * from its first value and do not follow later changes.
         */
        @JvmStatic
        val locale: Locale
            get() = defaultAppLocale

        @JvmField
        var numberFormatter: NumberFormat = NumberFormat.getNumberInstance(defaultAppLocale)

        @JvmStatic
        var currencyFormatter: NumberFormat = NumberFormat.getCurrencyInstance(defaultAppLocale)
            set(value) {
                // Every formatter assigned here prints whole amounts; the initializer bypasses
                // this setter, so the first formatter keeps the currency's default fraction
                // digits.
                field = value
                field.maximumFractionDigits = 0
            }

        const val supportHelpUrl = "https://app.example/support"

        /**
         * This is one shared instance on a fixed +05:30 offset with no daylight rules; it holds
         * the time of class loading until it is set.
         */
        @JvmStatic
        val calendar = Calendar.getInstance().apply {
            timeZone = TimeZone.getTimeZone("GMT+05:30")
        }
    }
}
