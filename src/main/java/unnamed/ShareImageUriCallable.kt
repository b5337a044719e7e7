/*
 * On call, builds a shareable image URI from the banner URL. Mode 0 requires the URL and throws on
 * null, while other modes fall back to a fixed event image.
 */
package unnamed

import android.content.Context
import android.net.Uri
import `in`.co.caltazo.caltazo.util.ShareExternalUtils
import java.util.concurrent.Callable

class ShareImageUriCallable(private val context: Context, private val bannerUrl: String?, private val mode: Int) : Callable<Uri?> {
    override fun call(): Uri? {
        return when (mode) {
            0 -> ShareExternalUtils.getInstance(context).getUri(ShareExternalUtils.ContentType.IMAGE, bannerUrl!!)
            else -> ShareExternalUtils.getInstance(context).getUri(ShareExternalUtils.ContentType.IMAGE,
                bannerUrl ?: "https://cdn.example/shareImages/share_event.png")
        }
    }
}
