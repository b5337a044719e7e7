/*
 * Names the kinds of media a banner can carry, as Gson reads them from JSON strings, and maps them
 * to the slider's content types.
 */
package `in`.co.caltazo.caltazo.core.data.models.ui

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.sliderview.SliderItemModel

enum class MediaType {
  @SerializedName("IMAGE") IMAGE,
  @SerializedName("GIF") GIF,
  @SerializedName("LOTTIE_ANIMATION") LOTTIE_ANIMATION,
  @SerializedName("VIDEO") VIDEO;

  companion object {
    /**
     * A null type falls back to IMAGE. GIF throws IllegalArgumentException, so GIF items must be
     * dropped before slider items are built.
     */
    fun toSliderContentType(type: MediaType?) = when (type) {
      IMAGE -> SliderItemModel.ContentType.IMAGE
      GIF -> throw IllegalArgumentException("GIF is unsupported inside slider")
      LOTTIE_ANIMATION -> SliderItemModel.ContentType.LOTTIE
      VIDEO -> SliderItemModel.ContentType.VIDEO
      null -> SliderItemModel.ContentType.IMAGE
    }
  }
}
