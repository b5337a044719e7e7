/*
 * Wires the bookings stack into Hilt's app-wide component as singletons. Retrofit builds
 * BookingsApi, DefaultBookingsApiHelper is served wherever BookingsApiHelper is requested, and
 * BookingsRemoteDataSource is served for BookingsDataSource under the RemoteDataSource qualifier.
 */
package `in`.co.caltazo.caltazo.core.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import `in`.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource
import `in`.co.caltazo.caltazo.core.data.api.BookingsApi
import `in`.co.caltazo.caltazo.core.data.apihelper.BookingsApiHelper
import `in`.co.caltazo.caltazo.core.data.apihelper.DefaultBookingsApiHelper
import `in`.co.caltazo.caltazo.core.data.datasource.BookingsDataSource
import `in`.co.caltazo.caltazo.core.data.datasource.remote.BookingsRemoteDataSource

import javax.inject.Singleton

import retrofit2.Retrofit

@InstallIn(SingletonComponent::class)
@Module
object BookingsModule {
    @Provides
    @Singleton
    fun provideBookingsApi(retrofit: Retrofit): BookingsApi {
        // Retrofit generates the implementation from the interface's annotations, so the API uses
        // the injected Retrofit's base URL and converters.
        return retrofit.create(BookingsApi::class.java)
    }

    @Provides
    @Singleton
    fun provideBookingsApiHelper(defaultBookingsApiHelper: DefaultBookingsApiHelper):
            BookingsApiHelper {
        return defaultBookingsApiHelper
    }

    @Provides
    @Singleton
    @RemoteDataSource
    fun provideBookingsRemoteDataSource(
        bookingsRemoteDataSource: BookingsRemoteDataSource
    ): BookingsDataSource {
        return bookingsRemoteDataSource
    }
}
