/*
 * Navigation actions from the user category screen, leading either to entering basic details or
 * straight to the main activity; each wraps one action id in an argument-free
 * ActionOnlyNavDirections.
 */
package in.co.caltazo.caltazo.authenticationv2.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.co.caltazo.caltazo.R;

public class SelectUserCategoryFragmentDirections {
  @NonNull
  public static NavDirections actionSelectUserCategoryToEnterBasicDetails() {
    return new ActionOnlyNavDirections(R.id.action_selectUserCategory_to_enter_basic_details);
  }

  @NonNull
  public static NavDirections actionSelectUserCategoryToMainActivity() {
    return new ActionOnlyNavDirections(R.id.action_selectUserCategory_to_mainActivity);
  }
}
