/*
 * Supplies the saved-state bundle for one of five owner types. owner is cast to the type that kind
 * selects, and a mismatched owner makes that cast throw ClassCastException.
 */
package unnamed

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.savedstate.SavedStateRegistry

// kind selects which owner type the state is saved for
class SavedStateBundleProvider(val owner: Any, val kind: Int) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        return when (kind) {
            0 -> ComponentActivity.a(owner as ComponentActivity)
            1 -> FragmentActivity.e(owner as FragmentActivity)
            2 -> (owner as FragmentManager).Q()
            // A null state is replaced by Bundle.EMPTY, so every branch returns a bundle.
            3 -> (owner as NavHostController).saveState() ?: Bundle.EMPTY
            else -> (owner as NavHostFragment).let { fragment ->
                if (fragment.c != 0) {
                    // Only a nonzero c is saved under the graph id key; zero yields an empty
                    // bundle.
                    bundleOf("android-support-nav:fragment:graphId" to fragment.c)
                } else {
                    Bundle.EMPTY
                }
            }
        }
    }
}
