/*
 * Both lookups pass a numeric code through UserCategory.fromNumericCode. They fall back to
 * AppConfiguration.DEFAULT_PROFILE_PIC whenever the chain yields null, for a null code or
 * otherwise.
 */
package `in`.co.caltazo.caltazo.util

import androidx.annotation.DrawableRes
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.core.data.enums.UserCategory

/**
 * Pictures shown for a user without one of their own, by user category (numeric code).
 */
object ProfilePicUtils {
    @JvmStatic
    @DrawableRes
    fun getDefaultProfilePicForCategory(categoryNumericCode: Int?): Int =
        categoryNumericCode?.let { UserCategory.fromNumericCode(it) }?.categoryIconResource
            ?: AppConfiguration.DEFAULT_PROFILE_PIC

    /**
     * Same lookup as above, but it reads categorySmallIconResource instead of
     * categoryIconResource.
     */
    @JvmStatic
    @DrawableRes
    fun getDetailedProfilePicForCategory(categoryNumericCode: Int?): Int =
        categoryNumericCode?.let { UserCategory.fromNumericCode(it) }?.categorySmallIconResource
            ?: AppConfiguration.DEFAULT_PROFILE_PIC
}
