/*
 * Provides KYCDataSource under the RemoteDataSource qualifier: get resolves a
 * KYCRemoteDataSourceImpl from the provider and hands it to
 * PaymentsModule.INSTANCE.providesKycRemoteDataSource, whose result must be non-null. The
 * qualifier is part of the binding key, so injection sites must carry the RemoteDataSource
 * qualifier.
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
public final class PaymentsModule_ProvidesKycRemoteDataSourceFactory implements Factory<PaymentsDataSources.KYCDataSource> {
  /**
   * Looked up on each get call, never during construction.
   */
  public final Provider<PaymentsRemoteDataSourcesImpl.KYCRemoteDataSourceImpl> remoteDataSourceImplProvider;

  public PaymentsModule_ProvidesKycRemoteDataSourceFactory(
      Provider<PaymentsRemoteDataSourcesImpl.KYCRemoteDataSourceImpl> remoteDataSourceImplProvider) {
    this.remoteDataSourceImplProvider = remoteDataSourceImplProvider;
  }

  @Override
  public PaymentsDataSources.KYCDataSource get() {
    // The implementation is resolved first, then the module method runs, then the null check is
    // applied.
    return providesKycRemoteDataSource(remoteDataSourceImplProvider.get());
  }

  public static PaymentsModule_ProvidesKycRemoteDataSourceFactory create(
      Provider<PaymentsRemoteDataSourcesImpl.KYCRemoteDataSourceImpl> remoteDataSourceImplProvider) {
    return new PaymentsModule_ProvidesKycRemoteDataSourceFactory(remoteDataSourceImplProvider);
  }

  /**
   * Callable directly when a KYCRemoteDataSourceImpl is already built.
   */
  public static PaymentsDataSources.KYCDataSource providesKycRemoteDataSource(
      PaymentsRemoteDataSourcesImpl.KYCRemoteDataSourceImpl remoteDataSourceImpl) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesKycRemoteDataSource(remoteDataSourceImpl));
  }
}
