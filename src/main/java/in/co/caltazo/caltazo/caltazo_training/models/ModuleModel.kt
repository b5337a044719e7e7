/*
 * Holds one training module, read from JSON by Gson through the SerializedName keys and passed
 * between Android components as a Parcelable. The id is read from "_id", and also from "id" when
 * that key appears instead. Every property is nullable, so code reading a module must handle
 * absent values. Timestamps stay as unparsed strings.
 */
package `in`.co.caltazo.caltazo.caltazo_training.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.media.MediaItemModel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, so a property added there is
 * parcelled too. It also needs MediaItemModel to be parcelable.
 */
@Parcelize
data class ModuleModel(
    /**
     * Module id
     */
    @SerializedName(value = "_id", alternate = ["id"])
    var id: String?,
    /**
     * Course id in which this module belongs
     */
    @SerializedName("courseId")
    var courseId: String?,
    /**
     * Season id associated with this module
     */
    @SerializedName("seasonId")
    var seasonId: String?,
    /**
     * Title of this module
     */
    @SerializedName("moduleTitle")
    var title: String?,
    /**
     * Module description
     */
    @SerializedName("moduleDescription")
    var description: String?,
    /**
     * Cover media, might be null in case of missing media cover
     */
    @SerializedName("moduleMediaCover")
    var mediaCover: MediaItemModel?,
    /**
     * Module trailer, might be null in case of no trailer
     */
    @SerializedName("moduleTrailer")
    var trailer: MediaItemModel?,
    /**
     * Module watch duration, duration is in ms
     */
    @SerializedName("moduleWatchDurationMs")
    var watchDurationMs: Long?,
    @SerializedName("moduleStartsAtTimestamp")
    var startsAtTimestamp: String?,
    @SerializedName("moduleVideoCount")
    var videoCount: Int?,
    @SerializedName("createdAt")
    var createdAt: String?,
    @SerializedName("flagWatchLater")
    var flagWatchLater: Boolean?
) : Parcelable
