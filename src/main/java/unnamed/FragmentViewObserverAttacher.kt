@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator

/** Attaches the navigator's view observer once the fragment's view lifecycle is at least created. */
class FragmentViewObserverAttacher (
    val navigator: FragmentNavigator,
    val fragment: Fragment,
    val backStackEntry: NavBackStackEntry
) : (LifecycleOwner?) -> Unit {
    override fun invoke(owner: LifecycleOwner?) {
        if (owner == null) return
        // Fragments that are being popped get no new observer.
        if (navigator.entriesToPop.contains(fragment.tag)) return
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        val viewLifecycle = viewLifecycleOwner.lifecycle
        // Views not yet created get no observer, and this call does not retry later.
        if (!viewLifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return
        // Each call builds a fresh observer tied to this back stack entry.
        viewLifecycle.addObserver(navigator.fragmentViewObserver(backStackEntry))
    }
}
