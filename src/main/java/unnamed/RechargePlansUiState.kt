package unnamed

/**
 * UI state holding the recharge plans.
 * @property rechargePlans List of recharge plans displayed in the UI.
 */
data class RechargePlansUiState(
    val rechargePlans: List<Any?>
) {
    /**
     * The text starts with "UiState", for example "UiState(rechargePlans=[])".
     */
    override fun toString(): String = "UiState(rechargePlans=$rechargePlans)"
}
