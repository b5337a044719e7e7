/*
 * Builds WalletViewModel instances from a payments repository and a brand-coupon repository. The
 * constructor only stores the two providers. Each get() call asks both providers for a value and
 * passes them to newInstance, so how long the repositories live is up to the providers. create is
 * the static entry that wraps the providers, while newInstance can be called directly with
 * repositories already in hand.
 */
package in.co.caltazo.caltazo.wallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.repositories.BrandCouponRepository;
import in.co.caltazo.caltazo.core.data.repositories.PaymentsRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletViewModel_Factory implements Factory<WalletViewModel> {
  public final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public final Provider<BrandCouponRepository> brandCouponRepositoryProvider;

  public WalletViewModel_Factory(Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<BrandCouponRepository> brandCouponRepositoryProvider) {
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.brandCouponRepositoryProvider = brandCouponRepositoryProvider;
  }

  @Override
  public WalletViewModel get() {
    // The arguments follow the WalletViewModel constructor order, payments first and brand coupons
    // second. Swapping the providers in the factory's constructor would not compile, because their
    // types differ.
    return newInstance(paymentsRepositoryProvider.get(), brandCouponRepositoryProvider.get());
  }

  public static WalletViewModel_Factory create(
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<BrandCouponRepository> brandCouponRepositoryProvider) {
    return new WalletViewModel_Factory(paymentsRepositoryProvider, brandCouponRepositoryProvider);
  }

  public static WalletViewModel newInstance(PaymentsRepository paymentsRepository,
      BrandCouponRepository brandCouponRepository) {
    return new WalletViewModel(paymentsRepository, brandCouponRepository);
  }
}
