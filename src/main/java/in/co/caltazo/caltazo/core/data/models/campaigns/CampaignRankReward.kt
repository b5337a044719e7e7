/*
 * Describes the reward for a rank, with an optional maxRank, and gives its type and currency.
 * Parcelize generates the Parcelable code so it can be passed between screens, and as a ListItem
 * it is a data row that cannot be selected.
 */
package `in`.co.caltazo.caltazo.core.data.models.campaigns

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.enums.Currency
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class CampaignRankReward(
    @SerializedName("rank")
    val rank: Int,

    @SerializedName("maxRank")
    val maxRank: Int?,

    @SerializedName("reward")
    val reward: String,

    @SerializedName("rewardType")
    val rewardType: CampaignRewardType,

    @SerializedName("rewardCurrency")
    val rewardCurrency: Currency

) : Parcelable, ListItem {

    override fun getItemKind() = ListItem.ItemKind.DATA

    override fun isItemSelectable() = false

    override fun isItemSelected() = false

    /**
     * Ignores the value, so isItemSelected stays false.
     */
    override fun setIsItemSelected(value: Boolean) {}

}
