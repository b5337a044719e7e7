/*
 * Supplies the BrandCouponDataSource bound under the RemoteDataSource qualifier, which keeps it
 * apart from unqualified bindings of the same type. Only injection points that carry that
 * qualifier receive it. get() takes a BrandCouponRemoteDataSourceImpl from its provider and lets
 * PaymentsModule.INSTANCE return it as the interface, with a non-null check on the result.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.datasource.PaymentsDataSources;
import in.co.caltazo.caltazo.core.data.datasource.remote.PaymentsRemoteDataSourcesImpl;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentsModule_ProvidesBrandCouponRemoteDataSourceFactory implements Factory<PaymentsDataSources.BrandCouponDataSource> {
  // The only dependency; it is read at each get() and the result is not kept.
  public final Provider<PaymentsRemoteDataSourcesImpl.BrandCouponRemoteDataSourceImpl> brandCouponRemoteDataSourceImplProvider;

  public PaymentsModule_ProvidesBrandCouponRemoteDataSourceFactory(
      Provider<PaymentsRemoteDataSourcesImpl.BrandCouponRemoteDataSourceImpl> brandCouponRemoteDataSourceImplProvider) {
    this.brandCouponRemoteDataSourceImplProvider = brandCouponRemoteDataSourceImplProvider;
  }

  @Override
  public PaymentsDataSources.BrandCouponDataSource get() {
    return providesBrandCouponRemoteDataSource(brandCouponRemoteDataSourceImplProvider.get());
  }

  public static PaymentsModule_ProvidesBrandCouponRemoteDataSourceFactory create(
      Provider<PaymentsRemoteDataSourcesImpl.BrandCouponRemoteDataSourceImpl> brandCouponRemoteDataSourceImplProvider) {
    return new PaymentsModule_ProvidesBrandCouponRemoteDataSourceFactory(brandCouponRemoteDataSourceImplProvider);
  }

  // Callable directly with an existing implementation, skipping the provider; throws if the module
  // method returns null.
  public static PaymentsDataSources.BrandCouponDataSource providesBrandCouponRemoteDataSource(
      PaymentsRemoteDataSourcesImpl.BrandCouponRemoteDataSourceImpl brandCouponRemoteDataSourceImpl) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesBrandCouponRemoteDataSource(brandCouponRemoteDataSourceImpl));
  }
}
