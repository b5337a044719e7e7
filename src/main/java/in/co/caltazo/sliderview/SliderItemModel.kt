/*
 * Immutable description of one slider entry: its content URI and type, optional text and
 * thumbnail, click action details, and an optional Glide key.
 */
package `in`.co.caltazo.sliderview

import androidx.annotation.Keep

import com.bumptech.glide.load.Key

class SliderItemModel(
    val itemId: Long,
    val title: String?,
    val description: String?,
    val contentType: ContentType,
    val contentUri: String,
    val contentThumbnailUri: String?,
    val clickActionIntentFilter: String?,
    val clickActionUri: String?,
    val clickActionData: HashMap<String, String>?,
    val autoCorrectSignatureKey: Key? = null
) {
    @Keep
    enum class ContentType {
        IMAGE,
        VIDEO,
        LOTTIE
    }
}
