/*
 * Supplies the FeedApiHelper binding. get() resolves a DefaultFeedApiHelper and hands it to
 * FeedModule.INSTANCE.provideFeedApiHelper, and the result is exposed as the interface. create and
 * the static provide method give a component two ways to reach the same module call.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.apihelper.DefaultFeedApiHelper;
import in.co.caltazo.caltazo.core.data.apihelper.FeedApiHelper;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FeedModule_ProvideFeedApiHelperFactory implements Factory<FeedApiHelper> {
  public final Provider<DefaultFeedApiHelper> defaultFeedApiHelperProvider;

  public FeedModule_ProvideFeedApiHelperFactory(Provider<DefaultFeedApiHelper> defaultFeedApiHelperProvider) {
    this.defaultFeedApiHelperProvider = defaultFeedApiHelperProvider;
  }

  @Override
  public FeedApiHelper get() {
    // Each call first resolves the DefaultFeedApiHelper from its provider. This class keeps
    // nothing between calls, so repeated get() calls return the same object only if that provider
    // or the module does.
    return provideFeedApiHelper(defaultFeedApiHelperProvider.get());
  }

  public static FeedModule_ProvideFeedApiHelperFactory create(
      Provider<DefaultFeedApiHelper> defaultFeedApiHelperProvider) {
    return new FeedModule_ProvideFeedApiHelperFactory(defaultFeedApiHelperProvider);
  }

  public static FeedApiHelper provideFeedApiHelper(DefaultFeedApiHelper defaultFeedApiHelper) {
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideFeedApiHelper(defaultFeedApiHelper));
  }
}
