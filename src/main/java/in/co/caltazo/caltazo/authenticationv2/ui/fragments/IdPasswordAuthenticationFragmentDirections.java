/*
 * Navigation actions out of the email and password login screen, leading back to the
 * authentication entry flow, to forgot-password, or to the main activity; each returns a new
 * argument-free ActionOnlyNavDirections.
 */
package in.co.caltazo.caltazo.authenticationv2.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.co.caltazo.caltazo.R;

public class IdPasswordAuthenticationFragmentDirections {
  @NonNull
  public static NavDirections actionEmailPasswordLoginToEnsureAuthenticationFlow(
      ) {
    return new ActionOnlyNavDirections(R.id.action_emailPasswordLogin_to_ensureAuthenticationFlow);
  }

  @NonNull
  public static NavDirections actionEmailPasswordLoginToForgotPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_emailPasswordLogin_to_forgotPasswordFragment);
  }

  @NonNull
  public static NavDirections actionEmailPasswordLoginToMainActivity() {
    return new ActionOnlyNavDirections(R.id.action_emailPasswordLogin_to_mainActivity);
  }
}
