/*
 * Supplies OrderDataSource under the RemoteDataSource qualifier from an OrderRemoteDataSourceImpl:
 * get resolves the implementation, passes it to
 * PaymentsModule.INSTANCE.providesOrderRemoteDataSource and null-checks the result. Because the
 * qualifier is part of the binding key, only injection sites annotated with it receive this data
 * source.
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
public final class PaymentsModule_ProvidesOrderRemoteDataSourceFactory implements Factory<PaymentsDataSources.OrderDataSource> {
  /**
   * Resolved lazily on each get call, not in the constructor.
   */
  public final Provider<PaymentsRemoteDataSourcesImpl.OrderRemoteDataSourceImpl> remoteDataSourceImplProvider;

  public PaymentsModule_ProvidesOrderRemoteDataSourceFactory(
      Provider<PaymentsRemoteDataSourcesImpl.OrderRemoteDataSourceImpl> remoteDataSourceImplProvider) {
    this.remoteDataSourceImplProvider = remoteDataSourceImplProvider;
  }

  @Override
  public PaymentsDataSources.OrderDataSource get() {
    return providesOrderRemoteDataSource(remoteDataSourceImplProvider.get());
  }

  /**
   * Static creation path taking the same provider as the constructor.
   */
  public static PaymentsModule_ProvidesOrderRemoteDataSourceFactory create(
      Provider<PaymentsRemoteDataSourcesImpl.OrderRemoteDataSourceImpl> remoteDataSourceImplProvider) {
    return new PaymentsModule_ProvidesOrderRemoteDataSourceFactory(remoteDataSourceImplProvider);
  }

  /**
   * Usable without a factory when an OrderRemoteDataSourceImpl is already available; throws
   * NullPointerException if the module returns null.
   */
  public static PaymentsDataSources.OrderDataSource providesOrderRemoteDataSource(
      PaymentsRemoteDataSourcesImpl.OrderRemoteDataSourceImpl remoteDataSourceImpl) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesOrderRemoteDataSource(remoteDataSourceImpl));
  }
}
