/*
 * Moves on from the interest picker only when the incoming value, cast to ErrorCode, is null; any
 * error code leaves the screen where it is.
 */
package unnamed

import `in`.co.caltazo.caltazo.authentication.NavigationCommand
import `in`.co.caltazo.caltazo.authentication.fragments.SelectYourInterestsFragment
import `in`.co.caltazo.caltazo.authentication.fragments.SelectYourInterestsFragmentDirections
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode

class SelectInterestsNavigationHandler(val fragment: SelectYourInterestsFragment): (Any?) -> Unit {
    override fun invoke(error: Any?) {
        // No error, so navigate to MainActivity
        if ((error as ErrorCode?) == null) {
            fragment.handleNavigationCommand(NavigationCommand.ToDirection(SelectYourInterestsFragmentDirections.actionSelectUserInterestsToMainActivity()))
        }
    }
}
