/*
 * Adds navigation observers that attach after the base resume work and detach before the base
 * pause work, so their lifetime nests inside the view-model observers' lifetime.
 */
package `in`.co.caltazo.caltazo.core.fragments

import androidx.viewbinding.ViewBinding
import `in`.co.caltazo.caltazo.authentication.NavigationCommand

abstract class AbstractNavigableFragment<T : ViewBinding> : AbstractFragment<T>() {

    abstract fun attachNavigationObservers()

    abstract fun detachNavigationObservers()

    abstract fun handleNavigationCommand(navCommand: NavigationCommand)

    override fun onResume() {
        super.onResume()
        attachNavigationObservers()
    }

    override fun onPause() {
        detachNavigationObservers()
        super.onPause()
    }
}
