/*
 * Provides PaymentsDataSources.CartDataSource under the RemoteDataSource qualifier, backed by the
 * CartRemoteDataSourceImpl nested in PaymentsRemoteDataSourcesImpl. The value travels from
 * remoteDataSourceProvider through PaymentsModule.INSTANCE.providesCartRemoteDataSource to the
 * caller, with a null check on the module's result. Nothing is cached in between.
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
public final class PaymentsModule_ProvidesCartRemoteDataSourceFactory implements Factory<PaymentsDataSources.CartDataSource> {
  // Source of the concrete remote data source; its get() runs once per call to this factory's
  // get().
  public final Provider<PaymentsRemoteDataSourcesImpl.CartRemoteDataSourceImpl> remoteDataSourceProvider;

  public PaymentsModule_ProvidesCartRemoteDataSourceFactory(
      Provider<PaymentsRemoteDataSourcesImpl.CartRemoteDataSourceImpl> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public PaymentsDataSources.CartDataSource get() {
    return providesCartRemoteDataSource(remoteDataSourceProvider.get());
  }

  public static PaymentsModule_ProvidesCartRemoteDataSourceFactory create(
      Provider<PaymentsRemoteDataSourcesImpl.CartRemoteDataSourceImpl> remoteDataSourceProvider) {
    return new PaymentsModule_ProvidesCartRemoteDataSourceFactory(remoteDataSourceProvider);
  }

  // Static path for an already-built implementation, skipping the provider.
  public static PaymentsDataSources.CartDataSource providesCartRemoteDataSource(
      PaymentsRemoteDataSourcesImpl.CartRemoteDataSourceImpl remoteDataSource) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesCartRemoteDataSource(remoteDataSource));
  }
}
