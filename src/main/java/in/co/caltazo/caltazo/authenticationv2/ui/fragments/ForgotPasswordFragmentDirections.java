/*
 * Supplies the argument-free navigation action from the forgot-password screen to the new-password
 * screen, wrapped in ActionOnlyNavDirections.
 */
package in.co.caltazo.caltazo.authenticationv2.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.co.caltazo.caltazo.R;

public class ForgotPasswordFragmentDirections {
  @NonNull
  public static NavDirections actionForgotPasswordFragmentToCreateNewPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_forgotPasswordFragment_to_createNewPasswordFragment);
  }
}
