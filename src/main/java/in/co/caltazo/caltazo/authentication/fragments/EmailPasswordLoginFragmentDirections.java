/*
 * Provides the single navigation action from email-password login to the main activity, as
 * argument-free NavDirections built from one action resource ID.
 */
package in.co.caltazo.caltazo.authentication.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.co.caltazo.caltazo.R;

public class EmailPasswordLoginFragmentDirections {
  @NonNull
  public static NavDirections actionEmailPasswordLoginToMainActivity() {
    return new ActionOnlyNavDirections(R.id.action_emailPasswordLogin_to_mainActivity);
  }
}
