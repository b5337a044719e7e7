/*
 * Builds the key-module provider factory once, when the class is initialised, and exposes it as
 * INSTANCE, so every caller reads the same object.
 */
package unnamed;

import in.co.caltazo.caltazo.friendship.FriendsViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one FriendsViewModel_HiltModules_KeyModule_ProvideFactory; the factory has no state, so a single instance serves every caller.
 */
public final class FriendsViewModelKeyFactoryHolder {
  public static final FriendsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FriendsViewModel_HiltModules_KeyModule_ProvideFactory();
}
