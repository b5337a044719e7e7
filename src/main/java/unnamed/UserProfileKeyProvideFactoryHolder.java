/*
 * Gives callers one shared factory object through a static final field, created when the class is
 * first initialised.
 */
package unnamed;

import in.co.caltazo.caltazo.ui.userprofile.UserProfileViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one UserProfileViewModel_HiltModules_KeyModule_ProvideFactory; the factory has no state, so a single instance serves every caller.
 */
public final class UserProfileKeyProvideFactoryHolder {
  public static final UserProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserProfileViewModel_HiltModules_KeyModule_ProvideFactory();
}
