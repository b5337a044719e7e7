package `in`.co.caltazo.caltazo.core.data.models.campaigns

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem

data class CampaignAndUserParticipation(
    @SerializedName("campaign")
    val campaign: CampaignMinified,
    @SerializedName("participation")
    val participation: CampaignParticipation
) : ListItem {
    override val itemKind: ListItem.ItemKind
        get() = ListItem.ItemKind.DATA

    /**
     * Ignored on purpose: this row is never selectable, and isItemSelected always reads false
     * whatever value is passed.
     */
    override fun setIsItemSelected(value: Boolean) {
    }

    override val isItemSelectable: Boolean
        get() = false
    override val isItemSelected: Boolean
        get() = false
}
