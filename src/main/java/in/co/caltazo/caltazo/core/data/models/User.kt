package `in`.co.caltazo.caltazo.core.data.models

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.media.core.models.Media
import `in`.co.caltazo.caltazo.core.data.enums.Gender
import `in`.co.caltazo.caltazo.core.extensions.calculateAge
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.lang.reflect.Type
import java.util.Date
import unnamed.GsonProvider

@Entity(tableName = "users")
@Parcelize
data class User(
    @field:SerializedName("_id", alternate = ["id"])
    @PrimaryKey
    var id: String,
    @field:SerializedName("name")
    @ColumnInfo(name = "name")
    var name: String,
    @field:SerializedName("username")
    @ColumnInfo(name = "username")
    var username: String?,
    @field:SerializedName("referralCode")
    @ColumnInfo(name = "referral_code")
    var referralCode: String?,
    @field:SerializedName("primaryMobile")
    @ColumnInfo(name = "primary_mobile")
    var primaryMobile: String?,
    @field:SerializedName("isMobileVerified")
    @ColumnInfo(name = "is_mobile_verified")
    var isMobileVerified: Boolean?,
    @field:SerializedName("primaryEmail")
    @ColumnInfo(name = "primary_email")
    var primaryEmail: String?,
    @field:SerializedName("isEmailVerified")
    @ColumnInfo(name = "is_email_verified")
    var isEmailVerified: Boolean?,
    @field:SerializedName("hasBlueTick")
    @ColumnInfo(name = "has_blue_tick")
    var hasBlueTick: Boolean?,
    @field:SerializedName("isLocked")
    @ColumnInfo(name = "is_locked")
    var isLocked: Boolean?,
    @field:SerializedName("bio")
    @ColumnInfo(name = "bio")
    var bio: String?,
    @field:SerializedName("gender")
    @ColumnInfo(name = "gender")
    var gender: Gender?,
    @field:SerializedName("dateOfBirth")
    @ColumnInfo(name = "date_of_birth")
    var dateOfBirth: Date?,
    @field:SerializedName("profilePic")
    @ColumnInfo(name = "profile_pic")
    var profilePic: Media?,
    @field:SerializedName("coverPic")
    @ColumnInfo(name = "cover_pic")
    var coverPic: Media?,
    @field:SerializedName("followersCount")
    @ColumnInfo(name = "followers_count")
    var followersCount: Long?,
    @field:SerializedName("followingsCount")
    @ColumnInfo(name = "followings_count")
    var followingsCount: Long?,
    @field:SerializedName("mediaCount")
    @ColumnInfo(name = "media_count")
    var mediaCount: Long?,
    @field:SerializedName("mediaViewsCount")
    @ColumnInfo(name = "media_views_count")
    var mediaViewsCount: Long?,
    @field:SerializedName("interests")
    @ColumnInfo(name = "interests")
    var interests: MutableSet<String>?,
    @field:SerializedName("address")
    @Embedded(prefix = "address")
    var address: Address?,
    @field:SerializedName("createdAt")
    @ColumnInfo(name = "created_at")
    var createdAt: Date?,
    @field:SerializedName("amIFollowing")
    @Ignore
    var amIFollowing: Boolean?,
    @field:SerializedName("isBlockedByUser")
    @Ignore
    var isBlockedByUser: Boolean?
) : Parcelable, ListItem {
    // Room cannot use the primary constructor because it includes the @Ignore fields, so it builds
    // rows through this one and then sets the vars. The id and name start as empty strings and all
    // 22 other fields start as null.
    constructor() : this(
        "", "", null, null, null, null, null,
        null, null, null, null, null, null,
        null, null, null, null, null, null,
        null, null, null, null, null
    )

    /**
     * The user's category code (UserCategory numeric code), as the server sends it with the user;
     * kept with the session user in the database, and out of the parcel.
     */
    @ColumnInfo(name = "category")
    @IgnoredOnParcel
    @field:SerializedName("category")
    var category: Int? = null

    /**
     * The athlete's main sport and highest level of play, as the server sends them with the user;
     * kept out of the database and the parcel.
     */
    @Ignore
    @IgnoredOnParcel
    @field:SerializedName("primarySport")
    var primarySport: String? = null

    @Ignore
    @IgnoredOnParcel
    @field:SerializedName("highestAthleteLevel")
    var highestAthleteLevel: String? = null

    /**
     * Whether the account is verified; false when the server leaves it out. Java reads it as
     * getIsUserAccountVerified.
     */
    @Ignore
    @IgnoredOnParcel
    @field:SerializedName("isUserAccountVerified")
    @get:JvmName("getIsUserAccountVerified")
    var isUserAccountVerified: Boolean = false
    /** The age in whole years from the date of birth, as the job request screens show it; null without one. */
    val age: String? get() = dateOfBirth?.calculateAge()?.toString()

    /** Whether the account is active, as the server sends it (false when left out); the email and preferred sports are the primary email and interests under the names the v2 screens use. */
    @Ignore @IgnoredOnParcel @field:SerializedName("active") var active: Boolean = false
    var email: String? get() = primaryEmail; set(value) { primaryEmail = value }
    var preferredSports: MutableSet<String> get() = interests ?: mutableSetOf(); set(value) { interests = value }

    /**
     * The id under the name the older screens use (_id, get_id, set_id).
     */
    var _id: String
        get() = id
        set(value) {
            id = value
        }

    // Every user is a plain data row in lists.
    override fun getItemKind(): ListItem.ItemKind = ListItem.ItemKind.DATA
    override fun isItemSelected(): Boolean = false

    // Users are never selectable, so the selection state is ignored.
    override fun setIsItemSelected(value: Boolean) {}
    // This stays false together with isItemSelected, so a user never shows as selected.
    override fun isItemSelectable(): Boolean = false

    /**
     * Reads a User for the Volley Gson, which has no Date adapter: its dates come as epoch
     * milliseconds.
     */
    class UserDeserializer : JsonDeserializer<User> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): User =
            GsonProvider.DEFAULT().fromJson(json, User::class.java)
    }
}
