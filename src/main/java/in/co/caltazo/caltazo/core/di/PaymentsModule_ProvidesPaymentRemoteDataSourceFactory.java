/*
 * Provides PaymentDataSource under the RemoteDataSource qualifier from a
 * PaymentRemoteDataSourceImpl. get resolves the implementation from the provider, passes it to
 * PaymentsModule.INSTANCE.providesPaymentRemoteDataSource and null-checks what comes back. create
 * and the constructor only store the provider, so nothing is resolved until get runs.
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
 * Singleton scope metadata describes the binding, but this class keeps no instance of its own.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource")
@DaggerGenerated
public final class PaymentsModule_ProvidesPaymentRemoteDataSourceFactory implements Factory<PaymentsDataSources.PaymentDataSource> {
  public final Provider<PaymentsRemoteDataSourcesImpl.PaymentRemoteDataSourceImpl> remoteDataSourceImplProvider;

  public PaymentsModule_ProvidesPaymentRemoteDataSourceFactory(
      Provider<PaymentsRemoteDataSourcesImpl.PaymentRemoteDataSourceImpl> remoteDataSourceImplProvider) {
    this.remoteDataSourceImplProvider = remoteDataSourceImplProvider;
  }

  @Override
  public PaymentsDataSources.PaymentDataSource get() {
    return providesPaymentRemoteDataSource(remoteDataSourceImplProvider.get());
  }

  public static PaymentsModule_ProvidesPaymentRemoteDataSourceFactory create(
      Provider<PaymentsRemoteDataSourcesImpl.PaymentRemoteDataSourceImpl> remoteDataSourceImplProvider) {
    return new PaymentsModule_ProvidesPaymentRemoteDataSourceFactory(remoteDataSourceImplProvider);
  }

  public static PaymentsDataSources.PaymentDataSource providesPaymentRemoteDataSource(
      PaymentsRemoteDataSourcesImpl.PaymentRemoteDataSourceImpl remoteDataSourceImpl) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesPaymentRemoteDataSource(remoteDataSourceImpl));
  }
}
