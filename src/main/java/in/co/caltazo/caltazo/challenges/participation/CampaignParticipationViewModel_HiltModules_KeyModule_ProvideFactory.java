/*
 * Serves the participation view model's key string as a Factory. get() delegates to the static
 * provide(), which reads the string from CampaignParticipationViewModel_HiltModules.KeyModule.
 */
package in.co.caltazo.caltazo.challenges.participation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.CampaignParticipationKeyFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CampaignParticipationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Returns the INSTANCE field of CampaignParticipationKeyFactoryHolder instead of constructing a
  // new factory.
  public static CampaignParticipationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return CampaignParticipationKeyFactoryHolder.INSTANCE;
  }

  // Throws if the module method returns null, which keeps a null key out of the view model key
  // set.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CampaignParticipationViewModel_HiltModules.KeyModule.provide());
  }
}
