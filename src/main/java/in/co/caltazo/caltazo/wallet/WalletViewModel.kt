/*
 * Serves the wallet screens with payment and coupon data from the two injected repositories. Most
 * calls return a new LiveData built with liveData, whose block starts only when the LiveData gains
 * an active observer. Through emitSource, those calls emit a loading result and then the
 * repository's result. By default they also mirror both into the BaseViewModel request state.
 * getWalletForUser instead keeps the loaded wallet in walletMLD, which the balance and id getters
 * read.
 */
package `in`.co.caltazo.caltazo.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.co.caltazo.caltazo.BaseViewModel
import `in`.co.caltazo.caltazo.authentication.Once
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.FundAccount
import `in`.co.caltazo.caltazo.core.data.models.payments.IFSC
import `in`.co.caltazo.caltazo.core.data.models.payments.KYC
import `in`.co.caltazo.caltazo.core.data.models.payments.PayoutWithFundAccount
import `in`.co.caltazo.caltazo.core.data.models.payments.Wallet
import `in`.co.caltazo.caltazo.core.data.models.payments.WalletRechargePlan
import `in`.co.caltazo.caltazo.core.data.models.payments.WalletRedeemRequestBody
import `in`.co.caltazo.caltazo.core.data.models.payments.WalletTransaction
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.KYCDocumentType
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletCurrency
import `in`.co.caltazo.caltazo.core.data.repositories.BrandCouponRepository
import `in`.co.caltazo.caltazo.core.data.repositories.PaymentsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class WalletViewModel @Inject constructor(
    internal val paymentsRepository: PaymentsRepository,
    internal val couponRepository: BrandCouponRepository,
) : BaseViewModel() {
    /**
     * Starts null, so getWalletCashBalance, getWalletDiamondBalance and getWalletId return null
     * until getWalletForUser has set a value.
     */
    val walletMLD = MutableLiveData<Wallet>(null)

    fun getWalletCashBalance(): Double? {
        return walletMLD.value?.cash
    }

    fun getWalletDiamondBalance(): Int? {
        val wallet = walletMLD.value
        return wallet?.diamond
    }

    fun getWalletId(): String? {
        return walletMLD.value?._id
    }

    /**
     * Sets the request state to loading first; the collected result then replaces it.
     */
    fun getWalletForUser(userId: String) {
        setRequestStateToLoading()
        viewModelScope.launch {
            // The flow runs in viewModelScope, whose main dispatcher allows assigning
            // walletMLD.value directly. That assignment takes whatever data the result carries,
            // null included.
            flow {
                emit(paymentsRepository.getWallet(userId).also {
                    walletMLD.value= it.data
                })
            }.catchTaskError(this@WalletViewModel)
        }
    }

    /**
     * Emits only when data is non-null; otherwise the returned LiveData never emits a value.
     */
    fun getWalletRechargePlans(): LiveData<List<WalletRechargePlan>> = liveData {
        paymentsRepository.getWalletRechargePlans().await().data?.let {
            emit(it)
        }
    }

    fun createOrUpdateKYCRecord(
        documentType: KYCDocumentType,
        documentId: String,
        documentUri: String,
        nameOnDocument: String,
        dobOnDocument:Long
    ): LiveData<TaskResult<KYC>> = liveData {
        emitSource(
            repository = paymentsRepository,
            activeSourceFn = {
                it.createOrUpdateKYCRecord(documentType, documentId, documentUri,nameOnDocument,dobOnDocument)
            },
        )
    }

    /**
     * With monitorRequest false, the caller gets the loading and final results but the shared
     * request state is left alone.
     */
    fun getKYCForUser(userId: String,monitorRequest:Boolean): LiveData<TaskResult<KYC>> =
        liveData {
            emitSource(
                repository = paymentsRepository,
                activeSourceFn = { it.getKYCForUser(userId) },
                monitorRequest = monitorRequest,
            )
        }

    /**
     * Emits true only when the recharge result carries data; false covers every other outcome.
     */
    fun rechargeAWallet(cartId: String, planId: String) = liveData {
        emit( paymentsRepository.rechargeWalletAndUpdateTransaction(cartId, planId).await().data !=null)
    }

    fun addBankAccount(
        bankAccountNumber: String,
        ifsc: String,
        accountHolderName: String,
        proofDocumentUrl: String,
        bankCode: String,
        bankName: String,
    ): LiveData<TaskResult<FundAccount>> = liveData {
        emitSource(paymentsRepository) {
            it.addBankAccountForPayouts(
                accountNumber = bankAccountNumber,
                ifsc = ifsc,
                name = accountHolderName,
                addressProofUrl = proofDocumentUrl,
                bankName = bankName,
                bankId = bankCode,
            )
        }
    }

    fun deleteAFundAccount(fundAccountId:String)=liveData {
        // A null result data becomes false, so callers receive a plain Boolean in every case.
        emit(paymentsRepository.deleteFundAccount(fundAccountId).await().data?:false)
    }
    fun updateAFundAccount(
        fundAccountId: String,
        bankAccountNumber: String,
        ifsc: String,
        accountHolderName: String,
        proofDocumentUrl: String,
        bankCode: String,
        bankName: String,
    ): LiveData<TaskResult<Boolean>> = liveData {
        emitSource(paymentsRepository) {
            it.updateFundAccount(
                fundAccountId = fundAccountId,
                accountNumber = bankAccountNumber,
                ifsc = ifsc,
                name = accountHolderName,
                addressProofUrl = proofDocumentUrl,
                bankName = bankName,
                bankId = bankCode,
            )
        }
    }

    /**
     * monitor is passed on as monitorRequest, so an IFSC lookup can run without touching the
     * shared request state.
     */
    fun getIFSCDetails(ifsc: String,monitor:Boolean): LiveData<TaskResult<IFSC>> = liveData {
        emitSource(paymentsRepository, activeSourceFn = { it.getIfscDetails(ifsc) }, monitorRequest = monitor)
    }

    fun getBankAccountsForUser(userId: String): LiveData<TaskResult<List<FundAccount>>> = liveData {
        // Uses the default monitorRequest, so this call also drives the shared request state.
        emitSource(paymentsRepository, activeSourceFn = { it.getFundAccountsForUser(userId) })
    }

    fun getPayoutsForUser(userId: String, after: String?, pageSize: Int): LiveData<TaskResult<List<PayoutWithFundAccount>>> =
        liveData {
            emitSource(
                paymentsRepository,
                activeSourceFn = { repository ->
                    repository.getUserPayouts(userId, after, pageSize)
                },
            )
        }
    fun getWalletTransactions(walletId: String, currency: WalletCurrency, after: String?, pageSize: Int): LiveData<TaskResult<List<WalletTransaction>>> =
        liveData {
            emitSource(
                paymentsRepository,
                activeSourceFn = { repository ->
                    repository.getWalletTransactions(walletId,currency,"",after, pageSize)
                },
            )
        }
    fun getMinimumWithdrawBalanceRequirement(): LiveData<TaskResult<Map<WalletCurrency,Int>>> = liveData {
        emitSource(paymentsRepository, activeSourceFn = {
            it.getMinimumBalanceRequirementForCurrency()
        })
    }

    val wasWalletRedeemSuccess:MutableLiveData<Once<Boolean>?> = MutableLiveData(null)

    /**
     * Each call returns a fresh LiveData, so every observed call sends its own redeem request.
     */
    fun redeemAmount(walletId: String, body: WalletRedeemRequestBody): LiveData<TaskResult<WalletTransaction>> = liveData {
        emitSource(paymentsRepository, activeSourceFn = {
            it.redeemWalletAmount(walletId, body)
        })
    }

    /**
     * Same emit sequence as the payment calls, but uses couponRepository.
     */
    fun countBrandCouponsForUser(userId: String): LiveData<TaskResult<Long>> = liveData {
        emitSource(couponRepository, activeSourceFn = {
            it.countBrandCouponForUser(userId)
        })
    }

    /**
     * Emits loading, then the result of activeSourceFn on the repository; with monitorRequest the
     * request state follows both.
     */
    private suspend fun <R, T : Any> LiveDataScope<TaskResult<T>>.emitSource(
        repository: R,
        monitorRequest: Boolean = true,
        activeSourceFn: suspend (R) -> TaskResult<T>,
    ) {
        // Loading is set before the call and replaced by the result after it, so the request state
        // follows the call in order.
        if (monitorRequest) setRequestStateToLoading()
        emit(TaskResult.loading())
        val result = activeSourceFn(repository)
        if (monitorRequest) setRequestState(result)
        // Callers see exactly two emissions: the loading marker, then the result.
        emit(result)
    }

    /**
     * Collects the flow into the view model's request state; a thrown error becomes an Error result.
     */
    private suspend fun <T : Any> Flow<TaskResult<T>>.catchTaskError(viewModel: BaseViewModel) {
        catch { viewModel.setRequestState(TaskResult.Error<Any>(errorMessage = it.message)) }
            .collect { viewModel.setRequestState(it) }
    }
}
