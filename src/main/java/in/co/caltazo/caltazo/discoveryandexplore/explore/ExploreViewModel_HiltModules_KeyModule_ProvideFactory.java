/*
 * Supplies the ExploreViewModel key string to Dagger under the HiltViewModelMap.KeySet qualifier.
 * It delegates to KeyModule.provide and rejects a null result. get and the static provide both
 * return that same string. create does not construct anything; it returns
 * ExploreKeyModuleProvideFactoryHolder.INSTANCE.
 */
package in.co.caltazo.caltazo.discoveryandexplore.explore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ExploreKeyModuleProvideFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExploreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExploreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ExploreKeyModuleProvideFactoryHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides fails on a null key, so a broken provide method surfaces at
    // injection time instead of putting null into the key set.
    return Preconditions.checkNotNullFromProvides(ExploreViewModel_HiltModules.KeyModule.provide());
  }
}
