/*
 * Dagger factory that turns a Provider of FeedCommentsApi into DefaultFeedCommentsApiHelper
 * objects. The create method or the constructor stores the provider, and get takes an api from it
 * and builds the helper through newInstance.
 */
package in.co.caltazo.caltazo.core.data.apihelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.FeedCommentsApi;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultFeedCommentsApiHelper_Factory implements Factory<DefaultFeedCommentsApiHelper> {
  /**
   * Held as a Provider rather than a resolved api, so the lookup waits until each get call.
   */
  public final Provider<FeedCommentsApi> apiProvider;

  public DefaultFeedCommentsApiHelper_Factory(Provider<FeedCommentsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DefaultFeedCommentsApiHelper get() {
    return newInstance(apiProvider.get());
  }

  public static DefaultFeedCommentsApiHelper_Factory create(Provider<FeedCommentsApi> apiProvider) {
    return new DefaultFeedCommentsApiHelper_Factory(apiProvider);
  }

  public static DefaultFeedCommentsApiHelper newInstance(FeedCommentsApi api) {
    return new DefaultFeedCommentsApiHelper(api);
  }
}
