/*
 * Supplies the WalletDataSource binding by taking a WalletRemoteDataSourceImpl from an injected
 * provider and passing it to PaymentsModule.INSTANCE.providesWalletDataSource. get calls the
 * module only through the static providesWalletDataSource, so every route to the module passes the
 * same null check.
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
 * The qualifier metadata marks the result as a RemoteDataSource binding; only requests for
 * WalletDataSource carrying that qualifier are satisfied by this factory.
 */
@DaggerGenerated
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource")
@ScopeMetadata("javax.inject.Singleton")
public final class PaymentsModule_ProvidesWalletDataSourceFactory implements Factory<PaymentsDataSources.WalletDataSource> {
  public final Provider<PaymentsRemoteDataSourcesImpl.WalletRemoteDataSourceImpl> walletRemoteDataSourceProvider;

  public PaymentsModule_ProvidesWalletDataSourceFactory(
      Provider<PaymentsRemoteDataSourcesImpl.WalletRemoteDataSourceImpl> walletRemoteDataSourceProvider) {
    this.walletRemoteDataSourceProvider = walletRemoteDataSourceProvider;
  }

  /**
   * A new provider lookup and module call happen on every invocation, so two calls yield two
   * module calls unless the holder of this factory caches the result.
   */
  @Override
  public PaymentsDataSources.WalletDataSource get() {
    return providesWalletDataSource(walletRemoteDataSourceProvider.get());
  }

  public static PaymentsModule_ProvidesWalletDataSourceFactory create(
      Provider<PaymentsRemoteDataSourcesImpl.WalletRemoteDataSourceImpl> walletRemoteDataSourceProvider) {
    return new PaymentsModule_ProvidesWalletDataSourceFactory(walletRemoteDataSourceProvider);
  }

  public static PaymentsDataSources.WalletDataSource providesWalletDataSource(
      PaymentsRemoteDataSourcesImpl.WalletRemoteDataSourceImpl walletRemoteDataSource) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesWalletDataSource(walletRemoteDataSource));
  }
}
