/*
 * Maps each target platform to a numeric code and looks a platform up again from that code.
 */
package `in`.co.caltazo.caltazo.core.data.models.ui

import com.google.gson.annotations.SerializedName

enum class Platform(val platformCode: Short) {
  @SerializedName("ANY") ANY(0),
  @SerializedName("ANDROID") ANDROID(1),
  @SerializedName("IOS") IOS(2),
  @SerializedName("WEB") WEB(3),
  @SerializedName("KAIOS") KAIOS(4);

  companion object {
    /**
     * Built once from values(); for example, code 2 returns IOS.
     */
    private val codeToPlatformMap =
      values().associateBy(Platform::platformCode)

    /**
     * Looks a platform up by its number, unlike the generated valueOf(String); an unknown code
     * such as 9 throws IllegalArgumentException.
     */
    fun valueOf(platformCode: Short) =
      codeToPlatformMap[platformCode] ?: throw IllegalArgumentException("invalid platformCode = $platformCode")
  }
}
