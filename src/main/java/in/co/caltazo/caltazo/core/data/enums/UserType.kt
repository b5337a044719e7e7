/*
 * Enumerates three user account kinds; @Keep retains it through shrinking.
 */
package `in`.co.caltazo.caltazo.core.data.enums

import androidx.annotation.Keep

@Keep
enum class UserType {
    GUEST,
    REGISTERED_VERIFIED,
    REGISTERED_UNVERIFIED;
}
