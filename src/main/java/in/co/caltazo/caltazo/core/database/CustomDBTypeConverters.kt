/*
 * Converts column values for Room in both directions, with each pair the inverse of the other, and
 * null always maps to null so nullable columns stay null. @JvmStatic lets Room call the methods as
 * static members of the object.
 */
package `in`.co.caltazo.caltazo.core.database

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import `in`.co.caltazo.caltazo.core.data.enums.AccessTokenType
import `in`.co.caltazo.caltazo.core.retrofit.serialize.GsonSingleton
import `in`.co.caltazo.caltazo.search.recentlysearch.SearchType
import `in`.co.caltazo.media.core.models.Media
import java.util.Date

/**
 * Column conversions for the session and recent-search tables. Dates are epoch milliseconds,
 * enums their names, Media and string sets JSON text.
 */
object CustomDBTypeConverters {

    /**
     * Stored as milliseconds since the epoch, so a Date keeps its exact millisecond value when
     * read back.
     */
    @JvmStatic
    @TypeConverter
    fun longToDate(value: Long?): Date? = value?.let { Date(it) }

    @JvmStatic
    @TypeConverter
    fun dateToLong(date: Date?): Long? = date?.time

    /**
     * valueOf throws IllegalArgumentException for a stored name that is no longer a constant, for
     * example after a rename.
     */
    @JvmStatic
    @TypeConverter
    fun stringToAccessTokenType(value: String?): AccessTokenType? = value?.let { AccessTokenType.valueOf(it) }

    @JvmStatic
    @TypeConverter
    fun accessTokenTypeToString(type: AccessTokenType?): String? = type?.name

    @JvmStatic
    @TypeConverter
    fun stringToMedia(value: String?): Media? = value?.let { GsonSingleton.instance.fromJson(it, Media::class.java) }

    @JvmStatic
    @TypeConverter
    fun mediaToString(media: Media?): String? = media?.let { GsonSingleton.instance.toJson(it) }

    /**
     * The TypeToken gives Gson the element type that erasure removes; the LinkedHashSet keeps the
     * JSON array order, so ["a","a","b"] reads back as {a, b}.
     */
    @JvmStatic
    @TypeConverter
    fun stringToSet(value: String?): MutableSet<String>? =
        value?.let { GsonSingleton.instance.fromJson(it, object : TypeToken<LinkedHashSet<String>>() {}.type) }

    @JvmStatic
    @TypeConverter
    fun setToString(set: Set<String>?): String? = set?.let { GsonSingleton.instance.toJson(it) }

    /**
     * Same rule as the token type: an unknown stored name makes valueOf throw.
     */
    @JvmStatic
    @TypeConverter
    fun stringToSearchType(value: String?): SearchType? = value?.let { SearchType.valueOf(it) }

    @JvmStatic
    @TypeConverter
    fun searchTypeToString(type: SearchType?): String? = type?.name
}
