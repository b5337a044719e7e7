/*
 * Supplies the PayoutApiHelper binding by taking a PayoutApiHelperImpl from an injected provider
 * and passing it to PaymentsModule.INSTANCE.providesPayoutApiHelper. The factory is built through
 * create or the constructor, and get then pulls the implementation and routes it through the
 * static providesPayoutApiHelper, so both get and direct callers of that method go through the
 * same non-null check.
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
public final class PaymentsModule_ProvidesPayoutApiHelperFactory implements Factory<PaymentsApiHelpers.PayoutApiHelper> {
  public final Provider<PaymentsApiHelpersImpl.PayoutApiHelperImpl> payoutApiHelperImplProvider;

  public PaymentsModule_ProvidesPayoutApiHelperFactory(
      Provider<PaymentsApiHelpersImpl.PayoutApiHelperImpl> payoutApiHelperImplProvider) {
    this.payoutApiHelperImplProvider = payoutApiHelperImplProvider;
  }

  /**
   * Nothing is cached here: two get calls mean two provider lookups and two module calls, so a
   * single shared instance has to come from whatever holds this factory.
   */
  @Override
  public PaymentsApiHelpers.PayoutApiHelper get() {
    return providesPayoutApiHelper(payoutApiHelperImplProvider.get());
  }

  public static PaymentsModule_ProvidesPayoutApiHelperFactory create(
      Provider<PaymentsApiHelpersImpl.PayoutApiHelperImpl> payoutApiHelperImplProvider) {
    return new PaymentsModule_ProvidesPayoutApiHelperFactory(payoutApiHelperImplProvider);
  }

  public static PaymentsApiHelpers.PayoutApiHelper providesPayoutApiHelper(
      PaymentsApiHelpersImpl.PayoutApiHelperImpl payoutApiHelperImpl) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesPayoutApiHelper(payoutApiHelperImpl));
  }
}
