/*
 * Binds the IFSCApiHelper interface to its IFSCApiHelperImpl: get resolves the implementation from
 * the provider and routes it through PaymentsModule.INSTANCE.providesIFSCApiHelper, whose result
 * is checked for null before it is returned.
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
 * Empty qualifier metadata means consumers inject a plain IFSCApiHelper with no qualifier
 * annotation.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PaymentsModule_ProvidesIFSCApiHelperFactory implements Factory<PaymentsApiHelpers.IFSCApiHelper> {
  public final Provider<PaymentsApiHelpersImpl.IFSCApiHelperImpl> apiHelperImplProvider;

  public PaymentsModule_ProvidesIFSCApiHelperFactory(
      Provider<PaymentsApiHelpersImpl.IFSCApiHelperImpl> apiHelperImplProvider) {
    this.apiHelperImplProvider = apiHelperImplProvider;
  }

  @Override
  public PaymentsApiHelpers.IFSCApiHelper get() {
    // A fresh provider lookup happens on every call, and this class keeps no copy of the result.
    return providesIFSCApiHelper(apiHelperImplProvider.get());
  }

  public static PaymentsModule_ProvidesIFSCApiHelperFactory create(
      Provider<PaymentsApiHelpersImpl.IFSCApiHelperImpl> apiHelperImplProvider) {
    return new PaymentsModule_ProvidesIFSCApiHelperFactory(apiHelperImplProvider);
  }

  /**
   * Usable directly when an implementation is already in hand, bypassing the provider.
   */
  public static PaymentsApiHelpers.IFSCApiHelper providesIFSCApiHelper(
      PaymentsApiHelpersImpl.IFSCApiHelperImpl apiHelperImpl) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesIFSCApiHelper(apiHelperImpl));
  }
}
