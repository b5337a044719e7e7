/*
 * Supplies PaymentsDataSources.CouponDataSource bound under the RemoteDataSource qualifier, so
 * only injection points carrying that qualifier receive it. get() fetches a
 * CouponRemoteDataSourceImpl and passes it to
 * PaymentsModule.INSTANCE.providesCouponRemoteDataSource. It returns the module's non-null result
 * as the interface.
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
public final class PaymentsModule_ProvidesCouponRemoteDataSourceFactory implements Factory<PaymentsDataSources.CouponDataSource> {
  // Held for the lifetime of the factory and queried once per get(); the factory stores no data
  // source.
  public final Provider<PaymentsRemoteDataSourcesImpl.CouponRemoteDataSourceImpl> couponRemoteDataSourceImplProvider;

  public PaymentsModule_ProvidesCouponRemoteDataSourceFactory(
      Provider<PaymentsRemoteDataSourcesImpl.CouponRemoteDataSourceImpl> couponRemoteDataSourceImplProvider) {
    this.couponRemoteDataSourceImplProvider = couponRemoteDataSourceImplProvider;
  }

  @Override
  public PaymentsDataSources.CouponDataSource get() {
    return providesCouponRemoteDataSource(couponRemoteDataSourceImplProvider.get());
  }

  public static PaymentsModule_ProvidesCouponRemoteDataSourceFactory create(
      Provider<PaymentsRemoteDataSourcesImpl.CouponRemoteDataSourceImpl> couponRemoteDataSourceImplProvider) {
    return new PaymentsModule_ProvidesCouponRemoteDataSourceFactory(couponRemoteDataSourceImplProvider);
  }

  // Usable with an existing implementation; a null from the module raises an exception.
  public static PaymentsDataSources.CouponDataSource providesCouponRemoteDataSource(
      PaymentsRemoteDataSourcesImpl.CouponRemoteDataSourceImpl couponRemoteDataSourceImpl) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesCouponRemoteDataSource(couponRemoteDataSourceImpl));
  }
}
