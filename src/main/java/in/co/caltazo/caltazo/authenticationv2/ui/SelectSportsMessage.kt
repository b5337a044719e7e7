package `in`.co.caltazo.caltazo.authenticationv2.ui

import `in`.co.caltazo.caltazo.authenticationv2.ui.fragments.SportsFlowType

/**
 * Asks the category screen to open the sport picker, in the given mode, before the guest signs in.
 */
data class SelectSportsMessage(val sportsFlowType: SportsFlowType) : NavigationCommand()

/**
 * Sends the category screen on from the sport selection to the onboarding.
 */
object ForwardingBackCommand : NavigationCommand()
