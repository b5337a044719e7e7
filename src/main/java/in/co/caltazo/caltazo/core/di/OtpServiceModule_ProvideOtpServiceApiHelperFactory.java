/*
 * Exposes DefaultOtpServiceApiHelper as the OtpServiceApiHelper interface. get() fetches the
 * concrete helper from its provider, and OtpServiceModule.INSTANCE returns it under the interface
 * type. Callers that depend on OtpServiceApiHelper thus receive whatever the module returns for
 * the given DefaultOtpServiceApiHelper, checked to be non-null.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.apihelper.DefaultOtpServiceApiHelper;
import in.co.caltazo.caltazo.core.data.apihelper.OtpServiceApiHelper;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OtpServiceModule_ProvideOtpServiceApiHelperFactory implements Factory<OtpServiceApiHelper> {
  public final Provider<DefaultOtpServiceApiHelper> otpServiceApiHelperProvider;

  public OtpServiceModule_ProvideOtpServiceApiHelperFactory(
      Provider<DefaultOtpServiceApiHelper> otpServiceApiHelperProvider) {
    this.otpServiceApiHelperProvider = otpServiceApiHelperProvider;
  }

  @Override
  public OtpServiceApiHelper get() {
    // The concrete helper is requested at call time, not at construction, so the factory can be
    // built before its dependency is ready.
    return provideOtpServiceApiHelper(otpServiceApiHelperProvider.get());
  }

  public static OtpServiceModule_ProvideOtpServiceApiHelperFactory create(
      Provider<DefaultOtpServiceApiHelper> otpServiceApiHelperProvider) {
    return new OtpServiceModule_ProvideOtpServiceApiHelperFactory(otpServiceApiHelperProvider);
  }

  public static OtpServiceApiHelper provideOtpServiceApiHelper(
      DefaultOtpServiceApiHelper otpServiceApiHelper) {
    return Preconditions.checkNotNullFromProvides(OtpServiceModule.INSTANCE.provideOtpServiceApiHelper(otpServiceApiHelper));
  }
}
