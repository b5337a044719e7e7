/*
 * Supplies the FriendsViewModel key string to Dagger. get() and provide() both return
 * KeyModule.provide() after a null check that throws if the module returns null. create() returns
 * the shared instance from FriendsViewModelKeyFactoryHolder, since the factory holds no state.
 */
package in.co.caltazo.caltazo.friendship;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.FriendsViewModelKeyFactoryHolder;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FriendsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FriendsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return FriendsViewModelKeyFactoryHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FriendsViewModel_HiltModules.KeyModule.provide());
  }
}
