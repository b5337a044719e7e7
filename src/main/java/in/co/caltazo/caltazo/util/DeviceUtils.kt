/*
 * Builds one JSON description of the device and app when the object is first initialized, then
 * hands out that same object on every call, adding or dropping the active session's user fields
 * each time. DeviceInfo is turned into a JsonObject through the shared Gson instance, so its keys
 * come from the @SerializedName annotations. The device id is read from preferences only at that
 * moment, so a later change to it is not seen here. Because every caller gets one mutable object,
 * the session fields written by one call also appear in any result an earlier caller still holds.
 */
package `in`.co.caltazo.caltazo.util

import android.os.Build
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.app.AppPreferenceManager
import `in`.co.caltazo.caltazo.core.crypto.Base64Utils
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.retrofit.serialize.GsonSingleton

object DeviceUtils {

    /**
     * Returns the one cached deviceInfoJson, changed in place. Each call with a session overwrites
     * the same two keys, and a call without one removes them. The session id is sent Base64-encoded.
     */
    fun getDeviceAndActiveUserInfoJson(activeSession: Session?): JsonObject {
        return deviceInfoJson.apply {
            activeSession?.let {
                addProperty(
                    "activeUser",
                    Base64Utils.toBase64(it.sessionId)
                )
                // Interests are sent as the string form of whatever it.user.interests holds, as a
                // JSON string rather than a JSON array.
                addProperty(
                    "activeUserInterests",
                    "${it.user.interests}"
                )
            } ?: run {
                remove("activeUser")
                remove("activeUserInterests")
            }
        }
    }

    private val deviceInfoJson: JsonObject =
        GsonSingleton.instance.toJsonTree(
            DeviceInfo(
                AppPreferenceManager.INSTANCE.getDeviceId(), // deviceId,
                "mobile", // type,
                Build.DEVICE, // name,
                Build.MANUFACTURER, // manufacturer,
                Build.MODEL, // model,
                "android", // os,
                Build.VERSION.RELEASE, // osVersion,
                Build.VERSION.SDK_INT, // osVersionCode,
                "in.co.caltazo.caltazo", // appId,
                "2024.2.2-release", // appVersion,
                98, // appVersionCode,
                "release" // appBuildType,
            )
        ) as JsonObject

    /**
     * The instance above is built with positional arguments, so reordering two parameters of the
     * same type would swap their values without any error.
     */
    data class DeviceInfo(
        @SerializedName("deviceId")
        val deviceId: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("manufacturer")
        val manufacturer: String,
        @SerializedName("model")
        val model: String,
        @SerializedName("os")
        val os: String,
        @SerializedName("osVersion")
        val osVersion: String,
        @SerializedName("osVersionCode")
        val osVersionCode: Int?,
        @SerializedName("appId")
        val appId: String,
        @SerializedName("appVersion")
        val appVersion: String,
        @SerializedName("appVersionCode")
        val appVersionCode: Int,
        @SerializedName("appBuildType")
        val appBuildType: String,
    )
}
