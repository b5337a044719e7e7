/*
 * Holds a participation in which the "userId" key carries a full User instead of an id, so the row
 * can show the user's details in a list. As a ListItem it always reports a plain data row that
 * cannot be selected.
 */
package `in`.co.caltazo.caltazo.core.data.models.campaigns

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem

/**
 * Unlike CampaignParticipation, most fields are non-null here, and userRank is a var, so it can be
 * reassigned after parsing.
 */
data class CampaignParticipationWithUser(
    @SerializedName("_id")
    val _id: String,

    @SerializedName("campaignId")
    val campaignId: String,

    // The server sends the populated user object under "userId"
    @SerializedName("userId")
    val userId: User,

    @SerializedName("paymentId")
    val paymentId: String?,

    @SerializedName("orderId")
    val orderId: String?,

    @SerializedName("userPoints")
    val userPoints: Double,

    @SerializedName("userRank")
    var userRank: Int,

    @SerializedName("moderationStatus")
    val moderationStatus: CampaignParticipationModerationStatus?,

    @SerializedName("moderationReason")
    val moderationReason: String?,

    @SerializedName("createdAt")
    val createdAt: Long

) : ListItem {

    override fun getItemKind() = ListItem.ItemKind.DATA

    override fun isItemSelectable() = false

    override fun isItemSelected() = false

    /**
     * Does nothing, since selection state is never stored and isItemSelected always returns false.
     */
    override fun setIsItemSelected(value: Boolean) {}

}
