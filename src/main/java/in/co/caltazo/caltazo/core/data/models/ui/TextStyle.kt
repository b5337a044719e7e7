/*
 * Lists the text styles Gson reads from JSON strings of the same names.
 */
package `in`.co.caltazo.caltazo.core.data.models.ui

import com.google.gson.annotations.SerializedName

enum class TextStyle {
  @SerializedName("BOLD") BOLD,
  @SerializedName("ITALIC") ITALIC,
  @SerializedName("NORMAL") NORMAL
}
