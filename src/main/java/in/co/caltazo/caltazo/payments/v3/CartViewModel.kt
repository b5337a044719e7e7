/*
 * Wraps each payments repository call in a LiveData that first reports loading and then the
 * repository's result, so screens can observe wallet, cart, order and payment operations. Every
 * request method follows the same steps: set the shared monitor to loading, emit loading, wait for
 * the repository, then write the result to both the monitor and the returned LiveData. The work
 * inside each returned LiveData starts only once it has an active observer, so a call that is
 * never observed never reaches the repository. Because all requests write to one monitor, it shows
 * whichever request last changed state, not a combined status.
 */
package `in`.co.caltazo.caltazo.payments.v3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.enums.Currency
import `in`.co.caltazo.caltazo.core.data.models.payments.Cart
import `in`.co.caltazo.caltazo.core.data.models.payments.CartItem
import `in`.co.caltazo.caltazo.core.data.models.payments.DebitWalletRequestBody
import `in`.co.caltazo.caltazo.core.data.models.payments.Order
import `in`.co.caltazo.caltazo.core.data.models.payments.Payment
import `in`.co.caltazo.caltazo.core.data.models.payments.Wallet
import `in`.co.caltazo.caltazo.core.data.models.payments.WalletTransaction
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.PaymentGateway
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.StandardCharge
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.StandardTax
import `in`.co.caltazo.caltazo.core.data.repositories.PaymentsRepository
import javax.inject.Inject

@HiltViewModel
class CartViewModel @Inject constructor(
    private val paymentsRepository: PaymentsRepository
) : ViewModel() {

    /**
     * One loading instance is reused by every request; its Nothing type lets it be emitted
     * wherever a TaskResult of any result type is expected.
     */
    private val loadingState = TaskResult.Loading<Nothing>()

    // Mirrors the state of the latest request made through this view model
    internal val requestStateMonitor = MutableLiveData<TaskResult<*>>()

    fun getWalletForUser(userId: String) : LiveData<TaskResult<Wallet>> {
        return liveData {
            // The liveData builder runs its block on the main dispatcher by default, so the
            // monitor's value can be assigned directly instead of posted.
            requestStateMonitor.value = loadingState
            emit(loadingState)
            // The returned LiveData stays at loading until this call returns, and whatever
            // TaskResult the repository produces is forwarded unchanged.
            val result = paymentsRepository.getWalletForUser(userId)
            requestStateMonitor.value = result
            emit(result)
        }
    }

    fun createCart(
        items: Map<String, CartItem>,
        currency: Currency
    ) : LiveData<TaskResult<Cart>> {
        return liveData {
            requestStateMonitor.value = loadingState
            emit(loadingState)
            val result = paymentsRepository.createACart(items, currency)
            requestStateMonitor.value = result
            emit(result)
        }
    }

    /**
     * Nullable taxes, charges and params go to the repository as given, and no defaults are filled
     * in when they are null.
     */
    fun createOrder(gateway: PaymentGateway,
                    cartId: String,
                    taxes: List<StandardTax>?,
                    charges: List<StandardCharge>?,
                    params: Map<String, String>?) : LiveData<TaskResult<Order>> {
        return liveData {
            requestStateMonitor.value = loadingState
            emit(loadingState)
            val result = paymentsRepository.createOrder(gateway, cartId, taxes, charges, params)
            requestStateMonitor.value = result
            emit(result)
        }
    }

    fun debitFromWallet(walletId: String,
                        debitWalletRequestBody: DebitWalletRequestBody) : LiveData<TaskResult<WalletTransaction>> {
        return liveData {
            requestStateMonitor.value = loadingState
            emit(loadingState)
            val result = paymentsRepository.debitFromWallet(walletId, debitWalletRequestBody)
            requestStateMonitor.value = result
            emit(result)
        }
    }

    /**
     * Records a failed payment against an order, and a null paymentDetails is passed through as
     * is.
     */
    fun createFailedPaymentRecord(orderId: String,
                  paymentGateway: PaymentGateway,
                  paymentDetails: Map<String, String>?) : LiveData<TaskResult<Payment>> {
        return liveData {
            requestStateMonitor.value = loadingState
            emit(loadingState)
            val result = paymentsRepository.createFailurePayment(orderId, paymentGateway, paymentDetails)
            requestStateMonitor.value = result
            emit(result)
        }
    }

    /**
     * Only paymentId and params may be null, while the gateway transaction id and signature must
     * be supplied.
     */
    fun createSuccessPayment(orderId: String,
                    paymentGateway: PaymentGateway,
                    paymentId: String?,
                    gatewayTxnId: String,
                    paymentSignature: String,
                    params: Map<String, String>?) : LiveData<TaskResult<Payment>> {
        return liveData {
            requestStateMonitor.value = loadingState
            emit(loadingState)
            val result = paymentsRepository.createSuccessPayment(orderId, paymentGateway, paymentId, gatewayTxnId, paymentSignature, params)
            requestStateMonitor.value = result
            emit(result)
        }
    }

    fun getCartById(cartId: String) : LiveData<TaskResult<Cart>> {
        return liveData {
            requestStateMonitor.value = loadingState
            emit(loadingState)
            val result = paymentsRepository.getCartById(cartId)
            requestStateMonitor.value = result
            emit(result)
        }
    }

    /**
     * Calling this twice creates two separate LiveData instances, and each runs its own repository
     * call once observed.
     */
    fun getOrderById(orderId: String) : LiveData<TaskResult<Order>> {
        return liveData {
            requestStateMonitor.value = loadingState
            emit(loadingState)
            val result = paymentsRepository.getOrderById(orderId)
            requestStateMonitor.value = result
            emit(result)
        }
    }

    /**
     * Returns the monitor typed as read-only LiveData, so callers using this getter cannot set its
     * value.
     */
    fun getRequestStateMonitor() : LiveData<TaskResult<*>> {
        return requestStateMonitor
    }

}
