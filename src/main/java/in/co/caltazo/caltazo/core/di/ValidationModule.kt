/*
 * Supplies the validation stack as singletons: a Retrofit proxy for ValidationApi, plus interface
 * bindings that map ValidationApiHelper and the qualified ValidationDataSource onto
 * implementations Hilt constructs on its own.
 */
package `in`.co.caltazo.caltazo.core.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import `in`.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource
import `in`.co.caltazo.caltazo.core.data.api.ValidationApi
import `in`.co.caltazo.caltazo.core.data.apihelper.DefaultValidationApiHelper
import `in`.co.caltazo.caltazo.core.data.apihelper.ValidationApiHelper
import `in`.co.caltazo.caltazo.core.data.datasource.ValidationDataSource
import `in`.co.caltazo.caltazo.core.data.datasource.remote.ValidationRemoteDataSource
import retrofit2.Retrofit
import retrofit2.create
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ValidationModule {

    @Singleton
    @Provides
    fun providesValidationApi(retrofit: Retrofit): ValidationApi = retrofit.create()

    @Singleton
    @Provides
    fun providesValidationApiHelper(defaultValidationApiHelper: DefaultValidationApiHelper): ValidationApiHelper = defaultValidationApiHelper

    @Singleton
    @Provides
    @RemoteDataSource
    fun providesValidationDataSource(validationRemoteDataSource: ValidationRemoteDataSource): ValidationDataSource = validationRemoteDataSource

}
