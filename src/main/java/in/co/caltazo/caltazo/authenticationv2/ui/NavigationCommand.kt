/*
 * One navigation step: go to given NavDirections, or go back.
 */
package `in`.co.caltazo.caltazo.authenticationv2.ui

import androidx.navigation.NavDirections

sealed class NavigationCommand {
    data class ToDirection(val direction: NavDirections): NavigationCommand()
    object Back: NavigationCommand()
}
