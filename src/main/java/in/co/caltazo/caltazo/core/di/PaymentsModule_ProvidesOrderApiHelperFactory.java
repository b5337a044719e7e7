/*
 * Binds OrderApiHelper to OrderApiHelperImpl by resolving the implementation from the provider on
 * each get and routing it through PaymentsModule.INSTANCE.providesOrderApiHelper. The binding
 * carries Singleton scope metadata and no qualifier. This class stores no result, so repeated get
 * calls repeat both the lookup and the module call.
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
public final class PaymentsModule_ProvidesOrderApiHelperFactory implements Factory<PaymentsApiHelpers.OrderApiHelper> {
  /**
   * Source of the OrderApiHelperImpl; final and assigned once in the constructor.
   */
  public final Provider<PaymentsApiHelpersImpl.OrderApiHelperImpl> apiHelperImplProvider;

  public PaymentsModule_ProvidesOrderApiHelperFactory(
      Provider<PaymentsApiHelpersImpl.OrderApiHelperImpl> apiHelperImplProvider) {
    this.apiHelperImplProvider = apiHelperImplProvider;
  }

  @Override
  public PaymentsApiHelpers.OrderApiHelper get() {
    return providesOrderApiHelper(apiHelperImplProvider.get());
  }

  public static PaymentsModule_ProvidesOrderApiHelperFactory create(
      Provider<PaymentsApiHelpersImpl.OrderApiHelperImpl> apiHelperImplProvider) {
    return new PaymentsModule_ProvidesOrderApiHelperFactory(apiHelperImplProvider);
  }

  public static PaymentsApiHelpers.OrderApiHelper providesOrderApiHelper(
      PaymentsApiHelpersImpl.OrderApiHelperImpl apiHelperImpl) {
    // A null result throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesOrderApiHelper(apiHelperImpl));
  }
}
