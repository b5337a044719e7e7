/*
 * Profile data that Gson parses for a user account, including its category and its verified,
 * locked and active flags.
 */
package `in`.co.caltazo.caltazo.core.data.models.response

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.enums.UserCategory

/**
 * Properties are var, so callers can change a parsed instance in place; only profilePic may be
 * null.
 */
data class AlreadyRegisteredUserResponse(
    @SerializedName("name")
    var fullName: String,
    @SerializedName("username")
    var username: String,
    @SerializedName("profilePic")
    var profilePic: String?,
    @SerializedName("category")
    var category: UserCategory,
    @SerializedName("isUserAccountVerified")
    var isUserAccountVerified: Boolean,
    @SerializedName("isUserAccountLocked")
    var isUserAccountLocked: Boolean,
    @SerializedName("active")
    var active: Boolean
)
