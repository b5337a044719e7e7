/*
 * Binds PaymentsApiHelpers.CustomerApiHelper to the nested CustomerApiHelperImpl: get() takes an
 * implementation from its provider and passes it to the module's providesCustomerApiHelper, which
 * returns it as the interface type. Changing which implementation backs the interface means
 * changing the provider type here together with the module method's parameter.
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
public final class PaymentsModule_ProvidesCustomerApiHelperFactory implements Factory<PaymentsApiHelpers.CustomerApiHelper> {
  public final Provider<PaymentsApiHelpersImpl.CustomerApiHelperImpl> implProvider;

  public PaymentsModule_ProvidesCustomerApiHelperFactory(
      Provider<PaymentsApiHelpersImpl.CustomerApiHelperImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public PaymentsApiHelpers.CustomerApiHelper get() {
    return providesCustomerApiHelper(implProvider.get());
  }

  public static PaymentsModule_ProvidesCustomerApiHelperFactory create(
      Provider<PaymentsApiHelpersImpl.CustomerApiHelperImpl> implProvider) {
    return new PaymentsModule_ProvidesCustomerApiHelperFactory(implProvider);
  }

  public static PaymentsApiHelpers.CustomerApiHelper providesCustomerApiHelper(
      PaymentsApiHelpersImpl.CustomerApiHelperImpl impl) {
    // The non-null check turns a null module result into a NullPointerException at provision time
    // instead of later at a call site.
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesCustomerApiHelper(impl));
  }
}
