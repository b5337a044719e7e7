/*
 * A login session that Room stores as a row in the "sessions" table and that Parcelize can pass
 * between Android components. CustomDBTypeConverters supplies storage for fields that are not
 * plain columns, such as the embedded user.
 */
package `in`.co.caltazo.caltazo.core.data.models

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.TypeConverters
import `in`.co.caltazo.caltazo.core.data.enums.AccessTokenType
import `in`.co.caltazo.caltazo.core.database.CustomDBTypeConverters
import kotlinx.parcelize.Parcelize

@Entity(tableName = "sessions")
@TypeConverters(CustomDBTypeConverters::class)
@Parcelize
data class Session(
    var sessionId: String,
    var isActive: Boolean,
    var accessTokenType: AccessTokenType,
    var user: User,
    var accessToken: String,
    var refreshToken: String,
    var accessTokenExpiresAt: Long,
    var refreshTokenExpiresAt: Long,
    var createdAt: Long,
) : Parcelable
