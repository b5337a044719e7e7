/*
 * Creates BrandCouponRepository objects backed by a BrandCouponDataSource, the type nested in
 * PaymentsDataSources. get() pulls a data source from the stored provider at call time and hands
 * it to newInstance, which can also be used on its own when the dependency is already resolved;
 * create is a static alternative to the constructor.
 */
package in.co.caltazo.caltazo.core.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.datasource.PaymentsDataSources.BrandCouponDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource")
@DaggerGenerated
public final class BrandCouponRepository_Factory implements Factory<BrandCouponRepository> {
  public final Provider<BrandCouponDataSource> dataSourceProvider;

  public BrandCouponRepository_Factory(Provider<BrandCouponDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public BrandCouponRepository get() {
    // Resolves the provider on each call, so a fresh repository results each time.
    return newInstance(dataSourceProvider.get());
  }

  public static BrandCouponRepository_Factory create(
      Provider<BrandCouponDataSource> dataSourceProvider) {
    return new BrandCouponRepository_Factory(dataSourceProvider);
  }

  public static BrandCouponRepository newInstance(BrandCouponDataSource dataSource) {
    return new BrandCouponRepository(dataSource);
  }
}
