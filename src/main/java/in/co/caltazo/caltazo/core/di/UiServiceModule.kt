/*
 * Builds the UI service chain by direct construction, each stage an application-wide singleton:
 * the UIServiceApi proxy feeds DefaultUIServiceApiHelper, then UIServiceRemoteDataSource, then
 * UIServiceRepository. The arguments passed here are the only dependencies each class receives.
 */
package `in`.co.caltazo.caltazo.core.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import `in`.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource
import `in`.co.caltazo.caltazo.core.data.api.UIApi
import `in`.co.caltazo.caltazo.core.data.api.UIServiceApi
import `in`.co.caltazo.caltazo.core.data.apihelper.DefaultUIServiceApiHelper
import `in`.co.caltazo.caltazo.core.data.apihelper.UIServiceApiHelper
import `in`.co.caltazo.caltazo.core.data.datasource.UIServiceDataSource
import `in`.co.caltazo.caltazo.core.data.datasource.remote.UIServiceRemoteDataSource
import `in`.co.caltazo.caltazo.core.data.repositories.UIServiceRepository
import retrofit2.Retrofit
import retrofit2.create
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object UiServiceModule {

    @Provides
    @Singleton
    fun uiApi(@ApplicationContext context: Context): UIApi = UIApi(context)

    /**
     * The return type is inferred as UIServiceApi from the reified create call, and that inferred
     * type is the key Dagger binds.
     */
    @Provides
    @Singleton
    fun uiServiceApi(retrofit: Retrofit) = retrofit.create<UIServiceApi>()

    @Provides
    @Singleton
    fun uiServiceApiHelper(uiServiceApi: UIServiceApi): UIServiceApiHelper = DefaultUIServiceApiHelper(uiServiceApi)

    @Provides
    @Singleton
    @RemoteDataSource
    fun uiServiceRemoteDataSource(uiServiceApiHelper: UIServiceApiHelper): UIServiceDataSource = UIServiceRemoteDataSource(uiServiceApiHelper)

    @Provides
    @Singleton
    fun uiServiceRepository(
        @RemoteDataSource remoteDataSource: UIServiceDataSource,
    ): UIServiceRepository = UIServiceRepository(remoteDataSource)

}
