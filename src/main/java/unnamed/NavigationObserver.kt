/*
 * Observing Event wrappers makes each navigation command run at most once, even when LiveData
 * sends the last value again to a re-created fragment.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import `in`.co.caltazo.caltazo.authenticationv2.ui.Event
import `in`.co.caltazo.caltazo.authenticationv2.ui.NavigationCommand

/**
 * Carries out, once, each navigation command the shared authentication view model posts to the
 * observing sign-in screen: a direction is followed and Back goes up. Other commands are the
 * screen's own to handle.
 */
class NavigationObserver(private val fragment: Fragment, private val kind: Int = 0) :
    Observer<Event<NavigationCommand>> {
    override fun onChanged(value: Event<NavigationCommand>) {
        // getContentIfNotHandled gives null for an event already handled, and that ends the
        // callback.
        when (val command = value.getContentIfNotHandled() ?: return) {
            is NavigationCommand.ToDirection -> fragment.findNavController().navigate(command.direction)
            // Both branches use the observing fragment's NavController, so findNavController
            // throws if the fragment is not inside a navigation host.
            NavigationCommand.Back -> fragment.findNavController().navigateUp()
            else -> {}
        }
    }
}
