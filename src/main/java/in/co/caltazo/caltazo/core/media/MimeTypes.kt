/*
 * Holds shared MimeType values, each parsed once from a fixed string when the object is first
 * used.
 */
package `in`.co.caltazo.caltazo.core.media

import `in`.co.caltazo.media.core.models.MimeType

object MimeTypes {
    val ANY_IMAGE = MimeType.fromString("image/*")
    val IMAGE_JPG = MimeType.fromString("image/jpg")
    val IMAGE_JPEG = MimeType.fromString("image/jpeg")
    val IMAGE_PNG = MimeType.fromString("image/png")
    val IMAGE_WEBP = MimeType.fromString("image/webp")
    val PDF = MimeType.fromString("application/pdf")
    /**
     * Lists PDF and four image types, with both the jpg and jpeg spellings, but leaves out the
     * ANY_IMAGE wildcard.
     */
    val documentTypes = arrayOf(
        PDF,
        IMAGE_JPEG,
        IMAGE_PNG,
        IMAGE_JPG,
        IMAGE_WEBP
    )
}
