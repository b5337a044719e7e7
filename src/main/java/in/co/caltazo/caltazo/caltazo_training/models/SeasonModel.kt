/*
 * Holds one season of a course as Gson reads it from JSON, and flattens it into an Android Parcel
 * so it can pass between components. writeToParcel writes the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must always change
 * together. Nullable strings go straight through writeString. Each nullable object or number is
 * preceded by an int flag: 0 means null and nothing follows, 1 means the value follows.
 */
package `in`.co.caltazo.caltazo.caltazo_training.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.media.MediaItemModel
import kotlinx.parcelize.parcelableCreator

/**
 * The id is filled from either the "_id" or the "id" JSON key, through the Gson alternate name.
 */
data class SeasonModel(
    @SerializedName(
        value = "_id",
        alternate = ["id"]
    )
    var id: String?,

    @SerializedName("courseId")
    var courseId: String?,

    @SerializedName("seasonTitle")
    var title: String?,

    @SerializedName("seasonDescription")
    var description: String?,

    @SerializedName("seasonMediaCover")
    var mediaCover: MediaItemModel?,

    @SerializedName("seasonTrailer")
    var trailer: MediaItemModel?,

    @SerializedName("seasonWatchDurationMs")
    var watchDurationMs: Long?,

    @SerializedName("seasonStartsAtTimestamp")
    var startsAtTimestamp: String?,

    @SerializedName("seasonEndsAtTimestamp")
    var endsAtTimestamp: String?,

    @SerializedName("seasonModuleCount")
    var moduleCount: Int?,

    @SerializedName("seasonVideoCount")
    var videoCount: Int?,

    @SerializedName("seasonRatingsCount")
    var ratingsCount: Int?,

    @SerializedName("seasonAvgRating")
    var averageRating: Float?,

    @SerializedName("createdAt")
    var createdAt: String?
) : Parcelable {
    /**
     * Returns 0 because no special contents, such as file descriptors, are declared.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.courseId)
        parcel.writeString(this.title)
        parcel.writeString(this.description)
        // The flag lets the reader tell a null cover from a written one; when present,
        // MediaItemModel's own writeToParcel writes its fields inline here.
        if (this.mediaCover == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The reader's parcelableCreator<MediaItemModel>() must consume exactly the bytes
            // MediaItemModel writes here, or every later field is misread.
            this.mediaCover!!.writeToParcel(parcel, flags)
        }
        if (this.trailer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.trailer!!.writeToParcel(parcel, flags)
        }
        // A Parcel can't hold a null Long, hence the flag: 90000 writes int 1 then long 90000,
        // while null writes only int 0 and the reader skips readLong.
        if (this.watchDurationMs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(this.watchDurationMs!!)
        }
        // Strings need no flag, because writeString accepts null and readString returns it.
        parcel.writeString(this.startsAtTimestamp)
        parcel.writeString(this.endsAtTimestamp)
        if (this.moduleCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.moduleCount!!)
        }
        if (this.videoCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.videoCount!!)
        }
        if (this.ratingsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.ratingsCount!!)
        }
        // A rating of 4.5f writes int 1 followed by float 4.5.
        if (this.averageRating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(this.averageRating!!)
        }
        parcel.writeString(this.createdAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeasonModel> = object : Parcelable.Creator<SeasonModel> {
            override fun createFromParcel(parcel: Parcel): SeasonModel {
                // The arguments follow the constructor order, which matches the write order. Each
                // readInt() consumes a flag before the value, if any, is read.
                return SeasonModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        parcelableCreator<MediaItemModel>().createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) null else {
                        parcelableCreator<MediaItemModel>().createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) null else {
                        parcel.readLong()
                    },
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        parcel.readInt()
                    },
                    if (parcel.readInt() == 0) null else {
                        parcel.readInt()
                    },
                    if (parcel.readInt() == 0) null else {
                        parcel.readInt()
                    },
                    if (parcel.readInt() == 0) null else {
                        parcel.readFloat()
                    },
                    parcel.readString()
                )
            }
            // The framework uses this when it unparcels arrays of this type.
            override fun newArray(size: Int): Array<SeasonModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
