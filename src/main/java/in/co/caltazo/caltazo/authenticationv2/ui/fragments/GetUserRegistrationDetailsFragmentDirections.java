/*
 * Supplies the argument-free navigation action from the registration-details screen to the main
 * activity, as an ActionOnlyNavDirections.
 */
package in.co.caltazo.caltazo.authenticationv2.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.co.caltazo.caltazo.R;

public class GetUserRegistrationDetailsFragmentDirections {
  @NonNull
  public static NavDirections actionEnterBasicDetailsToMainActivity() {
    return new ActionOnlyNavDirections(R.id.action_enterBasicDetails_to_mainActivity);
  }
}
