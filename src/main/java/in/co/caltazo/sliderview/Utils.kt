/*
 * Holds process-wide slider state: a lazily built ExoCreator that every caller shares, and the
 * global mute flag, which starts as muted.
 */
package `in`.co.caltazo.sliderview

import android.content.Context

import im.ene.toro.exoplayer.Config
import im.ene.toro.exoplayer.ExoCreator
import im.ene.toro.exoplayer.MediaSourceBuilder
import im.ene.toro.exoplayer.ToroExo

object Utils {
    private var exoCreator: ExoCreator? = null
    var isSliderVideoMediaMute = true

    /**
     * Double-checked lock: once the creator exists, the fast path skips synchronization, and the
     * second check inside the lock keeps concurrent first callers from building two.
     */
    fun getExoCreator(applicationContext: Context): ExoCreator {
        if (exoCreator != null) return exoCreator!!
        synchronized(Utils::class.java) {
            if (exoCreator == null) {
                val exoConfig = Config.Builder(applicationContext)
                    .setDataSourceFactory(
                        LocalCacheDataSourceFactory
                            .getInstance(applicationContext)
                    )
                    .setMediaSourceBuilder(MediaSourceBuilder.DEFAULT)
                    .build()
                exoCreator =
                    ToroExo.with(applicationContext)
                        .getCreator(exoConfig)
            }
            return exoCreator!!
        }
    }

    @Throws(NullPointerException::class)
    fun pxToDp(context: Context, pixel: Int): Float {
        return pixel * context.resources.displayMetrics.density
    }
}
