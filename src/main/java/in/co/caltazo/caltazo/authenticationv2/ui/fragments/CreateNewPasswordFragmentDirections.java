/*
 * Supplies the argument-free navigation action from the new-password screen to the main activity,
 * as an ActionOnlyNavDirections.
 */
package in.co.caltazo.caltazo.authenticationv2.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.co.caltazo.caltazo.R;

public class CreateNewPasswordFragmentDirections {
  @NonNull
  public static NavDirections actionCreateNewPasswordFragmentToMainActivity() {
    return new ActionOnlyNavDirections(R.id.action_createNewPasswordFragment_to_mainActivity);
  }
}
