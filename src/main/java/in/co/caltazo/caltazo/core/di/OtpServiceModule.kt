/*
 * Provides the OTP service's Retrofit interface, built from the shared Retrofit so that it uses
 * the same base url and client. It also binds the helper interface to its default implementation;
 * both are singletons.
 */
package `in`.co.caltazo.caltazo.core.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import `in`.co.caltazo.caltazo.core.data.api.OtpServiceApi
import `in`.co.caltazo.caltazo.core.data.apihelper.DefaultOtpServiceApiHelper
import `in`.co.caltazo.caltazo.core.data.apihelper.OtpServiceApiHelper
import javax.inject.Singleton
import retrofit2.Retrofit

@InstallIn(SingletonComponent::class)
@Module
object OtpServiceModule {
    @Provides
    @Singleton
    fun provideOtpServiceApi(retrofit: Retrofit): OtpServiceApi = retrofit.create(OtpServiceApi::class.java)

    @Provides
    @Singleton
    fun provideOtpServiceApiHelper(otpServiceApiHelper: DefaultOtpServiceApiHelper): OtpServiceApiHelper = otpServiceApiHelper
}
