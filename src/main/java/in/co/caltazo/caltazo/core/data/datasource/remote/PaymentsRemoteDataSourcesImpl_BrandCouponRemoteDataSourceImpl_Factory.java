/*
 * Creates PaymentsRemoteDataSourcesImpl.BrandCouponRemoteDataSourceImpl for Dagger, one layer
 * above the API helpers. It takes a PaymentsApiHelpers.BrandCouponApiHelper rather than a
 * PaymentsApis type. get fetches that helper from the stored provider, and newInstance passes it
 * to the data source's constructor.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentsRemoteDataSourcesImpl_BrandCouponRemoteDataSourceImpl_Factory implements Factory<PaymentsRemoteDataSourcesImpl.BrandCouponRemoteDataSourceImpl> {
  // Read only inside get, so no helper is built when the factory is created.
  public final Provider<PaymentsApiHelpers.BrandCouponApiHelper> helperProvider;

  public PaymentsRemoteDataSourcesImpl_BrandCouponRemoteDataSourceImpl_Factory(
      Provider<PaymentsApiHelpers.BrandCouponApiHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public PaymentsRemoteDataSourcesImpl.BrandCouponRemoteDataSourceImpl get() {
    // Returns a new data source on each call; the factory keeps no instance.
    return newInstance(helperProvider.get());
  }

  public static PaymentsRemoteDataSourcesImpl_BrandCouponRemoteDataSourceImpl_Factory create(
      Provider<PaymentsApiHelpers.BrandCouponApiHelper> helperProvider) {
    return new PaymentsRemoteDataSourcesImpl_BrandCouponRemoteDataSourceImpl_Factory(helperProvider);
  }

  public static PaymentsRemoteDataSourcesImpl.BrandCouponRemoteDataSourceImpl newInstance(
      PaymentsApiHelpers.BrandCouponApiHelper helper) {
    return new PaymentsRemoteDataSourcesImpl.BrandCouponRemoteDataSourceImpl(helper);
  }
}
