/*
 * Supplies PaymentsApiHelpersImpl.KYCApiHelperImpl to Dagger by feeding the stored KYCApi provider
 * into the helper's constructor. create is the static entry that wraps a provider. newInstance
 * skips providers entirely and takes a ready KYCApi, so code that already holds one can build a
 * helper directly.
 */
package in.co.caltazo.caltazo.core.data.apihelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.PaymentsApis;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentsApiHelpersImpl_KYCApiHelperImpl_Factory implements Factory<PaymentsApiHelpersImpl.KYCApiHelperImpl> {
  public final Provider<PaymentsApis.KYCApi> apiProvider;

  public PaymentsApiHelpersImpl_KYCApiHelperImpl_Factory(Provider<PaymentsApis.KYCApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentsApiHelpersImpl.KYCApiHelperImpl get() {
    // The API is resolved here, not when the factory is made, so each call builds a fresh helper.
    return newInstance(apiProvider.get());
  }

  public static PaymentsApiHelpersImpl_KYCApiHelperImpl_Factory create(
      Provider<PaymentsApis.KYCApi> apiProvider) {
    return new PaymentsApiHelpersImpl_KYCApiHelperImpl_Factory(apiProvider);
  }

  public static PaymentsApiHelpersImpl.KYCApiHelperImpl newInstance(PaymentsApis.KYCApi api) {
    return new PaymentsApiHelpersImpl.KYCApiHelperImpl(api);
  }
}
