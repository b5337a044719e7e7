package `in`.co.caltazo.caltazo.config

import `in`.co.caltazo.caltazo.AppConfiguration

/**
 * Both sizes are byte counts: 1024 * 1024 * 2 = 2,097,152 bytes, which is 2 MB. They are vars so
 * they can be changed at runtime.
 */
object Constants {
    /**
     * Defines maximum network cache size
     *
     * Represents maximum allowed size of cache to store API response.<br>
     *
     * Change this value at runtime based on app
     * requirements. Default value is 2mb.
     */
    var MAX_NETWORK_CACHE_SIZE_MB = (1024 * 1024 * 2).toLong()

    /**
     * Defines maximum Glide instance disk cache size to store decoded assets
     *
     * Represents maximum allowed size of disk cache to store decoded assets
     * of all Glide instances.<br>
     *
     * Change this value at runtime based on app
     * requirements. Default value is 2mb.
     */
    var MAX_GLIDE_DISK_CACHE_SIZE_MB = (1024 * 1024 * 2).toLong()

    const val CAMPAIGN_FAQ_URL = AppConfiguration.DEFAULT_FAQ_URL

    const val SUPPORT_URL = "https://wa.me/+910000000000"
}
