/*
 * Holds the state that the participation pages share and wraps the campaign and payment repository
 * calls they use. The activity must assign participationStartData in onCreate before challenge or
 * payForChallenge is read. It also fills createPostBody and walletTxnId before setting
 * eventFlagStartJoinOperation. The join and debit methods each return a liveData-builder LiveData
 * that runs its repository call when observed and emits the resulting TaskResult, while
 * payForChallenge is a suspend call.
 */
package `in`.co.caltazo.caltazo.challenges.participation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.co.caltazo.caltazo.BaseViewModel
import `in`.co.caltazo.caltazo.authentication.Once
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.campaigns.Campaign
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipation
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletCurrency
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletTransactionPurpose
import `in`.co.caltazo.caltazo.core.data.repositories.CampaignRepository
import `in`.co.caltazo.caltazo.core.data.repositories.PaymentsRepository
import `in`.co.caltazo.caltazo.feed.create_post.LocalCreatePostRequestBody
import javax.inject.Inject
import kotlin.math.roundToInt

@HiltViewModel
class CampaignParticipationViewModel @Inject constructor(
    private val campaignRepository: CampaignRepository,
    internal val paymentsRepository: PaymentsRepository
) : BaseViewModel() {

    /**
     * Reading this before participationStartData is assigned throws, because that property is
     * lateinit.
     */
    val challenge: Campaign
        get() = participationStartData.campaign

    lateinit var participationStartData: CampaignParticipationActivity.StartData

    /**
     * Starts as null, so no join is requested until the activity posts Once(true) after payment.
     */
    var eventFlagStartJoinOperation = MutableLiveData<Once<Boolean>?>(null)

    var createPostBody: LocalCreatePostRequestBody? = null

    /**
     * Throws if read before onChooseVideoAndPaymentSuccess has set createPostBody.
     */
    val nonNullCreatePostBody: LocalCreatePostRequestBody
        get() = createPostBody!!

    /**
     * Copied from the page callback as given, so it may be null.
     */
    var walletTxnId: String? = null

    /**
     * The paid path takes the wallet transaction id from a debit, while joinFreeCampaign needs
     * only the campaign id.
     */
    fun joinPaidCampaign(campaignId: String, walletTxnId: String): LiveData<TaskResult<CampaignParticipation>> = liveData {
        emit(campaignRepository.createPaidCampaignParticipation(campaignId, walletTxnId))
    }

    fun joinFreeCampaign(campaignId: String): LiveData<TaskResult<CampaignParticipation>> = liveData {
        emit(campaignRepository.createFreeCampaignParticipation(campaignId))
    }

    fun debitWallet(walletId: String,
                            amount: Int,
                            currency: WalletCurrency,
                            purpose: WalletTransactionPurpose,
                            notes: Map<String, String>?): LiveData<TaskResult<String>> = liveData {
        emit(paymentsRepository.debitWallet(walletId, amount, currency, purpose, notes))
    }

    /**
     * Pays the challenge's fee from the diamond wallet given at start: the fee rounds to whole
     * diamonds. The debit's transaction id comes back, null when the debit failed.
     */
    suspend fun payForChallenge(userId: String, fee: Double): WalletDebit? {
        // Always debits the wallet from StartData in diamonds and tags the debit with the
        // challenge id. For example, a fee of 12.5 debits 13 and a fee of 12.4 debits 12.
        val result = paymentsRepository.debitWallet(
            participationStartData.walletId, fee.roundToInt(), WalletCurrency.DIAMOND,
            WalletTransactionPurpose.campaign_participation, mapOf("challengeId" to challenge._id)
        )
        // Only a Success result's data becomes the transaction id.
        return if (result is TaskResult.Success) WalletDebit(result.data) else null
    }

    /**
     * A debit from a wallet, by its transaction id.
     */
    data class WalletDebit(val txnId: String?)
}
