/*
 * Callable that returns either the active session from the app database or a share image Uri from
 * ShareExternalUtils, chosen by whichValue. Its result type therefore varies, and callers must
 * cast it.
 */
package unnamed

import android.content.Context
import `in`.co.caltazo.caltazo.core.database.AppDatabase
import `in`.co.caltazo.caltazo.util.ShareExternalUtils
import java.util.concurrent.Callable

public class ShareContentCallable(public val context: Context, public val whichValue: Int) :
    Callable<Any?> {
    // 0 loads the active session; other values resolve a share image
    public override fun call(): Any? {
        return when (whichValue) {
            0 -> AppDatabase.getInstance(context)
                .sessionDao().findActiveSession()
            // Values 1 and 2 each map to a fixed image. 3, negative values and any other value
            // fall through to the last image.
            1 -> ShareExternalUtils.getInstance(context)
                .getUri(
                    ShareExternalUtils.ContentType.IMAGE,
                    "https://cdn.brand.example/design/2023/1/2/80af5754-ce0e-483f-a4c3-e7dcdf749e37.webp"
                )
            2 -> ShareExternalUtils.getInstance(context)
                .getUri(
                    ShareExternalUtils.ContentType.IMAGE,
                    "https://statics.brand.example/shareImages/share_askme.png"
                )
            else -> ShareExternalUtils.getInstance(context)
                .getUri(
                    ShareExternalUtils.ContentType.IMAGE,
                    "https://statics.brand.example/shareImages/share_profile.png"
                )
        }
    }
}
