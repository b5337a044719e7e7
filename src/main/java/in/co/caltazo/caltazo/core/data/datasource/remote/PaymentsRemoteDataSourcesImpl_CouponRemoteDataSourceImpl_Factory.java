/*
 * Builds CouponRemoteDataSourceImpl objects for Dagger: the factory keeps a provider of
 * CouponApiHelper, and each get() pulls one helper from it and hands it to the nested class's
 * constructor via newInstance.
 */
package in.co.caltazo.caltazo.core.data.datasource.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.apihelper.PaymentsApiHelpers;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentsRemoteDataSourcesImpl_CouponRemoteDataSourceImpl_Factory implements Factory<PaymentsRemoteDataSourcesImpl.CouponRemoteDataSourceImpl> {
  public final Provider<PaymentsApiHelpers.CouponApiHelper> couponApiHelperProvider;

  public PaymentsRemoteDataSourcesImpl_CouponRemoteDataSourceImpl_Factory(
      Provider<PaymentsApiHelpers.CouponApiHelper> couponApiHelperProvider) {
    this.couponApiHelperProvider = couponApiHelperProvider;
  }

  @Override
  public PaymentsRemoteDataSourcesImpl.CouponRemoteDataSourceImpl get() {
    // The provider is asked on every call, so whether results share a helper depends on that
    // provider's binding; a new data source is built each time.
    return newInstance(couponApiHelperProvider.get());
  }

  public static PaymentsRemoteDataSourcesImpl_CouponRemoteDataSourceImpl_Factory create(
      Provider<PaymentsApiHelpers.CouponApiHelper> couponApiHelperProvider) {
    return new PaymentsRemoteDataSourcesImpl_CouponRemoteDataSourceImpl_Factory(couponApiHelperProvider);
  }

  /**
   * Builds the data source straight from a given helper, with no provider involved.
   */
  public static PaymentsRemoteDataSourcesImpl.CouponRemoteDataSourceImpl newInstance(
      PaymentsApiHelpers.CouponApiHelper couponApiHelper) {
    return new PaymentsRemoteDataSourcesImpl.CouponRemoteDataSourceImpl(couponApiHelper);
  }
}
