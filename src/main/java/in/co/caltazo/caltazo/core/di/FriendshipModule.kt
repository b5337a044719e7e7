/*
 * Wires the friendship feature into the app-wide Hilt graph. The Retrofit service is built from
 * the shared Retrofit, and the helper and data-source interfaces are bound to concrete classes
 * that Hilt constructs itself. Every binding is a singleton, so all consumers of one type share a
 * single instance.
 */
package `in`.co.caltazo.caltazo.core.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import `in`.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource
import `in`.co.caltazo.caltazo.core.data.api.FriendshipApi
import `in`.co.caltazo.caltazo.core.data.apihelper.DefaultFriendshipApiHelper
import `in`.co.caltazo.caltazo.core.data.apihelper.FriendshipApiHelper
import `in`.co.caltazo.caltazo.core.data.datasource.FriendshipDataSource
import `in`.co.caltazo.caltazo.core.data.datasource.remote.FriendshipRemoteDataSource
import retrofit2.Retrofit
import retrofit2.create
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object FriendshipModule {

    @Provides
    @Singleton
    fun providesFriendshipApi(retrofit: Retrofit): FriendshipApi = retrofit.create()

    @Provides
    @Singleton
    fun providesFriendshipApiHelper(defaultFriendshipApiHelper: DefaultFriendshipApiHelper): FriendshipApiHelper =
        defaultFriendshipApiHelper

    @Provides
    @Singleton
    @RemoteDataSource
    fun providesFriendshipDataSource(friendshipRemoteDataSource: FriendshipRemoteDataSource): FriendshipDataSource =
        friendshipRemoteDataSource
}
