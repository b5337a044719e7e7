/*
 * Provides the navigation actions that lead away from the authentication entry screen. Each static
 * method wraps one action resource ID in an ActionOnlyNavDirections, which carries no arguments. A
 * NavController can follow the result to basic-details entry, email-password login or the main
 * activity.
 */
package in.co.caltazo.caltazo.authentication.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.co.caltazo.caltazo.R;

public class AuthenticationEntryFragmentDirections {
  @NonNull
  public static NavDirections actionAuthEntryFragmentToEnterBasicDetails() {
    return new ActionOnlyNavDirections(R.id.action_authEntryFragment_to_enterBasicDetails);
  }

  @NonNull
  public static NavDirections actionAuthEntryFragmentToEmailPasswordLogin() {
    return new ActionOnlyNavDirections(R.id.action_authEntryFragment_to_emailPasswordLogin);
  }

  @NonNull
  public static NavDirections actionAuthEntryFragmentToMainActivity() {
    return new ActionOnlyNavDirections(R.id.action_authEntryFragment_to_mainActivity);
  }
}
