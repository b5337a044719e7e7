/*
 * Maps PaymentApiHelper to PaymentApiHelperImpl: get resolves the implementation from the
 * provider, passes it to PaymentsModule.INSTANCE.providesPaymentApiHelper and returns the result
 * after a null check.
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

/**
 * No qualifier is recorded, so consumers inject a plain PaymentApiHelper.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PaymentsModule_ProvidesPaymentApiHelperFactory implements Factory<PaymentsApiHelpers.PaymentApiHelper> {
  public final Provider<PaymentsApiHelpersImpl.PaymentApiHelperImpl> apiHelperImplProvider;

  public PaymentsModule_ProvidesPaymentApiHelperFactory(
      Provider<PaymentsApiHelpersImpl.PaymentApiHelperImpl> apiHelperImplProvider) {
    this.apiHelperImplProvider = apiHelperImplProvider;
  }

  @Override
  public PaymentsApiHelpers.PaymentApiHelper get() {
    // Each call repeats the provider lookup and the module call; no result is stored here.
    return providesPaymentApiHelper(apiHelperImplProvider.get());
  }

  public static PaymentsModule_ProvidesPaymentApiHelperFactory create(
      Provider<PaymentsApiHelpersImpl.PaymentApiHelperImpl> apiHelperImplProvider) {
    return new PaymentsModule_ProvidesPaymentApiHelperFactory(apiHelperImplProvider);
  }

  /**
   * Callable directly when a PaymentApiHelperImpl is in hand; a null from the module becomes a
   * NullPointerException.
   */
  public static PaymentsApiHelpers.PaymentApiHelper providesPaymentApiHelper(
      PaymentsApiHelpersImpl.PaymentApiHelperImpl apiHelperImpl) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesPaymentApiHelper(apiHelperImpl));
  }
}
