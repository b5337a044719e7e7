/*
 * Registers the post collection chain in Hilt's singleton component. Retrofit builds
 * PostCollectionApi, DefaultPostCollectionApiHelper is served wherever PostCollectionApiHelper is
 * requested, and PostCollectionRemoteDataSource backs PostCollectionDataSource under the
 * RemoteDataSource qualifier. Each is created once per application.
 */
package `in`.co.caltazo.caltazo.core.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import `in`.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource
import `in`.co.caltazo.caltazo.core.data.api.PostCollectionApi
import `in`.co.caltazo.caltazo.core.data.apihelper.DefaultPostCollectionApiHelper
import `in`.co.caltazo.caltazo.core.data.apihelper.PostCollectionApiHelper
import `in`.co.caltazo.caltazo.core.data.datasource.PostCollectionDataSource
import `in`.co.caltazo.caltazo.core.data.datasource.remote.PostCollectionRemoteDataSource

import javax.inject.Singleton

import retrofit2.Retrofit

@InstallIn(SingletonComponent::class)
@Module
object PostCollectionModule {
    @Provides
    @Singleton
    fun providesPostCollectionApi(retrofit: Retrofit): PostCollectionApi {
        // Retrofit generates the implementation from the interface's annotations, using the
        // injected Retrofit's base URL and converters.
        return retrofit.create(PostCollectionApi::class.java)
    }

    @Provides
    @Singleton
    fun providePostCollectionApiHelper(
        defaultPostCollectionApiHelper: DefaultPostCollectionApiHelper
    ): PostCollectionApiHelper {
        return defaultPostCollectionApiHelper
    }

    @Provides
    @Singleton
    @RemoteDataSource
    fun providePostCollectionRemoteDataSource(
        postCollectionRemoteDataSource: PostCollectionRemoteDataSource
    ): PostCollectionDataSource {
        return postCollectionRemoteDataSource
    }

}
