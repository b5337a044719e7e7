/*
 * Supplies the FeedCommentsApiHelper binding as a Dagger Factory. get() pulls a
 * DefaultFeedCommentsApiHelper from the injected provider and passes it to
 * FeedCommentsModule.INSTANCE.provideFeedCommentsApiHelper, and the result is returned under the
 * interface type. create wraps a provider in a new factory, and the static provide method lets a
 * component call the module without any factory instance.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.apihelper.DefaultFeedCommentsApiHelper;
import in.co.caltazo.caltazo.core.data.apihelper.FeedCommentsApiHelper;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded as metadata here. get() keeps no instance of its own, so
 * every call asks the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FeedCommentsModule_ProvideFeedCommentsApiHelperFactory implements Factory<FeedCommentsApiHelper> {
  public final Provider<DefaultFeedCommentsApiHelper> defaultFeedCommentsApiHelperProvider;

  public FeedCommentsModule_ProvideFeedCommentsApiHelperFactory(
      Provider<DefaultFeedCommentsApiHelper> defaultFeedCommentsApiHelperProvider) {
    this.defaultFeedCommentsApiHelperProvider = defaultFeedCommentsApiHelperProvider;
  }

  @Override
  public FeedCommentsApiHelper get() {
    return provideFeedCommentsApiHelper(defaultFeedCommentsApiHelperProvider.get());
  }

  public static FeedCommentsModule_ProvideFeedCommentsApiHelperFactory create(
      Provider<DefaultFeedCommentsApiHelper> defaultFeedCommentsApiHelperProvider) {
    return new FeedCommentsModule_ProvideFeedCommentsApiHelperFactory(defaultFeedCommentsApiHelperProvider);
  }

  public static FeedCommentsApiHelper provideFeedCommentsApiHelper(
      DefaultFeedCommentsApiHelper defaultFeedCommentsApiHelper) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // bad binding fails here instead of at a later use.
    return Preconditions.checkNotNullFromProvides(FeedCommentsModule.INSTANCE.provideFeedCommentsApiHelper(defaultFeedCommentsApiHelper));
  }
}
