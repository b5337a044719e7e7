/*
 * Factory that Dagger uses to build DefaultOtpServiceApiHelper. It keeps an OtpServiceApi
 * provider, and get fetches an api and passes it to newInstance, the static method that runs the
 * constructor.
 */
package in.co.caltazo.caltazo.core.data.apihelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.OtpServiceApi;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultOtpServiceApiHelper_Factory implements Factory<DefaultOtpServiceApiHelper> {
  public final Provider<OtpServiceApi> apiProvider;

  public DefaultOtpServiceApiHelper_Factory(Provider<OtpServiceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DefaultOtpServiceApiHelper get() {
    return newInstance(apiProvider.get());
  }

  public static DefaultOtpServiceApiHelper_Factory create(Provider<OtpServiceApi> apiProvider) {
    return new DefaultOtpServiceApiHelper_Factory(apiProvider);
  }

  /**
   * Callable without a provider. Because get routes through this method, changing how the helper
   * is built here changes both paths.
   */
  public static DefaultOtpServiceApiHelper newInstance(OtpServiceApi api) {
    return new DefaultOtpServiceApiHelper(api);
  }
}
