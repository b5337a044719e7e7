/*
 * Holds the campaign home screen's state: LiveData fields for observers to watch, plus a map, a
 * list and a pagination client that are changed in place. Being a data class, copy() builds a new
 * holder that shares these same mutable objects rather than duplicating them.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import `in`.co.caltazo.caltazo.authentication.Once
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignMinified
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignState
import `in`.co.caltazo.caltazo.core.data.models.ui.CampaignHomeScreenContent
import `in`.co.caltazo.caltazo.util.CursorBasedPaginationClient

/**
 * The map is keyed by CampaignState subclass, so each state class has at most one list of
 * CampaignMinified.
 */
data class CampaignUiState(
        val keysUpdate: MutableLiveData<Once<List<Class<out CampaignState>>>?>,
        val selectedCampaignState: MutableLiveData<Class<out CampaignState>?>,
        val campaignStateToListMap: MutableMap<Class<out CampaignState>, MutableList<CampaignMinified>>,
        val availableCampaignsList: MutableList<CampaignMinified>,
        val screenContent: MutableLiveData<CampaignHomeScreenContent?>,
        val paginationState: CursorBasedPaginationClient<Long>
) {
    /**
     * Replaces the generated string only to begin with "UiState(" in place of the class name,
     * keeping the same field order.
     */
    override fun toString(): String =
        "UiState(keysUpdate=" + keysUpdate + ", selectedCampaignState=" + selectedCampaignState +
            ", campaignStateToListMap=" + campaignStateToListMap + ", availableCampaignsList=" +
            availableCampaignsList + ", screenContent=" + screenContent + ", paginationState=" +
            paginationState + ")"
}
