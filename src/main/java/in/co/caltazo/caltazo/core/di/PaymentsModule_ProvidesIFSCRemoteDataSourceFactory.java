/*
 * Supplies IFSCDataSource under the RemoteDataSource qualifier by resolving an
 * IFSCRemoteDataSourceImpl and passing it to PaymentsModule.INSTANCE.providesIFSCRemoteDataSource.
 * The qualifier keeps this binding apart from an unqualified IFSCDataSource binding, so injection
 * sites must carry the same qualifier to receive it.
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
public final class PaymentsModule_ProvidesIFSCRemoteDataSourceFactory implements Factory<PaymentsDataSources.IFSCDataSource> {
  /**
   * Held as a provider rather than an instance, so resolution waits until get is called.
   */
  public final Provider<PaymentsRemoteDataSourcesImpl.IFSCRemoteDataSourceImpl> remoteDataSourceImplProvider;

  public PaymentsModule_ProvidesIFSCRemoteDataSourceFactory(
      Provider<PaymentsRemoteDataSourcesImpl.IFSCRemoteDataSourceImpl> remoteDataSourceImplProvider) {
    this.remoteDataSourceImplProvider = remoteDataSourceImplProvider;
  }

  @Override
  public PaymentsDataSources.IFSCDataSource get() {
    return providesIFSCRemoteDataSource(remoteDataSourceImplProvider.get());
  }

  public static PaymentsModule_ProvidesIFSCRemoteDataSourceFactory create(
      Provider<PaymentsRemoteDataSourcesImpl.IFSCRemoteDataSourceImpl> remoteDataSourceImplProvider) {
    return new PaymentsModule_ProvidesIFSCRemoteDataSourceFactory(remoteDataSourceImplProvider);
  }

  /**
   * Returns the module's value unchanged unless it is null, in which case checkNotNullFromProvides
   * throws NullPointerException.
   */
  public static PaymentsDataSources.IFSCDataSource providesIFSCRemoteDataSource(
      PaymentsRemoteDataSourcesImpl.IFSCRemoteDataSourceImpl remoteDataSourceImpl) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesIFSCRemoteDataSource(remoteDataSourceImpl));
  }
}
