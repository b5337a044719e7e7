/*
 * Supplies the view model key string from KeyModule.provide() under the HiltViewModelMap.KeySet
 * qualifier. create() does not allocate: it returns the shared instance held by
 * UserProfileKeyProvideFactoryHolder.
 */
package in.co.caltazo.caltazo.ui.userprofile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.UserProfileKeyProvideFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return UserProfileKeyProvideFactoryHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException on a null result. The wrapped method
    // returns a constant, so that check never fails here.
    return Preconditions.checkNotNullFromProvides(UserProfileViewModel_HiltModules.KeyModule.provide());
  }
}
