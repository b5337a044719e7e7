/*
 * Sets up the campaign stack at application scope: a Retrofit CampaignApi,
 * DefaultCampaignApiHelper as CampaignApiHelper, and CampaignRemoteDataSource as the
 * @RemoteDataSource CampaignDataSource.
 */
package `in`.co.caltazo.caltazo.core.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import `in`.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource
import `in`.co.caltazo.caltazo.core.data.api.CampaignApi
import `in`.co.caltazo.caltazo.core.data.apihelper.CampaignApiHelper
import `in`.co.caltazo.caltazo.core.data.apihelper.DefaultCampaignApiHelper
import `in`.co.caltazo.caltazo.core.data.datasource.CampaignDataSource
import `in`.co.caltazo.caltazo.core.data.datasource.remote.CampaignRemoteDataSource
import retrofit2.Retrofit
import retrofit2.create
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CampaignModule {

    /**
     * The reified retrofit2.create extension takes the interface from the return type, the same as
     * retrofit.create(CampaignApi::class.java).
     */
    @Provides
    @Singleton
    fun providesCampaignApi(retrofit: Retrofit): CampaignApi = retrofit.create()

    @Provides
    @Singleton
    fun providesCampaignApiHelper(helper: DefaultCampaignApiHelper): CampaignApiHelper = helper

    @Provides
    @Singleton
    @RemoteDataSource
    fun providesCampaignRemoteDataSource(remoteDataSource: CampaignRemoteDataSource): CampaignDataSource =
        remoteDataSource
}
