/*
 * Provides the single navigation action from interest selection to the main activity, as
 * argument-free NavDirections built from its action resource ID.
 */
package in.co.caltazo.caltazo.authentication.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.co.caltazo.caltazo.R;

public class SelectYourInterestsFragmentDirections {
  @NonNull
  public static NavDirections actionSelectUserInterestsToMainActivity() {
    return new ActionOnlyNavDirections(R.id.action_selectUserInterests_to_mainActivity);
  }
}
