/*
 * Supplies ExoPlayer data sources that read media through a disk cache in the app cache directory,
 * fetch missing data over HTTP and write it back into the cache. A single process-wide instance is
 * created lazily from the application context, with a 200 MiB least-recently-used limit and 20 MiB
 * cache fragments. The SimpleCache is built on the first createDataSource call and is then shared
 * by every data source this instance returns. Two separate locks guard instance creation and cache
 * creation.
 */
package `in`.co.caltazo.sliderview

import android.content.Context

import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util

import java.io.File

@Suppress("DEPRECATION")
class LocalCacheDataSourceFactory private constructor(
    val context: Context,
    private val fragmentSize: Long,
    private val maxCacheBytes: Long
) : DataSource.Factory {
    
    companion object {
        private var instance: LocalCacheDataSourceFactory? = null
        private val instanceLock = Any()
        
        private val cacheLock = Any()
        
        /**
         * The unlocked check returns an existing instance without locking, and the second check
         * inside the lock stops two threads from both constructing one; a context passed on later
         * calls is ignored.
         */
        fun getInstance(context: Context): LocalCacheDataSourceFactory {
            instance?.let {
                return it
            }
            
            synchronized(instanceLock) {
                if (instance == null) {
                    instance = LocalCacheDataSourceFactory(
                        context.applicationContext,
                        fragmentSize = 20L * 1024 * 1024,
                        maxCacheBytes = 200L * 1024 * 1024
                    )
                }
                return instance!!
            }
        }
    }
    
    private var simpleCache: SimpleCache? = null
    
    private val upstreamFactory = run {
        // The user agent for HTTP requests is built from the module_name string resource.
        val userAgent = Util.getUserAgent(context, context.getString(R.string.module_name))
        DefaultDataSourceFactory(context, DefaultHttpDataSourceFactory(userAgent))
    }

    override fun createDataSource(): DataSource {
        // This uses the same two-step check as getInstance, so concurrent first calls still end up
        // with one SimpleCache over the exoCache-sliderview folder.
        val cache = simpleCache ?: synchronized(cacheLock) {
            simpleCache ?: run {
                val evictor = LeastRecentlyUsedCacheEvictor(maxCacheBytes)
                SimpleCache(
                    File(context.cacheDir, "exoCache-sliderview"), 
                    evictor, 
                    ExoDatabaseProvider(context)
                )
            }.also { simpleCache = it }
        }

        // Reads are served from the cache, while misses go upstream and are written back in
        // fragments of fragmentSize bytes. FLAG_BLOCK_ON_CACHE makes a read wait while another
        // reader holds the span it needs. FLAG_IGNORE_CACHE_ON_ERROR bypasses the cache after a
        // cache error. No event listener is attached.
        return CacheDataSource(
            cache,                                               
            upstreamFactory.createDataSource(),             
            FileDataSource(),                            
            CacheDataSink(cache, fragmentSize),    
            CacheDataSource.FLAG_BLOCK_ON_CACHE or 
                    CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,         
            null                                     
        )
    }
}
