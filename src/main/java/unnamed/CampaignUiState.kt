package unnamed

import androidx.lifecycle.MutableLiveData
import `in`.co.caltazo.caltazo.util.CursorBasedPaginationClient

data class CampaignUiState(
        val keysUpdate: MutableLiveData<*>,
        val selectedCampaignState: MutableLiveData<*>,
        val campaignStateToListMap: LinkedHashMap<*, *>,
        val availableCampaignsList: ArrayList<*>,
        val screenContent: MutableLiveData<*>,
        val paginationState: CursorBasedPaginationClient
) {
    /**
     * Prints the prefix "UiState" instead of the class name; fields appear in constructor order.
     */
    override fun toString(): String =
        "UiState(keysUpdate=" + keysUpdate + ", selectedCampaignState=" + selectedCampaignState +
            ", campaignStateToListMap=" + campaignStateToListMap + ", availableCampaignsList=" +
            availableCampaignsList + ", screenContent=" + screenContent + ", paginationState=" +
            paginationState + ")"
}
