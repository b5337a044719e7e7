/*
 * Maps the concrete CartApiHelperImpl onto the PaymentsApiHelpers.CartApiHelper interface. get()
 * obtains the implementation from providerProvider and passes it through
 * PaymentsModule.INSTANCE.providesCartApiHelper. It checks the module's return for null before
 * handing it back.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentsModule_ProvidesCartApiHelperFactory implements Factory<PaymentsApiHelpers.CartApiHelper> {
  public final Provider<PaymentsApiHelpersImpl.CartApiHelperImpl> providerProvider;

  public PaymentsModule_ProvidesCartApiHelperFactory(Provider<PaymentsApiHelpersImpl.CartApiHelperImpl> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public PaymentsApiHelpers.CartApiHelper get() {
    // The implementation is resolved only here, so constructing this factory does not build a
    // CartApiHelperImpl.
    return providesCartApiHelper(providerProvider.get());
  }

  public static PaymentsModule_ProvidesCartApiHelperFactory create(
      Provider<PaymentsApiHelpersImpl.CartApiHelperImpl> providerProvider) {
    return new PaymentsModule_ProvidesCartApiHelperFactory(providerProvider);
  }

  // Lets a caller convert an existing implementation without going through a provider.
  public static PaymentsApiHelpers.CartApiHelper providesCartApiHelper(PaymentsApiHelpersImpl.CartApiHelperImpl provider) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesCartApiHelper(provider));
  }
}
