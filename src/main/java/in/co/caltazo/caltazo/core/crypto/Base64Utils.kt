/*
 * Converts text to URL-safe Base64 on a single line by encoding its UTF-8 bytes, and decoding
 * reverses both steps, so fromBase64(toBase64(s)) gives back s.
 */
package `in`.co.caltazo.caltazo.core.crypto

import android.util.Base64

/**
 * Ids put into links travel URL-safe Base64-encoded, on one line.
 */
object Base64Utils {
    fun toBase64(value: String): String =
        Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_WRAP)

    fun fromBase64(value: String): String =
        String(Base64.decode(value, Base64.URL_SAFE or Base64.NO_WRAP), Charsets.UTF_8)
}
