/*
 * Pairs a push token with an app instance id, serialised by Gson under the keys shown.
 */
package `in`.co.caltazo.caltazo.core.data.dto

import com.google.gson.annotations.SerializedName

data class AddOrUpdatePushTokenDTO(
    @SerializedName("appInstanceId")
    val appInstanceId: String,
    @SerializedName("token")
    val token: String
)
