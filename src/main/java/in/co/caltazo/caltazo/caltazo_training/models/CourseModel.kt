/*
 * Holds one course record as Gson reads it from JSON, using the SerializedName keys, and lets it
 * be passed between Android components as a Parcelable made by the Parcelize plugin. Every field
 * is nullable and mutable, so a key missing from the JSON leaves that field null.
 */
package `in`.co.caltazo.caltazo.caltazo_training.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.co.caltazo.caltazo.core.media.MediaItemModel

import kotlinx.parcelize.Parcelize

/**
 * The id is read from either "_id" or "id". The start and creation timestamps stay as raw strings.
 * The sports and category sets drop duplicate entries.
 */
@Parcelize
data class CourseModel(
    @SerializedName(value = "_id", alternate = ["id"])
    var id: String?,

    @SerializedName(value = "courseTitle")
    var title: String?,

    @SerializedName(value = "courseDescription")
    var description: String?,

    @SerializedName(value = "courseMediaCover")
    var mediaCover: MediaItemModel?,

    @SerializedName(value = "courseIcon")
    var courseIcon: MediaItemModel?,

    @SerializedName(value = "courseTrailer")
    var trailer: MediaItemModel?,

    @SerializedName(value = "courseStartsAtTimestamp")
    var startsAtTimestamp: String?,

    @SerializedName(value = "courseEligibleSports")
    var eligibleSports: HashSet<String>?,

    @SerializedName(value = "courseEligibleCategories")
    var eligibleCategories: HashSet<Int>?,

    @SerializedName(value = "courseSeasonCount")
    var seasonCount: Int?,

    @SerializedName(value = "courseModuleCount")
    var moduleCount: Int?,

    @SerializedName(value = "courseVideoCount")
    var videoCount: Int?,

    @SerializedName(value = "courseRatingsCount")
    var ratingsCount: Int?,

    @SerializedName(value = "courseAvgRating")
    var averageRating: Float?,

    @SerializedName(value = "createdAt")
    var createdAt: String?,
): Parcelable
