/*
 * Sets up the accounts stack for Hilt at application scope: a Retrofit proxy for AccountsApi,
 * DefaultAccountsApiHelper as AccountsApiHelper, and AccountsRemoteDataSource as the
 * AccountsDataSource qualified with @RemoteDataSource.
 */
package `in`.co.caltazo.caltazo.core.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import `in`.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource
import `in`.co.caltazo.caltazo.core.data.api.AccountsApi
import `in`.co.caltazo.caltazo.core.data.apihelper.AccountsApiHelper
import `in`.co.caltazo.caltazo.core.data.apihelper.DefaultAccountsApiHelper
import `in`.co.caltazo.caltazo.core.data.datasource.AccountsDataSource
import `in`.co.caltazo.caltazo.core.data.datasource.remote.AccountsRemoteDataSource
import javax.inject.Singleton
import retrofit2.Retrofit

@InstallIn(SingletonComponent::class)
@Module
object AccountsModule {
    @Provides
    @Singleton
    fun provideAccountsApi(retrofit: Retrofit): AccountsApi = retrofit.create(AccountsApi::class.java)

    @Provides
    @Singleton
    fun provideAccountsApiHelper(helper: DefaultAccountsApiHelper): AccountsApiHelper = helper

    @Provides
    @Singleton
    @RemoteDataSource
    fun provideAccountsRemoteDataSource(remoteDataSource: AccountsRemoteDataSource): AccountsDataSource = remoteDataSource
}
