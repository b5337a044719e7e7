/*
 * Holds one campaign as delivered by the server, with each field mapped to its JSON key by Gson.
 * It can be passed between Android components as a Parcelable and shown in the shared recycler
 * lists as a list item. Its getters work out display values on each read: the campaign's phase
 * from its timestamps and the device clock, a fallback banner, the entries left and the odds of
 * winning. The GST-inclusive fee is cached in a field that is not parcelled. `toCartItem` turns
 * the campaign into a checkout entry.
 */
package `in`.co.caltazo.caltazo.core.data.models.campaigns

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.enums.Currency
import `in`.co.caltazo.caltazo.core.data.models.payments.CartItem
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.CartItemType
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.StandardTax
import `in`.co.caltazo.caltazo.core.data.models.ui.widgets.Media
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlin.math.ceil
import kotlin.math.roundToInt

@Parcelize
data class Campaign(
    @SerializedName("_id")
    val _id: String,
    @SerializedName("participationFeeAmount")
    val participationFeeAmount: Double,
    @SerializedName("displayPictureUri")
    val displayPictureUri: String?,
    @SerializedName("tagline")
    val tagline: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("summary")
    val summary: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("highlightText")
    val highlightText: String,
    @SerializedName("marketingBannerUri")
    val marketingBannerUri: String,
    @SerializedName("banners")
    val banners: List<Media>?,
    @SerializedName("currency")
    val currency: Currency,
    @SerializedName("winnerCutoffRank")
    val winnerCutoffRank: Int,
    @SerializedName("maxParticipantsCount")
    val maxParticipantsCount: Long,
    @SerializedName("startsAtTimestamp")
    val startsAtTimestamp: Long,
    @SerializedName("participationEndsAtTimestamp")
    val participationEndsAtTimestamp: Long,
    @SerializedName("endsAtTimestamp")
    val endsAtTimestamp: Long,
    @SerializedName("resultsWillBeDeclaredAtTimestamp")
    val resultsWillBeDeclaredAtTimestamp: Long,
    @SerializedName("campaignVisibleTillTimestamp")
    val campaignVisibleTillTimestamp: Long,
    @SerializedName("campaignRewards")
    val campaignRewards: List<CampaignRankReward>?,
    @SerializedName("totalCampaignAmount")
    val totalCampaignAmount: Double,
    @SerializedName("totalRewardAmount")
    val totalRewardAmount: Double,
    @SerializedName("caltaZoCommissionAmount")
    val caltaZoCommissionAmount: Double,
    @SerializedName("countReach")
    val countReach: Long,
    @SerializedName("countImpressions")
    val countImpressions: Long,
    @SerializedName("countShares")
    val countShares: Long,
    @SerializedName("countParticipants")
    val countParticipants: Long,
    @SerializedName("countDisqualifiedParticipants")
    val countDisqualifiedParticipants: Long? = 0L,
    @SerializedName("countPosts")
    val countPosts: Long,
    @SerializedName("countPostLikes")
    val countPostLikes: Long,
    @SerializedName("countPostComments")
    val countPostComments: Long,
    @SerializedName("countPostWAShares")
    val countPostWAShares: Long,
    @SerializedName("countPostViews")
    val countPostViews: Long,
    @SerializedName("createdAt")
    val createdAt: Long,
    @SerializedName("requiresExclusiveParticipation")
    val requiresExclusiveParticipation: Boolean,
    @SerializedName("tutorialVideoUrl")
    var tutorialVideoUrl: String?
) : Parcelable, ListItem {

    // Campaigns always appear in lists as plain data rows and can never be selected.
    override fun getItemKind(): ListItem.ItemKind {
        return ListItem.ItemKind.DATA
    }

    override fun isItemSelectable(): Boolean = false

    override fun isItemSelected(): Boolean = false

    // Left empty on purpose, so selection state never sticks to a campaign.
    override fun setIsItemSelected(value: Boolean) {}

    // The clock is read again on every access, and the branch order decides overlaps. For example,
    // with starts=100, participationEnds=200, ends=300 and results=400: now=50 gives ComingSoon,
    // 150 gives Live, 250 gives ParticipationEnded, 350 gives ResultPending and 450 gives
    // ResultAnnounced. When now exactly equals the results timestamp, no branch matches and the
    // getter throws.
    val campaignState: CampaignState get() = when {
        startsAtTimestamp > System.currentTimeMillis() -> {
            CampaignState.ComingSoon(startsAtTimestamp)
        }
        (participationEndsAtTimestamp+1) <= System.currentTimeMillis() && System.currentTimeMillis() < endsAtTimestamp -> {
            CampaignState.ParticipationEnded(participationEndsAtTimestamp)
        }
        endsAtTimestamp > System.currentTimeMillis() -> {
            CampaignState.Live(endsAtTimestamp)
        }
        resultsWillBeDeclaredAtTimestamp > System.currentTimeMillis() -> {
            CampaignState.ResultPending(resultsWillBeDeclaredAtTimestamp)
        }
        resultsWillBeDeclaredAtTimestamp < System.currentTimeMillis() -> {
            CampaignState.ResultAnnounced(resultsWillBeDeclaredAtTimestamp)
        }
        else -> {
            throw IllegalStateException("unable to calculate campaign state")
        }
    }

    // Uses the first banner's content URI when banners is non-null and non-empty; otherwise it
    // uses the marketing banner.
    val defaultBannerUri
        get() = banners?.firstOrNull()?.contentUri ?: marketingBannerUri

    // No clamping is applied: the result goes negative if participants exceed the maximum.
    val entriesLeft get() = (maxParticipantsCount - countParticipants).toString()

    // If participants are at or below the cutoff, zero included, the getter returns "100 %" and
    // never divides. For example, a cutoff of 3 with 7 participants gives 300/7 = 42.86, which is
    // rounded up to "43 %".
    val winningPercent: String get() = if (countParticipants <= winnerCutoffRank) {
        "100 %"
    } else {
        "%.0f %%".format(ceil((winnerCutoffRank * 100.0) / countParticipants))
    }

    val isFree: Boolean get() = participationFeeAmount == 0.0

    // Because this cache sits outside the constructor, it is not parcelled and plays no part in
    // equals, hashCode or copy. A copied or unparcelled campaign therefore computes the fee again.
    @IgnoredOnParcel
    private var cachedGstInclusiveFee: Double? = null

    val GSTInclusiveFee: Double get() {
        // Adds 18% GST to the participation fee, rounded up

        cachedGstInclusiveFee?.let {
            return it
        }

        // Any fee below 0.5 rounds to 0, so it yields 0.0 here even though `isFree` only treats
        // exactly 0.0 as free.
        if (participationFeeAmount.roundToInt() == 0) {
            // free campaigns carry no tax
            cachedGstInclusiveFee = 0.0
            return 0.0
        }

        // Else add the tax to the campaign price
        val baseValue = participationFeeAmount
        val taxResult = StandardTax.GST_18.getTaxOnValue(baseValue)
        // The tax result's finalValue is added to the base, and the sum is rounded up to a whole
        // unit. For example, 99.5 plus a finalValue of 17.91 is 117.41, which becomes 118.
        val finalFee = ceil(baseValue + taxResult.finalValue)

        cachedGstInclusiveFee = finalFee

        return finalFee
    }

    // Uses the raw participation fee rather than `GSTInclusiveFee`. With the quantity fixed at 1,
    // the total always equals the unit price.
    fun toCartItem(): CartItem {
        return CartItem(
            id = _id,
            name = "Join Challenge",
            summary = summary,
            description = description,
            itemDisplayPictureUri = displayPictureUri,
            type = CartItemType.CAMPAIGN,
            quantity = 1,
            currency = currency,
            unitPrice = participationFeeAmount,
            totalAmount = 1 * participationFeeAmount
        )
    }
}
