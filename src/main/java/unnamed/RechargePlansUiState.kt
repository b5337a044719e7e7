package unnamed

import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem

/**
 * UI state holding the recharge plans.
 * @property rechargePlans List of recharge plans displayed in the UI.
 */
data class RechargePlansUiState(
    val rechargePlans: MutableList<ListItem>
) {
    /**
     * The text starts with "UiState", for example "UiState(rechargePlans=[])".
     */
    override fun toString(): String = "UiState(rechargePlans=$rechargePlans)"
}
