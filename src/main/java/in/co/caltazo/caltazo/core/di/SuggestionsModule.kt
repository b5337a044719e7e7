/*
 * Registers the suggestions chain as singletons in Hilt's app-wide component. Retrofit builds
 * SuggestionsApi, DefaultSuggestionsApiHelper is served for SuggestionsApiHelper, and
 * SuggestionsRemoteDataSource is served for SuggestionsDataSource under the RemoteDataSource
 * qualifier, which is the binding SuggestionsRepository injects.
 */
package `in`.co.caltazo.caltazo.core.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import `in`.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource
import `in`.co.caltazo.caltazo.core.data.api.SuggestionsApi
import `in`.co.caltazo.caltazo.core.data.apihelper.DefaultSuggestionsApiHelper
import `in`.co.caltazo.caltazo.core.data.apihelper.SuggestionsApiHelper
import `in`.co.caltazo.caltazo.core.data.datasource.SuggestionsDataSource
import `in`.co.caltazo.caltazo.core.data.datasource.remote.SuggestionsRemoteDataSource

import javax.inject.Singleton

import retrofit2.Retrofit

@InstallIn(SingletonComponent::class)
@Module
object SuggestionsModule {
    @Provides
    @Singleton
    fun provideSuggestionsApi(retrofit: Retrofit): SuggestionsApi {
        // Retrofit generates the implementation from the interface's annotations, using the shared
        // Retrofit instance's configuration.
        return retrofit.create(SuggestionsApi::class.java)
    }

    @Provides
    @Singleton
    fun provideSuggestionsApiHelper(defaultSuggestionsApiHelper: DefaultSuggestionsApiHelper):
            SuggestionsApiHelper {
        return defaultSuggestionsApiHelper
    }

    /**
     * The parameter named deviceRemoteDataSource is the SuggestionsRemoteDataSource instance.
     * Removing the qualifier would break SuggestionsRepository, whose constructor asks for the
     * qualified type.
     */
    @Provides
    @Singleton
    @RemoteDataSource
    fun provideSuggestionsRemoteDataSource(
        deviceRemoteDataSource: SuggestionsRemoteDataSource
    ): SuggestionsDataSource {
        return deviceRemoteDataSource
    }

}
