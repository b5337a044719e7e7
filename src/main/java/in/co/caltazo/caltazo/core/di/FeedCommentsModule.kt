/*
 * Sets up the feed comments stack at application scope: a Retrofit FeedCommentsApi,
 * DefaultFeedCommentsApiHelper as FeedCommentsApiHelper, and FeedCommentsRemoteDataSource as the
 * FeedCommentsDataSource qualified with @RemoteDataSource.
 */
package `in`.co.caltazo.caltazo.core.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import `in`.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource
import `in`.co.caltazo.caltazo.core.data.api.FeedCommentsApi
import `in`.co.caltazo.caltazo.core.data.apihelper.DefaultFeedCommentsApiHelper
import `in`.co.caltazo.caltazo.core.data.apihelper.FeedCommentsApiHelper
import `in`.co.caltazo.caltazo.core.data.datasource.FeedCommentsDataSource
import `in`.co.caltazo.caltazo.core.data.datasource.remote.FeedCommentsRemoteDataSource
import retrofit2.Retrofit
import retrofit2.create
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object FeedCommentsModule {

    /**
     * The reified retrofit2.create extension works out FeedCommentsApi from the declared return
     * type.
     */
    @Provides
    @Singleton
    fun provideFeedCommentsApi(retrofit: Retrofit): FeedCommentsApi = retrofit.create()

    @Provides
    @Singleton
    fun provideFeedCommentsApiHelper(defaultFeedCommentsApiHelper: DefaultFeedCommentsApiHelper): FeedCommentsApiHelper =
        defaultFeedCommentsApiHelper

    @Provides
    @Singleton
    @RemoteDataSource
    fun provideFeedCommentsDataSource(feedCommentsRemoteDataSource: FeedCommentsRemoteDataSource): FeedCommentsDataSource =
        feedCommentsRemoteDataSource
}
