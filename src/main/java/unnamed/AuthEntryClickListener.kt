/*
 * Handles clicks on the authentication entry screen, with type picking the action. Type 0 opens
 * the contact-support intent, tagged with the fragment's TAG. Any other value navigates to the
 * email and password login screen.
 */
package unnamed

import android.view.View
import androidx.navigation.NavDirections
import `in`.co.caltazo.caltazo.authentication.NavigationCommand
import `in`.co.caltazo.caltazo.authentication.fragments.AuthenticationEntryFragment
import `in`.co.caltazo.caltazo.authentication.fragments.AuthenticationEntryFragmentDirections
import `in`.co.caltazo.caltazo.util.IntentUtils

class AuthEntryClickListener(private val fragment: AuthenticationEntryFragment, private val type: Int) : View.OnClickListener {
	override fun onClick(view: View) {
		
		when (type) {
		0 -> {
				// requireContext throws if the fragment is not attached when the click arrives.
				val context = fragment.requireContext()
				
				IntentUtils.startContactSupportIntent(context, fragment.TAG, null)
			}
		else -> {
				val directions: NavDirections = AuthenticationEntryFragmentDirections.actionAuthEntryFragmentToEmailPasswordLogin()
				
				fragment.handleNavigation(NavigationCommand.ToDirection(directions))
			}
		}
	}
}
