/*
 * Inside a LiveData builder, marks the wallet model as loading, sends the account fields to update
 * fundAccountId, records the result as the request state and emits it.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.CreateOrEditFundAccountRequestBody
import `in`.co.caltazo.caltazo.wallet.WalletViewModel

suspend fun LiveDataScope<TaskResult<*>>.UpdateFundAccountBlock(
    model: WalletViewModel,
    fundAccountId: String,
    accountHolderName: String,
    accountNumber: String,
    ifscCode: String,
    bankName: String,
    upiId: String,
    branchName: String
) {
    model.setRequestStateToLoading()
    // All six fields are Strings, so a swapped argument still compiles; keep the order of
    // CreateOrEditFundAccountRequestBody's parameters.
    val result = model.paymentsRepository.fundAccountDataSource.updateFundAccount(
        fundAccountId,
        CreateOrEditFundAccountRequestBody(
            accountHolderName,
            accountNumber,
            ifscCode,
            bankName,
            upiId,
            branchName
        )
    )
    model.setRequestState(result)
    emit(result)
}
