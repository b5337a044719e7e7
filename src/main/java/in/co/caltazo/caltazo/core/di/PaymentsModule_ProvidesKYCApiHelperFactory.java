/*
 * Maps the KYCApiHelper interface to KYCApiHelperImpl: get obtains the implementation from the
 * provider, and PaymentsModule.INSTANCE.providesKYCApiHelper returns the value exposed as the
 * interface, after a null check.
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

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PaymentsModule_ProvidesKYCApiHelperFactory implements Factory<PaymentsApiHelpers.KYCApiHelper> {
  /**
   * Final and set only by the constructor, so the dependency source cannot change after
   * construction.
   */
  public final Provider<PaymentsApiHelpersImpl.KYCApiHelperImpl> apiHelperImplProvider;

  public PaymentsModule_ProvidesKYCApiHelperFactory(
      Provider<PaymentsApiHelpersImpl.KYCApiHelperImpl> apiHelperImplProvider) {
    this.apiHelperImplProvider = apiHelperImplProvider;
  }

  @Override
  public PaymentsApiHelpers.KYCApiHelper get() {
    return providesKYCApiHelper(apiHelperImplProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same provider.
   */
  public static PaymentsModule_ProvidesKYCApiHelperFactory create(
      Provider<PaymentsApiHelpersImpl.KYCApiHelperImpl> apiHelperImplProvider) {
    return new PaymentsModule_ProvidesKYCApiHelperFactory(apiHelperImplProvider);
  }

  public static PaymentsApiHelpers.KYCApiHelper providesKYCApiHelper(
      PaymentsApiHelpersImpl.KYCApiHelperImpl apiHelperImpl) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesKYCApiHelper(apiHelperImpl));
  }
}
