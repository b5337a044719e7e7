/*
 * Holds a campaign summary that Gson fills from the SerializedName keys; it can be written to a
 * Parcel and shown as a list data item. Three getters turn the stored timestamps and the current
 * time into a CampaignState, each with its own order of checks, so one campaign can map to
 * different states depending on which getter a screen reads. The fee is stored without tax, and
 * GSTInclusiveFee adds StandardTax.GST_18 and caches the rounded-up total.
 */
package `in`.co.caltazo.caltazo.core.data.models.campaigns

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.enums.Currency
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.StandardTax
import `in`.co.caltazo.caltazo.core.data.models.ui.widgets.Media
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary-constructor properties, so the fee cache below starts empty after
 * unparcelling, and data-class equals, hashCode and copy ignore it too.
 */
@Parcelize
data class CampaignMinified(
    @SerializedName("_id") val _id: String,
    @SerializedName("displayPictureUri") val displayPictureUri: String,
    @SerializedName("banners") val banners: List<Media>?,
    @SerializedName("marketingBannerUri") val marketingBannerUri: String,
    @SerializedName("tagline") val tagline: String,
    @SerializedName("title") val title: String,
    @SerializedName("highlightText") val highlightText: String,
    @SerializedName("currency") val currency: Currency,
    @SerializedName("participationFeeDiscountPercentage") val participationFeeDiscountPercentage: Int?,
    /**
     * amount is without GST
     */
    @SerializedName("participationFeeAmount") val participationFeeAmount: Double,
    @SerializedName("maxParticipantsCount") val maxParticipantsCount: Long,
    @SerializedName("startsAtTimestamp") val startsAtTimestamp: Long,
    @SerializedName("participationEndsAtTimestamp") val participationEndsAtTimestamp: Long,
    @SerializedName("endsAtTimestamp") val endsAtTimestamp: Long,
    @SerializedName("resultsWillBeDeclaredAtTimestamp") val resultsWillBeDeclaredAtTimestamp: Long,
    @SerializedName("visibleTillTimestamp") val visibleTillTimestamp: Long,
    @SerializedName("totalRewardAmount") val totalRewardAmount: Double,
    @SerializedName("countParticipants") val countParticipants: Long,
    @SerializedName("countPosts") val countPosts: Long,
    @SerializedName("countPostLikes") val countPostLikes: Long,
    @SerializedName("createdAt") val createdAt: Long,
    @SerializedName("haveUserParticipated") val haveUserParticipated: Boolean,
    @SerializedName("winnerCutoffRank") val winnerCutoffRank: Int
) : ListItem, Parcelable {

    // Checks run in a fixed order and the first match wins, all against the single clock reading
    // taken below.
    val campaignState: CampaignState
        get() {
            val startTime = startsAtTimestamp
            val endTime = endsAtTimestamp
            val participationEndTime = participationEndsAtTimestamp
            val resultTimestamp = resultsWillBeDeclaredAtTimestamp
            val haveUserParticipated = haveUserParticipated

            val currentTime = System.currentTimeMillis()

            if (startTime > currentTime) {
                return CampaignState.ComingSoon(startTime)
            }

            if (endTime > currentTime) {
                // A closed participation window beats the participated flag: with start 100,
                // participation end 200, end 300 and now 250, this returns ParticipationEnded even
                // for a user who joined.
                if (participationEndTime < currentTime) {
                    return CampaignState.ParticipationEnded(participationEndTime)
                }
            }

            // Reached while running only when participation is still open or its end equals the
            // current millisecond.
            if (endTime > currentTime) {
                if (haveUserParticipated) {
                    return CampaignState.Participated(endTime)
                }
                return CampaignState.Live(endTime)
            }

            // Once the end time has passed, the state depends only on the results timestamp.
            if (resultTimestamp > currentTime) {
                return CampaignState.ResultPending(resultTimestamp)
            }

            if (resultTimestamp < currentTime) {
                return CampaignState.ResultAnnounced(resultTimestamp)
            }

            // Reached only when the current millisecond equals the results timestamp.
            throw IllegalStateException(
                """
            unable to calculate campaign state.
            id = $_id
            current time = $currentTime
            start time = $startTime
            end time = $endTime
            participation end time = $participationEndTime
            result timestamp = $resultTimestamp
            have user participated = $haveUserParticipated
        """.trimIndent()
            )
        }

    // Skips the participation-end and participated checks, so a running campaign is always Live
    // here. Each branch reads the clock again, so successive comparisons may see slightly
    // different times.
    val campaignStateForChip: CampaignState
        get() {
            return when {
                startsAtTimestamp > System.currentTimeMillis() -> CampaignState.ComingSoon(
                    startsAtTimestamp
                )
                endsAtTimestamp > System.currentTimeMillis() -> CampaignState.Live(endsAtTimestamp)
                resultsWillBeDeclaredAtTimestamp > System.currentTimeMillis() -> CampaignState.ResultPending(
                    resultsWillBeDeclaredAtTimestamp
                )
                resultsWillBeDeclaredAtTimestamp < System.currentTimeMillis() -> CampaignState.ResultAnnounced(
                    resultsWillBeDeclaredAtTimestamp
                )
                else -> error("unable to calculate results")
            }
        }

    // Same order as the chip variant, but reports Participated while running without reading
    // haveUserParticipated.
    val stateForParticipatedCampaign: CampaignState
        get() {
            return when {
                startsAtTimestamp > System.currentTimeMillis() -> CampaignState.ComingSoon(
                    startsAtTimestamp
                )
                endsAtTimestamp > System.currentTimeMillis() -> CampaignState.Participated(
                    endsAtTimestamp
                )
                resultsWillBeDeclaredAtTimestamp > System.currentTimeMillis() -> CampaignState.ResultPending(
                    resultsWillBeDeclaredAtTimestamp
                )
                resultsWillBeDeclaredAtTimestamp < System.currentTimeMillis() -> CampaignState.ResultAnnounced(
                    resultsWillBeDeclaredAtTimestamp
                )
                else -> error("unable to calculate campaign state")
            }
        }

    // Holds the computed fee after the first read, including a cached zero.
    private var cachedGstInclusiveFee: Double? = null
    val GSTInclusiveFee: Double
        get() {
            cachedGstInclusiveFee?.let { return it }

            // Fees below 0.5 count as free and skip the tax step, matching isMarketingCampaign;
            // 0.5 itself rounds to 1 and is taxed.
            if (participationFeeAmount.roundToInt() == 0) {
                return 0.0.also { cachedGstInclusiveFee = it }
            }

            return (1 * participationFeeAmount).let {
                val feeWithTax = (it + StandardTax.GST_18.getTaxOnValue(it).finalValue)
                // Rounds the fee plus tax up to a whole unit, so a total of 117.2 is cached and
                // returned as 118.0.
                ceil(feeWithTax).also { ceiled -> cachedGstInclusiveFee = ceiled }
            }
        }

    /**
     * A campaign offered for marketing is free to enter: its fee rounds to zero.
     */
    fun isMarketingCampaign(): Boolean = participationFeeAmount.roundToInt() == 0

    // Falls back to marketingBannerUri when banners is null or empty.
    val defaultBannerUri: String
        get() = banners?.firstOrNull()?.contentUri ?: marketingBannerUri

    // Items never take part in list selection: the setter ignores its argument and both queries
    // report false.
    override fun getItemKind() = ListItem.ItemKind.DATA

    override fun setIsItemSelected(value: Boolean) {}

    override fun isItemSelected(): Boolean = false

    override fun isItemSelectable(): Boolean = false
}
