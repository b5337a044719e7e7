/*
 * Wraps one deferred task in a Callable chosen by kind: a locked cache step, a view snapshot, the
 * target itself, an analytics call, or an Rx replay. Every kind but 2 casts target, so a
 * mismatched pair fails with ClassCastException only when call runs.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import android.view.View
import com.bumptech.glide.disklrucache.DiskLruCache
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.Flowable
import io.reactivex.Observable
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

class SwitchingCallable(val target: Any?, val kind: Int) : Callable<Any> {
    override fun call(): Any? = when (kind) {
        // Runs under the cache's monitor and always yields null; the steps after the check run
        // only when i is non-null.
        0 -> (target as DiskLruCache).let { synchronized(it) {
            if (it.i == null) return@let null;
            it.m()
            if (it.g()) {
                it.k()
                it.k = 0
            }
            null
        } }
        // Renders the view into a low-quality JPEG and returns it Base64-encoded.
        1 -> (target as WeakReference<View?>).get().let { view ->
            if (view == null || view.width == 0 || view.height == 0) "" else {
                // RGB_565 uses two bytes per pixel with no alpha, e.g. a 100 × 200 view takes
                // 40,000 bytes.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                view.draw(Canvas(bitmap))
                val stream = ByteArrayOutputStream()
                // Quality 10 out of 100 trades detail for a small payload.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 10, stream)
                // NO_WRAP keeps the Base64 output on one line.
                Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
            }
        }
        2 -> target
        3 -> (target as FirebaseAnalytics).a.zzk()
        // replay returns a connectable source that emits only after connect and replays every item
        // to later subscribers.
        4 -> (target as Flowable<*>).replay()
        else -> (target as Observable<*>).replay()
    }

    /**
     * The weak reference lets the view be collected while the callable is still pending.
     */
    constructor(rootView: View) : this(WeakReference(rootView), kind = 1)
}
