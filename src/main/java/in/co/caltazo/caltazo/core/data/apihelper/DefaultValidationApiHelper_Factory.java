/*
 * Makes DefaultValidationApiHelper instances from a Provider of ValidationApi. The create method
 * and the constructor store the provider, get resolves it, and newInstance wraps the resulting api
 * in a new helper.
 */
package in.co.caltazo.caltazo.core.data.apihelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.ValidationApi;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultValidationApiHelper_Factory implements Factory<DefaultValidationApiHelper> {
  public final Provider<ValidationApi> apiProvider;

  public DefaultValidationApiHelper_Factory(Provider<ValidationApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DefaultValidationApiHelper get() {
    // Whatever the provider returns, including null, is passed on unchanged; this factory adds no
    // checks of its own.
    return newInstance(apiProvider.get());
  }

  public static DefaultValidationApiHelper_Factory create(Provider<ValidationApi> apiProvider) {
    return new DefaultValidationApiHelper_Factory(apiProvider);
  }

  public static DefaultValidationApiHelper newInstance(ValidationApi api) {
    return new DefaultValidationApiHelper(api);
  }
}
