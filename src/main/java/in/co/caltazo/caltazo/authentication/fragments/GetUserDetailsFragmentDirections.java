/*
 * Provides the one navigation action from the basic-details screen to interest selection, as
 * argument-free NavDirections wrapped around its action resource ID.
 */
package in.co.caltazo.caltazo.authentication.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.co.caltazo.caltazo.R;

public class GetUserDetailsFragmentDirections {
  @NonNull
  public static NavDirections actionEnterBasicDetailsToSelectUserInterests() {
    return new ActionOnlyNavDirections(R.id.action_enterBasicDetails_to_selectUserInterests);
  }
}
