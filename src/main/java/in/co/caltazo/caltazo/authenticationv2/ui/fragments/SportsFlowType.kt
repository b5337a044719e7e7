/*
 * Holds only DISPLAY_ALL_SPORTS, the mode a SelectSportsMessage carries.
 */
package `in`.co.caltazo.caltazo.authenticationv2.ui.fragments

/**
 * How the sport picker opened from the category screen lists the sports.
 */
enum class SportsFlowType {
    DISPLAY_ALL_SPORTS,
}
