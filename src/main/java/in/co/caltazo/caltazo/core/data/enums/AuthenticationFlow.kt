/*
 * Named stages of authentication; @Keep preserves these constants under code shrinking.
 */
package `in`.co.caltazo.caltazo.core.data.enums

import androidx.annotation.Keep

@Keep
enum class AuthenticationFlow {
    INITIATION,
    LOGIN_GUEST,
    LOGIN_REGISTERED_VERIFIED,
    REGISTRATION,
    FORGOT_PASSWORD,
    SIGN_IN_SUCCESS,
}
