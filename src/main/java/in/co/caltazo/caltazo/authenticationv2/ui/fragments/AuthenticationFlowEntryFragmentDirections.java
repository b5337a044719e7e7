/*
 * Navigation actions out of the authentication entry screen; each method returns a fresh
 * ActionOnlyNavDirections for one navigation graph action id, carrying no arguments.
 */
package in.co.caltazo.caltazo.authenticationv2.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.co.caltazo.caltazo.R;

public class AuthenticationFlowEntryFragmentDirections {
  @NonNull
  public static NavDirections actionEnsureAccountFragmentToEmailPasswordLogin(
      ) {
    return new ActionOnlyNavDirections(R.id.action_ensureAccountFragment_to_emailPasswordLogin);
  }

  @NonNull
  public static NavDirections actionEnsureAccountFragmentToSelectUserCategory(
      ) {
    return new ActionOnlyNavDirections(R.id.action_ensureAccountFragment_to_selectUserCategory);
  }

  /**
   * Uses an action id distinct from the plain select-category action, so the graph can tell the
   * registration route apart.
   */
  @NonNull
  public static NavDirections actionEnsureAccountFragmentToSelectUserCategoryForRegistration(
      ) {
    return new ActionOnlyNavDirections(R.id.action_ensureAccountFragment_to_selectUserCategory_for_registration);
  }
}
