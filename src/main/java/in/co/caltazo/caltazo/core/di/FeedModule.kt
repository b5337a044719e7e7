/*
 * Sets up the feed stack at application scope: a Retrofit FeedApi, DefaultFeedApiHelper as
 * FeedApiHelper, and FeedRemoteDataSource as the FeedDataSource qualified with @RemoteDataSource.
 */
package `in`.co.caltazo.caltazo.core.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import `in`.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource
import `in`.co.caltazo.caltazo.core.data.api.FeedApi
import `in`.co.caltazo.caltazo.core.data.apihelper.DefaultFeedApiHelper
import `in`.co.caltazo.caltazo.core.data.apihelper.FeedApiHelper
import `in`.co.caltazo.caltazo.core.data.datasource.FeedDataSource
import `in`.co.caltazo.caltazo.core.data.datasource.remote.FeedRemoteDataSource
import retrofit2.Retrofit
import retrofit2.create
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object FeedModule {

    /**
     * retrofit2.create is the reified extension, so the interface comes from the FeedApi return
     * type.
     */
    @Provides
    @Singleton
    fun providesFeedApi(retrofit: Retrofit): FeedApi = retrofit.create()

    @Provides
    @Singleton
    fun provideFeedApiHelper(defaultFeedApiHelper: DefaultFeedApiHelper): FeedApiHelper = defaultFeedApiHelper

    @Provides
    @Singleton
    @RemoteDataSource
    fun provideFeedDataSource(feedRemoteDataSource: FeedRemoteDataSource): FeedDataSource = feedRemoteDataSource
}
