/*
 * Builds PaymentsApiHelpersImpl.IFSCApiHelperImpl objects for Dagger: get pulls a
 * PaymentsApis.IFSCApi from the stored provider and passes it to newInstance, which calls the
 * helper's constructor. The constructor and create only store the provider, so nothing is fetched
 * until get runs.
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
public final class PaymentsApiHelpersImpl_IFSCApiHelperImpl_Factory implements Factory<PaymentsApiHelpersImpl.IFSCApiHelperImpl> {
  public final Provider<PaymentsApis.IFSCApi> apiProvider;

  public PaymentsApiHelpersImpl_IFSCApiHelperImpl_Factory(Provider<PaymentsApis.IFSCApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentsApiHelpersImpl.IFSCApiHelperImpl get() {
    // Each call makes a new helper. This factory caches nothing, so any sharing must come from the
    // provider or the caller.
    return newInstance(apiProvider.get());
  }

  public static PaymentsApiHelpersImpl_IFSCApiHelperImpl_Factory create(
      Provider<PaymentsApis.IFSCApi> apiProvider) {
    return new PaymentsApiHelpersImpl_IFSCApiHelperImpl_Factory(apiProvider);
  }

  public static PaymentsApiHelpersImpl.IFSCApiHelperImpl newInstance(PaymentsApis.IFSCApi api) {
    return new PaymentsApiHelpersImpl.IFSCApiHelperImpl(api);
  }
}
