/*
 * Builds WalletRemoteDataSourceImpl objects for Dagger from a provider of WalletApiHelper; each
 * get() call resolves a helper and newInstance hands it to the nested class's constructor.
 */
package in.co.caltazo.caltazo.core.data.datasource.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.apihelper.PaymentsApiHelpers;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentsRemoteDataSourcesImpl_WalletRemoteDataSourceImpl_Factory implements Factory<PaymentsRemoteDataSourcesImpl.WalletRemoteDataSourceImpl> {
  /**
   * Stored unresolved; the helper is fetched lazily in get().
   */
  public final Provider<PaymentsApiHelpers.WalletApiHelper> walletApiHelperProvider;

  public PaymentsRemoteDataSourcesImpl_WalletRemoteDataSourceImpl_Factory(
      Provider<PaymentsApiHelpers.WalletApiHelper> walletApiHelperProvider) {
    this.walletApiHelperProvider = walletApiHelperProvider;
  }

  @Override
  public PaymentsRemoteDataSourcesImpl.WalletRemoteDataSourceImpl get() {
    // Runs the provider lookup per call, so results share a helper only if the provider's binding
    // reuses one.
    return newInstance(walletApiHelperProvider.get());
  }

  public static PaymentsRemoteDataSourcesImpl_WalletRemoteDataSourceImpl_Factory create(
      Provider<PaymentsApiHelpers.WalletApiHelper> walletApiHelperProvider) {
    return new PaymentsRemoteDataSourcesImpl_WalletRemoteDataSourceImpl_Factory(walletApiHelperProvider);
  }

  /**
   * Usable on its own to build the data source from a helper obtained elsewhere.
   */
  public static PaymentsRemoteDataSourcesImpl.WalletRemoteDataSourceImpl newInstance(
      PaymentsApiHelpers.WalletApiHelper walletApiHelper) {
    return new PaymentsRemoteDataSourcesImpl.WalletRemoteDataSourceImpl(walletApiHelper);
  }
}
