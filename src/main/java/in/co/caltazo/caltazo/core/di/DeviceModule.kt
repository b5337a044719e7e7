/*
 * Sets up the device stack: a Retrofit DeviceApi, DefaultDeviceApiHelper as DeviceApiHelper, and
 * two DeviceDataSource implementations told apart only by @LocalDataSource and @RemoteDataSource.
 * Every injection of DeviceDataSource must therefore carry one of the two qualifiers.
 */
package `in`.co.caltazo.caltazo.core.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import `in`.co.caltazo.caltazo.core.annotations.qualifier.LocalDataSource
import `in`.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource
import `in`.co.caltazo.caltazo.core.data.api.DeviceApi
import `in`.co.caltazo.caltazo.core.data.apihelper.DefaultDeviceApiHelper
import `in`.co.caltazo.caltazo.core.data.apihelper.DeviceApiHelper
import `in`.co.caltazo.caltazo.core.data.datasource.DeviceDataSource
import `in`.co.caltazo.caltazo.core.data.datasource.local.DeviceLocalDataSource
import `in`.co.caltazo.caltazo.core.data.datasource.remote.DeviceRemoteDataSource
import javax.inject.Singleton
import retrofit2.Retrofit

@InstallIn(SingletonComponent::class)
@Module
object DeviceModule {
    @Provides
    @Singleton
    fun provideDeviceApi(retrofit: Retrofit): DeviceApi = retrofit.create(DeviceApi::class.java)

    @Provides
    @Singleton
    fun provideDeviceApiHelper(helper: DefaultDeviceApiHelper): DeviceApiHelper = helper

    /**
     * The local source is built here with no arguments rather than injected, so it gets nothing
     * from the graph.
     */
    @Provides
    @Singleton
    @LocalDataSource
    fun provideDeviceLocalDataSource(): DeviceDataSource = DeviceLocalDataSource()

    @Provides
    @Singleton
    @RemoteDataSource
    fun provideDeviceRemoteDataSource(remoteDataSource: DeviceRemoteDataSource): DeviceDataSource = remoteDataSource
}
