/*
 * Builds the nested CustomerApiHelperImpl type of PaymentsApiHelpersImpl for Dagger. Its one input
 * is a Provider of the nested PaymentsApis.CustomerApi type. create keeps that provider. Each get
 * pulls one CustomerApi from it and sends it through newInstance to the nested class's
 * constructor, so each call yields a new helper.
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
public final class PaymentsApiHelpersImpl_CustomerApiHelperImpl_Factory implements Factory<PaymentsApiHelpersImpl.CustomerApiHelperImpl> {
  public final Provider<PaymentsApis.CustomerApi> customerApiProvider;

  public PaymentsApiHelpersImpl_CustomerApiHelperImpl_Factory(
      Provider<PaymentsApis.CustomerApi> customerApiProvider) {
    this.customerApiProvider = customerApiProvider;
  }

  @Override
  public PaymentsApiHelpersImpl.CustomerApiHelperImpl get() {
    return newInstance(customerApiProvider.get());
  }

  public static PaymentsApiHelpersImpl_CustomerApiHelperImpl_Factory create(
      Provider<PaymentsApis.CustomerApi> customerApiProvider) {
    return new PaymentsApiHelpersImpl_CustomerApiHelperImpl_Factory(customerApiProvider);
  }

  /**
   * Takes the nested CustomerApi directly, which lets the nested helper be built without any
   * Provider.
   */
  public static PaymentsApiHelpersImpl.CustomerApiHelperImpl newInstance(
      PaymentsApis.CustomerApi customerApi) {
    return new PaymentsApiHelpersImpl.CustomerApiHelperImpl(customerApi);
  }
}
