/*
 * Exposes one shared factory instance through a static field, created when the class is first
 * loaded, so callers never construct another one.
 */
package unnamed;

import in.co.caltazo.caltazo.settings.SharedChangeCredentialsViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one SharedChangeCredentialsViewModel_HiltModules_KeyModule_ProvideFactory; the factory has no state, so a single instance serves every caller.
 */
public final class SharedChangeCredentialsKeyModuleFactories {
  public static final SharedChangeCredentialsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SharedChangeCredentialsViewModel_HiltModules_KeyModule_ProvideFactory();
}
