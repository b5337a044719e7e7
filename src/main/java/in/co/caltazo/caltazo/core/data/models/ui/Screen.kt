/*
 * Maps each screen to a numeric code, with ANY as 0, and looks a screen up again from that code.
 */
package `in`.co.caltazo.caltazo.core.data.models.ui

import com.google.gson.annotations.SerializedName

enum class Screen(val screenCode: Short) {
  @SerializedName("ANY") ANY(0),
  @SerializedName("CAMPAIGN_ATHLETE_HOME") CAMPAIGN_ATHLETE_HOME(1);

  companion object {
    private val codeToScreenMap =
      Screen.values().associateBy(Screen::screenCode)

    /**
     * Code 1 returns CAMPAIGN_ATHLETE_HOME; any code outside 0 and 1 throws
     * IllegalArgumentException.
     */
    fun valueOf(screenCode: Short) =
      codeToScreenMap[screenCode] ?: throw IllegalArgumentException("invalid screenCode = $screenCode")
  }
}
