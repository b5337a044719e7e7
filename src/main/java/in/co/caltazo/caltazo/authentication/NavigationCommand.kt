/*
 * Represents a navigation request: either go back, or follow the given NavDirections.
 */
package `in`.co.caltazo.caltazo.authentication

import androidx.navigation.NavDirections

sealed class NavigationCommand {
    object Back : NavigationCommand()

    data class ToDirection(val direction: NavDirections) : NavigationCommand()
}
