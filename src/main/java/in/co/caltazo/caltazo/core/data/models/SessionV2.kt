/*
 * Describes one stored login session as a row of the sessions table, and is also parcelable for
 * passing between Android components. The user's fields are flattened into columns prefixed with
 * user_, and the custom type converters are registered for the class. isActive is indexed to
 * support queries that filter on it.
 */
package `in`.co.caltazo.caltazo.core.data.models

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import `in`.co.caltazo.caltazo.core.data.enums.AccessTokenType
import `in`.co.caltazo.caltazo.core.data.enums.UserCategory
import `in`.co.caltazo.caltazo.core.data.enums.UserType
import `in`.co.caltazo.caltazo.core.database.CustomDBTypeConverters
import kotlinx.parcelize.Parcelize

/**
 * sessionId is the text primary key, so each id maps to one row; every field is a non-null var, so
 * a row or parcel must carry all values.
 */
@Entity(tableName = "sessions")
@TypeConverters(CustomDBTypeConverters::class)
@Parcelize
data class SessionV2(
    @PrimaryKey
    @ColumnInfo(name = "sessionId", typeAffinity = ColumnInfo.TEXT)
    var sessionId: String,

    @ColumnInfo(name = "isActive", typeAffinity = ColumnInfo.INTEGER, index = true)
    var isActive: Boolean,

    @ColumnInfo(name = "accessTokenType", typeAffinity = ColumnInfo.TEXT)
    var accessTokenType: AccessTokenType,

    @Embedded(prefix = "user_")
    var user: User,

    @ColumnInfo(name = "userCategory", typeAffinity = ColumnInfo.INTEGER)
    var userCategory: UserCategory,

    @ColumnInfo(name = "accessToken", typeAffinity = ColumnInfo.TEXT)
    var accessToken: String,

    @ColumnInfo(name = "refreshToken", typeAffinity = ColumnInfo.TEXT)
    var refreshToken: String,

    @ColumnInfo(name = "accessTokenExpiresAt", typeAffinity = ColumnInfo.INTEGER)
    var accessTokenExpiresAt: Long,

    @ColumnInfo(name = "refreshTokenExpiresAt", typeAffinity = ColumnInfo.INTEGER)
    var refreshTokenExpiresAt: Long,

    @ColumnInfo(name = "createdAt", typeAffinity = ColumnInfo.INTEGER)
    var createdAt: Long,

    @ColumnInfo(name = "userType", typeAffinity = ColumnInfo.TEXT)
    var userType: UserType,

) : Parcelable
