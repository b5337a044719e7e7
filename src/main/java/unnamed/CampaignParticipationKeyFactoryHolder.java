/*
 * Static single instance of a Hilt-generated key-module provider factory for the participation
 * view model, built once when the class loads and shared by every reader of INSTANCE.
 */
package unnamed;

import in.co.caltazo.caltazo.challenges.participation.CampaignParticipationViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one CampaignParticipationViewModel_HiltModules_KeyModule_ProvideFactory; the factory has no state, so a single instance serves every caller.
 */
public final class CampaignParticipationKeyFactoryHolder {
  public static final CampaignParticipationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CampaignParticipationViewModel_HiltModules_KeyModule_ProvideFactory();
}
