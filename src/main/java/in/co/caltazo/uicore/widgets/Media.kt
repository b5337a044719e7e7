/*
 * Describes one media item for the UI, where only contentUri is required; Jackson leaves out null
 * fields when writing and ignores unknown properties when reading.
 */
package `in`.co.caltazo.uicore.widgets

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Media(
    val id: String?,
    val thumbnailUri: String?,
    val contentUri: String,
    val mediaType: Type?,
    val onClick: OnClick?
) {
    enum class Type {
        IMAGE, GIF, LOTTIE_ANIMATION, VIDEO
    }
}
