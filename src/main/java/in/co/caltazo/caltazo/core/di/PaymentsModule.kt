/*
 * Registers the payments networking stack in Hilt's application-wide graph in three groups:
 * Retrofit proxies for each PaymentsApis interface, interface-to-implementation bindings for each
 * PaymentsApiHelpers type, and @RemoteDataSource-qualified bindings for each PaymentsDataSources
 * type. Every provider is @Singleton, so each binding resolves to one shared instance for the life
 * of the SingletonComponent. The Api group needs only a Retrofit binding from elsewhere in the
 * graph. The other two groups return implementation classes that Hilt builds itself, so the
 * constructor dependencies of those classes decide what else each binding pulls in.
 */
package `in`.co.caltazo.caltazo.core.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import `in`.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource
import `in`.co.caltazo.caltazo.core.data.api.PaymentsApis
import `in`.co.caltazo.caltazo.core.data.apihelper.PaymentsApiHelpers
import `in`.co.caltazo.caltazo.core.data.apihelper.PaymentsApiHelpersImpl
import `in`.co.caltazo.caltazo.core.data.datasource.PaymentsDataSources
import `in`.co.caltazo.caltazo.core.data.datasource.remote.PaymentsRemoteDataSourcesImpl
import retrofit2.Retrofit
import retrofit2.create
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object PaymentsModule {

    // Apis

    @Provides
    @Singleton
    fun providesBrandCouponApi(retrofit: Retrofit): PaymentsApis.BrandCouponApi = retrofit.create()

    @Provides
    @Singleton
    fun providesCartApi(retrofit: Retrofit): PaymentsApis.CartApi = retrofit.create()

    @Provides
    @Singleton
    fun providesCouponApi(retrofit: Retrofit): PaymentsApis.CouponApi = retrofit.create()

    @Provides
    @Singleton
    fun providesCustomerApi(retrofit: Retrofit): PaymentsApis.CustomerApi = retrofit.create()

    @Provides
    @Singleton
    fun providesFundAccountApi(retrofit: Retrofit): PaymentsApis.FundAccountApi = retrofit.create()

    @Provides
    @Singleton
    fun providesIFSCApi(retrofit: Retrofit): PaymentsApis.IFSCApi = retrofit.create()

    @Provides
    @Singleton
    fun providesKYCApi(retrofit: Retrofit): PaymentsApis.KYCApi = retrofit.create()

    @Provides
    @Singleton
    fun providesOrderApi(retrofit: Retrofit): PaymentsApis.OrderApi = retrofit.create()

    @Provides
    @Singleton
    fun providesPaymentApi(retrofit: Retrofit): PaymentsApis.PaymentApi = retrofit.create()

    @Provides
    @Singleton
    fun providesPayoutApi(retrofit: Retrofit): PaymentsApis.PayoutApi = retrofit.create()

    @Provides
    @Singleton
    fun providesRefundApi(retrofit: Retrofit): PaymentsApis.RefundApi = retrofit.create()

    /**
     * Every Api here is created from whatever Retrofit the graph supplies, so the base URL,
     * converters and client come from that one binding. Changing it affects all twelve interfaces.
     */
    @Provides
    @Singleton
    fun providesWalletApi(retrofit: Retrofit): PaymentsApis.WalletApi = retrofit.create()

    // Api Helpers

    @Provides
    @Singleton
    fun providesBrandCouponApiHelper(defaultBrandCouponApiHelperImpl: PaymentsApiHelpersImpl.BrandCouponApiHelperImpl): PaymentsApiHelpers.BrandCouponApiHelper {
        // Returning the injected impl unchanged binds the interface to it. Hilt must be able to
        // build BrandCouponApiHelperImpl itself, through an @Inject constructor or another
        // binding, or the graph fails to compile; the same holds for every helper and data source
        // below.
        return defaultBrandCouponApiHelperImpl
    }

    @Provides
    @Singleton
    fun providesCartApiHelper(defaultCartApiHelperImpl: PaymentsApiHelpersImpl.CartApiHelperImpl): PaymentsApiHelpers.CartApiHelper {
        return defaultCartApiHelperImpl
    }

    @Provides
    @Singleton
    fun providesCouponApiHelper(defaultCouponApiHelperImpl: PaymentsApiHelpersImpl.CouponApiHelperImpl): PaymentsApiHelpers.CouponApiHelper {
        return defaultCouponApiHelperImpl
    }

    @Provides
    @Singleton
    fun providesCustomerApiHelper(impl: PaymentsApiHelpersImpl.CustomerApiHelperImpl): PaymentsApiHelpers.CustomerApiHelper {
        return impl
    }

    @Provides
    @Singleton
    fun providesFundAccountApiHelper(defaultFundAccountApiHelperImpl: PaymentsApiHelpersImpl.FundAccountApiHelperImpl): PaymentsApiHelpers.FundAccountApiHelper {
        return defaultFundAccountApiHelperImpl
    }

    @Provides
    @Singleton
    fun providesIFSCApiHelper(defaultIFSCApiHelperImpl: PaymentsApiHelpersImpl.IFSCApiHelperImpl): PaymentsApiHelpers.IFSCApiHelper {
        return defaultIFSCApiHelperImpl
    }

    @Provides
    @Singleton
    fun providesKYCApiHelper(defaultKYCApiHelperImpl: PaymentsApiHelpersImpl.KYCApiHelperImpl): PaymentsApiHelpers.KYCApiHelper {
        return defaultKYCApiHelperImpl
    }

    @Provides
    @Singleton
    fun providesOrderApiHelper(defaultOrderApiHelperImpl: PaymentsApiHelpersImpl.OrderApiHelperImpl): PaymentsApiHelpers.OrderApiHelper {
        return defaultOrderApiHelperImpl
    }

    @Provides
    @Singleton
    fun providesPaymentApiHelper(defaultPaymentApiHelperImpl: PaymentsApiHelpersImpl.PaymentApiHelperImpl): PaymentsApiHelpers.PaymentApiHelper {
        // @Singleton here scopes the interface binding, not the impl class. A consumer that
        // injects PaymentApiHelperImpl directly by its concrete type gets whatever scope that
        // class declares, which may be a different instance from the one behind PaymentApiHelper.
        return defaultPaymentApiHelperImpl
    }

    @Provides
    @Singleton
    fun providesPayoutApiHelper(defaultPayoutApiHelperImpl: PaymentsApiHelpersImpl.PayoutApiHelperImpl): PaymentsApiHelpers.PayoutApiHelper {
        return defaultPayoutApiHelperImpl
    }

    @Provides
    @Singleton
    fun providesRefundApiHelper(defaultRefundApiHelperImpl: PaymentsApiHelpersImpl.RefundApiHelperImpl): PaymentsApiHelpers.RefundApiHelper {
        return defaultRefundApiHelperImpl
    }

    @Provides
    @Singleton
    fun providesWalletApiHelper(defaultWalletApiHelperImpl: PaymentsApiHelpersImpl.WalletApiHelperImpl): PaymentsApiHelpers.WalletApiHelper {
        return defaultWalletApiHelperImpl
    }

    // Data Source

    @Provides
    @Singleton
    @RemoteDataSource
    fun providesBrandCouponRemoteDataSource(defaultBrandCouponRemoteDataSource: PaymentsRemoteDataSourcesImpl.BrandCouponRemoteDataSourceImpl): PaymentsDataSources.BrandCouponDataSource {
        // Every data source binding carries @RemoteDataSource, so an injection site must request
        // BrandCouponDataSource with that same qualifier. An unqualified request does not match
        // these bindings.
        return defaultBrandCouponRemoteDataSource
    }

    @Provides
    @Singleton
    @RemoteDataSource
    fun providesCartRemoteDataSource(defaultCartRemoteDataSourceImpl: PaymentsRemoteDataSourcesImpl.CartRemoteDataSourceImpl): PaymentsDataSources.CartDataSource {
        return defaultCartRemoteDataSourceImpl
    }

    @Provides
    @Singleton
    @RemoteDataSource
    fun providesCouponRemoteDataSource(defaultCouponRemoteDataSourceImpl: PaymentsRemoteDataSourcesImpl.CouponRemoteDataSourceImpl): PaymentsDataSources.CouponDataSource {
        return defaultCouponRemoteDataSourceImpl
    }

    @Provides
    @Singleton
    @RemoteDataSource
    fun providesCustomerRemoteDataSource(impl: PaymentsRemoteDataSourcesImpl.CustomerRemoteDataSourceImpl): PaymentsDataSources.CustomerDataSource {
        return impl
    }

    @Provides
    @Singleton
    @RemoteDataSource
    fun providesFundAccountRemoteDataSource(defaultFundAccountRemoteDataSourceImpl: PaymentsRemoteDataSourcesImpl.FundAccountApiHelperImpl): PaymentsDataSources.FundAccountDataSource {
        // The parameter is PaymentsRemoteDataSourcesImpl.FundAccountApiHelperImpl, a different
        // class from the PaymentsApiHelpersImpl type of the same simple name used in the helper
        // binding above. It must implement PaymentsDataSources.FundAccountDataSource for this
        // return to compile.
        return defaultFundAccountRemoteDataSourceImpl
    }

    @Provides
    @Singleton
    @RemoteDataSource
    fun providesIFSCRemoteDataSource(defaultIFSCRemoteDataSourceImpl: PaymentsRemoteDataSourcesImpl.IFSCRemoteDataSourceImpl): PaymentsDataSources.IFSCDataSource {
        return defaultIFSCRemoteDataSourceImpl
    }

    @Provides
    @Singleton
    @RemoteDataSource
    fun providesKycRemoteDataSource(defaultKYCRemoteDataSourceImpl: PaymentsRemoteDataSourcesImpl.KYCRemoteDataSourceImpl): PaymentsDataSources.KYCDataSource {
        return defaultKYCRemoteDataSourceImpl
    }

    @Provides
    @Singleton
    @RemoteDataSource
    fun providesOrderRemoteDataSource(defaultOrderRemoteDataSourceImpl: PaymentsRemoteDataSourcesImpl.OrderRemoteDataSourceImpl): PaymentsDataSources.OrderDataSource {
        return defaultOrderRemoteDataSourceImpl
    }

    @Provides
    @Singleton
    @RemoteDataSource
    fun providesPaymentRemoteDataSource(defaultPaymentRemoteDataSourceImpl: PaymentsRemoteDataSourcesImpl.PaymentRemoteDataSourceImpl): PaymentsDataSources.PaymentDataSource {
        return defaultPaymentRemoteDataSourceImpl
    }

    @Provides
    @Singleton
    @RemoteDataSource
    fun providesPayoutDataSource(defaultPayoutDataSourceImpl: PaymentsRemoteDataSourcesImpl.PayoutRemoteDataSourceImpl): PaymentsDataSources.PayoutDataSource {
        return defaultPayoutDataSourceImpl
    }

    @Provides
    @Singleton
    @RemoteDataSource
    fun providesWalletDataSource(defaultWalletDataSource: PaymentsRemoteDataSourcesImpl.WalletRemoteDataSourceImpl): PaymentsDataSources.WalletDataSource {
        return defaultWalletDataSource
    }

}
