/*
 * Lists currencies with a flag-prefixed display name, which @Keep preserves through code
 * shrinking.
 */
package `in`.co.caltazo.caltazo.core.data.enums

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class Currency(val currencyName: String) {
    @SerializedName("INR")
    INR("🇮🇳 Indian Rupee")
}
