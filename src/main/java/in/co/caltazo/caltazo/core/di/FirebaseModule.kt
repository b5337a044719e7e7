/*
 * Provides one app-wide FirebaseTokenManagerAPI, built from the application context and the
 * injected ExecutorService.
 */
package `in`.co.caltazo.caltazo.core.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import `in`.co.caltazo.caltazo.core.data.api.volley.FirebaseTokenManagerAPI

import java.util.concurrent.ExecutorService

import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object FirebaseModule {
    /**
     * The !! makes injection throw a NullPointerException if getInstance returns null, instead of
     * handing out a null instance.
     */
    @Provides
    @Singleton
    fun provideFirebaseTokenManagerApi(
        @ApplicationContext applicationContext: Context,
        executorService: ExecutorService
    ): FirebaseTokenManagerAPI = FirebaseTokenManagerAPI.getInstance(applicationContext, executorService)!!

}
