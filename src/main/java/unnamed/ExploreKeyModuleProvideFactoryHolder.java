/*
 * Creates the factory once, when the holder class is first used, and shares that instance through
 * a public static final field.
 */
package unnamed;

import in.co.caltazo.caltazo.discoveryandexplore.explore.ExploreViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one ExploreViewModel_HiltModules_KeyModule_ProvideFactory; the factory has no state, so a single instance serves every caller.
 */
public final class ExploreKeyModuleProvideFactoryHolder {
  public static final ExploreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExploreViewModel_HiltModules_KeyModule_ProvideFactory();
}
