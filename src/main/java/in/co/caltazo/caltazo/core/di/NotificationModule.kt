/*
 * Registers the notification feature's bindings in the singleton Hilt graph. These are its
 * Retrofit service, plus the helper and remote data-source interfaces bound to implementations
 * Hilt constructs. Every binding is scoped as a singleton, so the same instances are shared across
 * the app.
 */
package `in`.co.caltazo.caltazo.core.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import `in`.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource
import `in`.co.caltazo.caltazo.core.data.api.NotificationApi
import `in`.co.caltazo.caltazo.core.data.apihelper.NotificationApiHelper
import `in`.co.caltazo.caltazo.core.data.apihelper.NotificationApiHelperImpl
import `in`.co.caltazo.caltazo.core.data.datasource.NotificationDataSource
import `in`.co.caltazo.caltazo.core.data.datasource.remote.NotificationRemoteDataSource
import javax.inject.Singleton
import retrofit2.Retrofit

@InstallIn(SingletonComponent::class)
@Module
object NotificationModule {
    @Provides
    @Singleton
    fun providesNotificationApi(retrofit: Retrofit): NotificationApi = retrofit.create(NotificationApi::class.java)

    @Provides
    @Singleton
    fun providesNotificationApiHelper(notificationApiHelperImpl: NotificationApiHelperImpl): NotificationApiHelper =
        notificationApiHelperImpl

    @Provides
    @Singleton
    @RemoteDataSource
    fun providesNotificationRemoteDataSource(provider: NotificationRemoteDataSource): NotificationDataSource = provider
}
