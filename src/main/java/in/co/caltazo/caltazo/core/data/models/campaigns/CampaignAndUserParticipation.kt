/*
 * Pairs a minified campaign with a participation, read by Gson, and shows the pair in a list as a
 * data row that can't be selected.
 */
package `in`.co.caltazo.caltazo.core.data.models.campaigns

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem

data class CampaignAndUserParticipation(
    @SerializedName("campaign")
    val campaign: CampaignMinified,
    @SerializedName("participation")
    val participation: CampaignParticipation
) : ListItem {
    override fun getItemKind() = ListItem.ItemKind.DATA

    /**
     * The value is ignored, so isItemSelected always returns false.
     */
    override fun setIsItemSelected(value: Boolean) {
    }

    override fun isItemSelectable() = false
    override fun isItemSelected() = false
}
