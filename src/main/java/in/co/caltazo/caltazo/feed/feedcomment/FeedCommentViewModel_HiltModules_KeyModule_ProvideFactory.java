/*
 * Exposes the FeedCommentViewModel key string as a Dagger Factory: get() and provide() both return
 * KeyModule.provide(), and create() hands back one shared instance instead of allocating a new
 * factory.
 */
package in.co.caltazo.caltazo.feed.feedcomment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.FeedCommentKeyProvideFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedCommentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FeedCommentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return FeedCommentKeyProvideFactoryHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null, since a @Provides method may not yield null.
    return Preconditions.checkNotNullFromProvides(FeedCommentViewModel_HiltModules.KeyModule.provide());
  }
}
