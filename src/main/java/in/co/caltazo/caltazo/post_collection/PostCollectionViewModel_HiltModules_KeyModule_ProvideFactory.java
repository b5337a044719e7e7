/*
 * Provides PostCollectionViewModel's key string to the injection graph: get() and the static
 * provide() return KeyModule.provide(), passed through a null check that throws on a null result.
 */
package in.co.caltazo.caltazo.post_collection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PostCollectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PostCollectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PostCollectionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Nested holder class, so INSTANCE is built only when create() first reads it and is shared by
   * all later calls.
   */
  public static final class InstanceHolder {
    public static final PostCollectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostCollectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
