/*
 * Lets one Consumer implementation serve four kinds of target, chosen by kind: a surface-release
 * notification, a future completer, a window-layout channel or an initialization exception
 * handler, with the accepted value cast to what each target takes.
 */
package unnamed

import androidx.camera.core.Logger
import androidx.camera.core.SurfaceRequest
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Consumer
import androidx.window.layout.WindowLayoutInfo
import androidx.work.InitializationExceptionHandler
import kotlinx.coroutines.channels.Channel

/**
 * Consumer shared by several callers; [kind] selects how the accepted value is handed to [target].
 */
class ChannelForward(val target: Any?, val kind: Int) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        when (kind) {
            // Kind 0 ignores the accepted value and acts only on the release listener.
            0 -> {
                val callback = target as SurfaceViewCallback
                Logger.d("SurfaceViewImpl", "Safe to release surface.")
                val impl = callback.impl
                val listener = impl.surfaceReleaseListener
                if (listener != null) {
                    listener.onSurfaceReleased()
                    // Clearing the listener after one call means later kind-0 accepts do not
                    // notify it again.
                    impl.surfaceReleaseListener = null
                }
            }
            1 -> (target as CallbackToFutureAdapter.Completer<SurfaceRequest.Result>).set(t as SurfaceRequest.Result)
            // trySend never suspends, and its result is dropped here.
            2 -> (target as Channel<WindowLayoutInfo>).trySend(t as WindowLayoutInfo)
            else -> (target as InitializationExceptionHandler).handleException(t as Throwable)
        }
    }
}
