/*
 * Exposes one shared factory instance through a static field, created when the class is first
 * loaded, so callers never build their own.
 */
package unnamed;

import in.co.caltazo.caltazo.settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one SettingsViewModel_HiltModules_KeyModule_ProvideFactory; the factory has no state, so a single instance serves every caller.
 */
public final class SettingsKeyModuleFactories {
  public static final SettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsViewModel_HiltModules_KeyModule_ProvideFactory();
}
