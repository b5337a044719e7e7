/*
 * Runs a KYC document save inside a LiveData builder. It emits a loading state, then asks the
 * payments repository to create or update the record. It stores that outcome on the view model and
 * then emits it.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.KYCDocumentType
import `in`.co.caltazo.caltazo.wallet.WalletViewModel

internal class KycDocumentSubmitLambda(private val model: WalletViewModel, private val documentType: KYCDocumentType, private val documentNumber: String, private val documentName: String, private val documentPath: String, private val recordId: Long) : suspend (LiveDataScope<TaskResult<*>>) -> Unit {
	override suspend fun invoke(scope: LiveDataScope<TaskResult<*>>) {
		
		val loading = model.setRequestStateToLoading()
			
		scope.emit(loading)
		
		val result = model.paymentsRepository.createOrUpdateKYCRecord(documentType, documentNumber, documentName, documentPath, recordId)
		model.setRequestState(result)
			
		scope.emit(result)
	}
}
