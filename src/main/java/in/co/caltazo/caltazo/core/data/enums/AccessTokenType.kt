/*
 * Lists two kinds of access token, with lowercase constant names that @Keep preserves through code
 * shrinking.
 */
package `in`.co.caltazo.caltazo.core.data.enums

import androidx.annotation.Keep

@Keep
enum class AccessTokenType {
    bearer,
    legacy
}
