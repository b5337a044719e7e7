/*
 * Holds one device's hardware, OS, app build and sync details as a record whose properties are
 * bound to JSON keys through Gson's SerializedName.
 */
package `in`.co.caltazo.caltazo.core.data.models

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.enums.DeviceType
import java.util.Date

/**
 * Every property is a nullable var that defaults to null, so Kotlin also generates a no-argument
 * constructor, and a key missing from the JSON leaves its property null.
 */
data class Device(
    @SerializedName("id") var id: String? = null,
    @SerializedName("type") var type: DeviceType? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("manufacturer") var manufacturer: String? = null,
    @SerializedName("model") var model: String? = null,
    @SerializedName("os") var os: String? = null,
    @SerializedName("appId") var appId: String? = null,
    @SerializedName("appVersion") var appVersion: String? = null,
    @SerializedName("appVersionCode") var appVersionCode: String? = null,
    @SerializedName("appBuildType") var appBuildType: String? = null,
    @SerializedName("lastIp") var lastIp: String? = null,
    @SerializedName("lastSyncedAtTimestamp") var lastSyncedAtTimestamp: Long? = null,
    @SerializedName("createdAt") var createdAt: Date? = null,
    @SerializedName("md5Hash") var md5Hash: String? = null,
)
