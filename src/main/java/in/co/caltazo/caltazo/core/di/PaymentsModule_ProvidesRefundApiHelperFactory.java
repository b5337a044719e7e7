/*
 * Supplies the RefundApiHelper binding by taking a RefundApiHelperImpl from an injected provider
 * and passing it to PaymentsModule.INSTANCE.providesRefundApiHelper. Callers obtain the factory
 * through create, then call get, which funnels through the static providesRefundApiHelper so the
 * non-null check runs whether the binding is reached through get or by a direct static call.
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
public final class PaymentsModule_ProvidesRefundApiHelperFactory implements Factory<PaymentsApiHelpers.RefundApiHelper> {
  public final Provider<PaymentsApiHelpersImpl.RefundApiHelperImpl> refundApiHelperImplProvider;

  public PaymentsModule_ProvidesRefundApiHelperFactory(
      Provider<PaymentsApiHelpersImpl.RefundApiHelperImpl> refundApiHelperImplProvider) {
    this.refundApiHelperImplProvider = refundApiHelperImplProvider;
  }

  /**
   * The provider is asked first, so a failure while producing RefundApiHelperImpl surfaces before
   * any module code runs; each call repeats both steps without caching.
   */
  @Override
  public PaymentsApiHelpers.RefundApiHelper get() {
    return providesRefundApiHelper(refundApiHelperImplProvider.get());
  }

  public static PaymentsModule_ProvidesRefundApiHelperFactory create(
      Provider<PaymentsApiHelpersImpl.RefundApiHelperImpl> refundApiHelperImplProvider) {
    return new PaymentsModule_ProvidesRefundApiHelperFactory(refundApiHelperImplProvider);
  }

  public static PaymentsApiHelpers.RefundApiHelper providesRefundApiHelper(
      PaymentsApiHelpersImpl.RefundApiHelperImpl refundApiHelperImpl) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesRefundApiHelper(refundApiHelperImpl));
  }
}
