/*
 * Builds SuggestionsRemoteDataSource objects for Dagger from a Provider of SuggestionsApiHelper.
 * create stores the provider without calling it. Each get fetches one helper and passes it to
 * newInstance, which constructs a new data source around it.
 */
package in.co.caltazo.caltazo.core.data.datasource.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.apihelper.SuggestionsApiHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SuggestionsRemoteDataSource_Factory implements Factory<SuggestionsRemoteDataSource> {
  /**
   * Typed as SuggestionsApiHelper, so the helper delivered here comes from whatever binding
   * supplies that type.
   */
  public final Provider<SuggestionsApiHelper> suggestionsApiHelperProvider;

  public SuggestionsRemoteDataSource_Factory(
      Provider<SuggestionsApiHelper> suggestionsApiHelperProvider) {
    this.suggestionsApiHelperProvider = suggestionsApiHelperProvider;
  }

  @Override
  public SuggestionsRemoteDataSource get() {
    return newInstance(suggestionsApiHelperProvider.get());
  }

  public static SuggestionsRemoteDataSource_Factory create(
      Provider<SuggestionsApiHelper> suggestionsApiHelperProvider) {
    return new SuggestionsRemoteDataSource_Factory(suggestionsApiHelperProvider);
  }

  /**
   * Static path that bypasses the provider when a helper is already in hand.
   */
  public static SuggestionsRemoteDataSource newInstance(
      SuggestionsApiHelper suggestionsApiHelper) {
    return new SuggestionsRemoteDataSource(suggestionsApiHelper);
  }
}
