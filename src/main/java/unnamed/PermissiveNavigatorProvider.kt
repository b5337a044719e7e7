package unnamed

import androidx.navigation.`NavDeepLinkBuilder$PermissiveNavigatorProvider$mDestNavigator$1`
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider

/**
 * A NavigatorProvider that always supplies a navigator,
 * even when a navigator cannot be found for a destination
 */
internal class PermissiveNavigatorProvider: NavigatorProvider() {
    /**
     * Unregistered navigator names all map to this single shared instance.
     */
    private val fallbackNavigator = `NavDeepLinkBuilder$PermissiveNavigatorProvider$mDestNavigator$1`()

    init {
        // Registering the graph navigator lets nested graph destinations resolve normally.
        addNavigator(NavGraphNavigator(this))
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Navigator<*>> getNavigator(name:String): T {
        return try {
            // The base lookup throws IllegalStateException for an unregistered name; that is
            // caught so lookup always returns a navigator.
            super.getNavigator(name)
        } catch (e:IllegalStateException) {
            fallbackNavigator as T
        }
    }
}
