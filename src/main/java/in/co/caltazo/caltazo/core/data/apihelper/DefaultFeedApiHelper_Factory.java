/*
 * Builds DefaultFeedApiHelper through Dagger's Factory interface. The get method resolves the
 * stored FeedApi provider and constructs a new helper via newInstance; create is a static wrapper
 * around the constructor.
 */
package in.co.caltazo.caltazo.core.data.apihelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.FeedApi;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultFeedApiHelper_Factory implements Factory<DefaultFeedApiHelper> {
  public final Provider<FeedApi> apiProvider;

  public DefaultFeedApiHelper_Factory(Provider<FeedApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DefaultFeedApiHelper get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Gives the same result as calling the constructor; neither path checks or caches anything.
   */
  public static DefaultFeedApiHelper_Factory create(Provider<FeedApi> apiProvider) {
    return new DefaultFeedApiHelper_Factory(apiProvider);
  }

  public static DefaultFeedApiHelper newInstance(FeedApi api) {
    return new DefaultFeedApiHelper(api);
  }
}
