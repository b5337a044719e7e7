/*
 * Offers the ThreadPool pool as the application-wide ExecutorService, and @Singleton keeps the
 * instance returned on the first request.
 */
package `in`.co.caltazo.caltazo.core.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import `in`.co.caltazo.caltazo.core.app.ThreadPool
import java.util.concurrent.ExecutorService
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object ConcurrencyModule {
    /**
     * The app-wide pool from [ThreadPool].
     */
    @Provides
    @Singleton
    fun provideThreadPool(): ExecutorService = ThreadPool.pool
}
