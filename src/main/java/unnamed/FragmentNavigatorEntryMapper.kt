/*
 * Maps each back stack entry to a NavEntryWrapper built with code 2 and this navigator.
 */
package unnamed

import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator

class FragmentNavigatorEntryMapper(
    private val navigator: FragmentNavigator
) : (NavBackStackEntry) -> Any {
    override operator fun invoke(entry: NavBackStackEntry): Any {
        return NavEntryWrapper(2, navigator, entry)
    }
}
