/*
 * Lists the placement values Gson accepts, each read from the JSON string of the same name.
 */
package `in`.co.caltazo.caltazo.core.data.models.ui

import com.google.gson.annotations.SerializedName

enum class Position {
  @SerializedName("START") START,
  @SerializedName("END") END,
  @SerializedName("CENTER") CENTER,
  @SerializedName("TOP") TOP,
  @SerializedName("BOTTOM") BOTTOM
}
