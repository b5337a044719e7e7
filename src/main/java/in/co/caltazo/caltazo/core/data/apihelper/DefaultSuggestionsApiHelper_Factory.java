/*
 * Builds DefaultSuggestionsApiHelper objects for Dagger from a Provider of SuggestionsApi. create
 * wraps the provider in a factory without calling it. Each get resolves the provider once and
 * passes the result to newInstance, which builds a fresh helper.
 */
package in.co.caltazo.caltazo.core.data.apihelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.SuggestionsApi;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultSuggestionsApiHelper_Factory implements Factory<DefaultSuggestionsApiHelper> {
  public final Provider<SuggestionsApi> suggestionsApiProvider;

  public DefaultSuggestionsApiHelper_Factory(Provider<SuggestionsApi> suggestionsApiProvider) {
    this.suggestionsApiProvider = suggestionsApiProvider;
  }

  @Override
  public DefaultSuggestionsApiHelper get() {
    // The provider is consulted again on every call, so the API object each helper gets depends on
    // that provider's own scoping.
    return newInstance(suggestionsApiProvider.get());
  }

  public static DefaultSuggestionsApiHelper_Factory create(
      Provider<SuggestionsApi> suggestionsApiProvider) {
    return new DefaultSuggestionsApiHelper_Factory(suggestionsApiProvider);
  }

  public static DefaultSuggestionsApiHelper newInstance(SuggestionsApi suggestionsApi) {
    return new DefaultSuggestionsApiHelper(suggestionsApi);
  }
}
