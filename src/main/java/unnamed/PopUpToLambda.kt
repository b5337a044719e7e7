package unnamed

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import kotlin.collections.ArrayDeque
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Pops each entry handed to it from [navController]'s back stack and marks both flags as set.
 */
class PopUpToLambda(
    val navigated: Ref.BooleanRef,
    val stateChanged: Ref.BooleanRef,
    val navController: NavController,
    val saveState: Boolean,
    val entries: ArrayDeque<NavBackStackEntry>
) : Lambda<Unit>(1), (NavBackStackEntry) -> Unit {

    /**
     * Both flags are set before the entry is passed on, so they already read true even if that
     * call throws.
     */
    override fun invoke(entry: NavBackStackEntry) {
        this.navigated.element = true
        this.stateChanged.element = true
        this.navController.m(entry, this.saveState, this.entries)
    }
}
