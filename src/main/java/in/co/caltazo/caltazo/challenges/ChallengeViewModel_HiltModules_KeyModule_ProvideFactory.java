/*
 * Supplies the challenge view model's key string as a Factory. Both get() and the static provide()
 * return the string from ChallengeViewModel_HiltModules.KeyModule after checking that it is not
 * null.
 */
package in.co.caltazo.caltazo.challenges;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ViewModelKeyFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Returns the INSTANCE field of ViewModelKeyFactoryHolder instead of constructing a new factory.
  public static ChallengeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ViewModelKeyFactoryHolder.INSTANCE;
  }

  // checkNotNullFromProvides throws if the module method returns null, so a null key never reaches
  // the key set.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChallengeViewModel_HiltModules.KeyModule.provide());
  }
}
