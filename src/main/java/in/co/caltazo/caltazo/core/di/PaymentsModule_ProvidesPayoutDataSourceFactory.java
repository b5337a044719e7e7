/*
 * Supplies the PayoutDataSource binding by taking a PayoutRemoteDataSourceImpl from an injected
 * provider and passing it to PaymentsModule.INSTANCE.providesPayoutDataSource. get reaches the
 * module only through the static providesPayoutDataSource, so code that calls that method directly
 * gets the same null check as the injection path.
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

/**
 * The qualifier metadata marks the result as a RemoteDataSource binding, so Dagger matches it only
 * where a PayoutDataSource is requested with that qualifier and not where a plain one is asked
 * for.
 */
@DaggerGenerated
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource")
@ScopeMetadata("javax.inject.Singleton")
public final class PaymentsModule_ProvidesPayoutDataSourceFactory implements Factory<PaymentsDataSources.PayoutDataSource> {
  public final Provider<PaymentsRemoteDataSourcesImpl.PayoutRemoteDataSourceImpl> payoutRemoteDataSourceProvider;

  /**
   * The provider is stored without a check; a null one fails with a NullPointerException only when
   * get first runs.
   */
  public PaymentsModule_ProvidesPayoutDataSourceFactory(
      Provider<PaymentsRemoteDataSourcesImpl.PayoutRemoteDataSourceImpl> payoutRemoteDataSourceProvider) {
    this.payoutRemoteDataSourceProvider = payoutRemoteDataSourceProvider;
  }

  @Override
  public PaymentsDataSources.PayoutDataSource get() {
    return providesPayoutDataSource(payoutRemoteDataSourceProvider.get());
  }

  public static PaymentsModule_ProvidesPayoutDataSourceFactory create(
      Provider<PaymentsRemoteDataSourcesImpl.PayoutRemoteDataSourceImpl> payoutRemoteDataSourceProvider) {
    return new PaymentsModule_ProvidesPayoutDataSourceFactory(payoutRemoteDataSourceProvider);
  }

  public static PaymentsDataSources.PayoutDataSource providesPayoutDataSource(
      PaymentsRemoteDataSourcesImpl.PayoutRemoteDataSourceImpl payoutRemoteDataSource) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesPayoutDataSource(payoutRemoteDataSource));
  }
}
