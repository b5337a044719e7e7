/*
 * Collects app-wide settings in one singleton: byte-size units and upload limits, HTTP header
 * names, OTP lengths, deep-link allowlists, shared task results and a few mutable flags. The
 * deep-link helpers test a scheme or host against fixed sets, and the "not" variants simply invert
 * that answer. Callers reuse the cached Loading and Success(Unit) results instead of building new
 * ones. The flags live in the singleton, so their values last as long as the process does.
 */
package `in`.co.caltazo.caltazo

import androidx.annotation.DrawableRes
import `in`.co.caltazo.caltazo.core.data.enums.HttpStatus
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object AppConfiguration  {
    /**
     * Worked out once when the object loads: one day gives 86,400 seconds and seven days give
     * 604,800.
     */
    private val secondsInADay = TimeUnit.DAYS.toSeconds(1L)
    private val secondsInAWeek = TimeUnit.DAYS.toSeconds(7L)
    const val KB: Long = 1024
    const val MB: Long = 1024 * KB
    const val GB: Long = 1024 * MB
    const val OTP_API_KEY_HEADER_NAME = "x-api-key"
    const val DEVICE_ID_HEADER_NAME = "x-device-id"
    const val AUTH_TOKEN_HEADER_NAME = "authorization"
    const val DEFAULT_APP_COUNTRY = "IN"
    const val DEFAULT_APP_LANGUAGE = "en"
    const val SupportPhoneNumber = "+915550100000"
    const val SupportEmailAddress = "support@app.example"
    const val INVALID_VALUE = -1
    const val PAGE_START = 1
    const val MIN_VIDEO_DURATION_MS = 15000L
    const val MAX_VIDEO_DURATION_MS = 60000L
    /**
     * 50 × 1,048,576 gives 52,428,800 bytes.
     */
    const val MAX_UPLOAD_FILE_SIZE = 50*MB
    const val MAX_DOCUMENT_SIZE = 5*MB
    /**
     * A single shared instance that every caller of LoadingTaskResult receives.
     */
    private val loadingTaskResult = TaskResult.Loading<Any>()
    private val emptySuccessTaskResult = TaskResult.Success(Unit)
    const val MAX_RETRIES = 3
    const val EMAIL_OTP_DIGIT_COUNT = 6
    const val PHONE_OTP_DIGIT_COUNT = 4
    const val FIXED_HOME_CAMPAIGN_BANNER = "https://cdn.app.example/design/default-assets/explore_campaign_default_banner.png"
    /**
     * 512 × 1,048,576 gives 536,870,912 bytes.
     */
    const val GLIDE_CACHE_SIZE = 512L*MB
    const val AUTH_TOKEN_VALID_AFTER_MS_THRESHOLD = 3600000L   // 1 Hour
    const val DEFAULT_FAQ_URL = "https://pages.example/webpages.github.io/campaign/faq.html"
    /**
     * The form through which professionals (coaches, academies, sponsors ...) ask to join.
     */
    const val professionalOnBoardingFormLink = "https://pages.example/webpages.github.io/onboarding/professional.html"
    /** The store page that shared texts point to for downloading the app. */
    const val SHARE_URL = "https://play.google.com/store/apps/details?id=in.co.caltazo.caltazo"
    val EmptySuccessTaskResult: TaskResult.Success<Unit>
        get() = emptySuccessTaskResult

    @DrawableRes
    @JvmField
    val DEFAULT_PROFILE_PIC = R.drawable.icon_avatar_user

    @JvmField
    val VALID_DEEPLINK_SCHEMES = setOf("https", "http")
    @JvmField
    val VALID_DEEPLINK_HOSTS = setOf("short.example", "app.example", "links.app.example", "links.share-host.example")

    /**
     * Matching is exact and case-sensitive, so a host differing only in letter case is rejected,
     * and a null host returns false.
     */
    fun isValidDeepLinkHost(host: String?): Boolean {
        return VALID_DEEPLINK_HOSTS.contains(host)
    }

    fun isValidDeepLinkScheme(scheme: String?): Boolean {
        return VALID_DEEPLINK_SCHEMES.contains(scheme)
    }

    fun notAValidDeepLinkHost(host: String?): Boolean {
        return isValidDeepLinkHost(host).not()
    }

    fun notAValidDeepLinkScheme(scheme: String?): Boolean {
        return isValidDeepLinkScheme(scheme).not()
    }

    val LoadingTaskResult: TaskResult.Loading<Any>
        get() = loadingTaskResult

    val SECONDS_IN_A_WEEK: Long
        get() = secondsInAWeek
    val SECONDS_IN_A_DAY: Long
        get() = secondsInADay

    /**
     * The enum's numeric code is exposed as a plain field, so Java callers read the integer
     * directly.
     */
    @JvmField
    val GUEST_USER_FORBIDDEN_HTTP_STATUS = HttpStatus.PRECONDITION_REQUIRED.value()
    @JvmField
    var isMediaMute: Boolean = false
    @JvmField
    var isAutomaticMuteEnabled: Boolean = false
    @JvmStatic
    var hasCheckedForAppUpdate: Boolean = false
    @JvmStatic
    var hasCheckedForNotificationPermission: Boolean = false
}
