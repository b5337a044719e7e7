/*
 * Binds PaymentsApiHelpers.FundAccountApiHelper to the concrete FundAccountApiHelperImpl by
 * sending it through PaymentsModule.INSTANCE.providesFundAccountApiHelper. Each get() resolves the
 * implementation from providerProvider at call time and returns the module's result after a
 * non-null check. The factory keeps no state other than that provider.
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
public final class PaymentsModule_ProvidesFundAccountApiHelperFactory implements Factory<PaymentsApiHelpers.FundAccountApiHelper> {
  public final Provider<PaymentsApiHelpersImpl.FundAccountApiHelperImpl> providerProvider;

  public PaymentsModule_ProvidesFundAccountApiHelperFactory(
      Provider<PaymentsApiHelpersImpl.FundAccountApiHelperImpl> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public PaymentsApiHelpers.FundAccountApiHelper get() {
    // Repeated calls return whatever the provider and module yield each time; sameness across
    // calls is not ensured here.
    return providesFundAccountApiHelper(providerProvider.get());
  }

  public static PaymentsModule_ProvidesFundAccountApiHelperFactory create(
      Provider<PaymentsApiHelpersImpl.FundAccountApiHelperImpl> providerProvider) {
    return new PaymentsModule_ProvidesFundAccountApiHelperFactory(providerProvider);
  }

  public static PaymentsApiHelpers.FundAccountApiHelper providesFundAccountApiHelper(
      PaymentsApiHelpersImpl.FundAccountApiHelperImpl provider) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesFundAccountApiHelper(provider));
  }
}
