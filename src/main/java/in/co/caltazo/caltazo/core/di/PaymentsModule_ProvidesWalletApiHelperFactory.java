/*
 * Supplies the WalletApiHelper binding by taking a WalletApiHelperImpl from an injected provider
 * and handing it to PaymentsModule.INSTANCE.providesWalletApiHelper. The factory is built through
 * create, and get then calls the static providesWalletApiHelper with the fetched implementation,
 * so callers that skip the factory and call the static method still get the non-null check.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.apihelper.PaymentsApiHelpers;
import in.co.caltazo.caltazo.core.data.apihelper.PaymentsApiHelpersImpl;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PaymentsModule_ProvidesWalletApiHelperFactory implements Factory<PaymentsApiHelpers.WalletApiHelper> {
  public final Provider<PaymentsApiHelpersImpl.WalletApiHelperImpl> walletApiHelperImplProvider;

  public PaymentsModule_ProvidesWalletApiHelperFactory(
      Provider<PaymentsApiHelpersImpl.WalletApiHelperImpl> walletApiHelperImplProvider) {
    this.walletApiHelperImplProvider = walletApiHelperImplProvider;
  }

  @Override
  public PaymentsApiHelpers.WalletApiHelper get() {
    return providesWalletApiHelper(walletApiHelperImplProvider.get());
  }

  public static PaymentsModule_ProvidesWalletApiHelperFactory create(
      Provider<PaymentsApiHelpersImpl.WalletApiHelperImpl> walletApiHelperImplProvider) {
    return new PaymentsModule_ProvidesWalletApiHelperFactory(walletApiHelperImplProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so a missing WalletApiHelper fails at
   * the point it is provided rather than later where it is used.
   */
  public static PaymentsApiHelpers.WalletApiHelper providesWalletApiHelper(
      PaymentsApiHelpersImpl.WalletApiHelperImpl walletApiHelperImpl) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesWalletApiHelper(walletApiHelperImpl));
  }
}
