/*
 * Declares no members, so it only gives screen content models a common type.
 */
package `in`.co.caltazo.caltazo.core.data.models.ui

interface ScreenContent
