/*
 * Holds the profile fields a client can change, mapped to JSON keys by Gson through
 * @SerializedName.
 */
package `in`.co.caltazo.caltazo.core.data.dto

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.media.core.models.Media
import `in`.co.caltazo.caltazo.core.data.enums.Gender
import `in`.co.caltazo.caltazo.core.data.models.Address
import java.util.Date

/**
 * Each field defaults to null, so callers set only what changes, and Gson by default leaves null
 * fields out when serializing.
 */
data class UpdateProfileDTO(
    @SerializedName("name") val name: String? = null,
    @SerializedName("bio") val bio: String? = null,
    @SerializedName("gender") val gender: Gender? = null,
    @SerializedName("dateOfBirth") val dateOfBirth: Date? = null,
    @SerializedName("interests") val interests: Set<String>? = null,
    @SerializedName("address") val address: Address? = null,
    @SerializedName("coverPic") val coverPic: Media? = null,
    @SerializedName("profilePic") val profilePic: Media? = null
)
