/*
 * Supplies the FundAccountDataSource binding under the RemoteDataSource qualifier by taking a
 * FundAccountApiHelperImpl from an injected provider and handing it to
 * PaymentsModule.INSTANCE.providesFundAccountRemoteDataSource. Callers build the factory through
 * create or the constructor, both of which only store the provider. get then resolves the
 * dependency and runs the static provides method, in that order.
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
 * The scope metadata marks the binding Singleton, yet this class keeps no instance, so each get
 * call runs the module method again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource")
@DaggerGenerated
public final class PaymentsModule_ProvidesFundAccountRemoteDataSourceFactory implements Factory<PaymentsDataSources.FundAccountDataSource> {
  /**
   * Looked up once per get call and never during construction.
   */
  public final Provider<PaymentsRemoteDataSourcesImpl.FundAccountApiHelperImpl> remoteDataSourceImplProvider;

  public PaymentsModule_ProvidesFundAccountRemoteDataSourceFactory(
      Provider<PaymentsRemoteDataSourcesImpl.FundAccountApiHelperImpl> remoteDataSourceImplProvider) {
    this.remoteDataSourceImplProvider = remoteDataSourceImplProvider;
  }

  @Override
  public PaymentsDataSources.FundAccountDataSource get() {
    return providesFundAccountRemoteDataSource(remoteDataSourceImplProvider.get());
  }

  public static PaymentsModule_ProvidesFundAccountRemoteDataSourceFactory create(
      Provider<PaymentsRemoteDataSourcesImpl.FundAccountApiHelperImpl> remoteDataSourceImplProvider) {
    return new PaymentsModule_ProvidesFundAccountRemoteDataSourceFactory(remoteDataSourceImplProvider);
  }

  public static PaymentsDataSources.FundAccountDataSource providesFundAccountRemoteDataSource(
      PaymentsRemoteDataSourcesImpl.FundAccountApiHelperImpl remoteDataSourceImpl) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesFundAccountRemoteDataSource(remoteDataSourceImpl));
  }
}
