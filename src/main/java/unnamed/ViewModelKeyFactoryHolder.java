/*
 * Exposes a single factory object through a static final field, built once during class
 * initialisation and shared by all readers.
 */
package unnamed;

import in.co.caltazo.caltazo.challenges.ChallengeViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one ChallengeViewModel_HiltModules_KeyModule_ProvideFactory; the factory has no state, so a single instance serves every caller.
 */
public final class ViewModelKeyFactoryHolder {
  public static final ChallengeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChallengeViewModel_HiltModules_KeyModule_ProvideFactory();
}
