/*
 * Lists the text alignments Gson reads from JSON strings of the same names.
 */
package `in`.co.caltazo.caltazo.core.data.models.ui

import com.google.gson.annotations.SerializedName

enum class TextAlignment {
  @SerializedName("CENTER") CENTER,
  @SerializedName("LEFT") LEFT,
  @SerializedName("RIGHT") RIGHT
}
