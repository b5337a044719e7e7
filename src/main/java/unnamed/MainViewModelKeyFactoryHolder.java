/*
 * Exposes a single eagerly built instance of the Hilt key-module factory as a constant, created
 * when the class is first loaded.
 */
package unnamed;

import in.co.caltazo.caltazo.mainscreen.MainViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one MainViewModel_HiltModules_KeyModule_ProvideFactory; the factory has no state, so a single instance serves every caller.
 */
public final class MainViewModelKeyFactoryHolder {
  public static final MainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainViewModel_HiltModules_KeyModule_ProvideFactory();
}
