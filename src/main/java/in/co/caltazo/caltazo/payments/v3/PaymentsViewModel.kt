/*
 * Fetches carts, orders and pages of a user's payments from PaymentsRepository. Each result comes
 * back as a one-shot LiveData, and each request's progress is also copied into one shared
 * request-state LiveData. Each builder sets the shared state to Loading, waits for the repository
 * call, then sets the state to the result and emits it. So an observer of getRequestStateMonitor
 * sees the latest request made through any of the three methods.
 */
package `in`.co.caltazo.caltazo.payments.v3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.Cart
import `in`.co.caltazo.caltazo.core.data.models.payments.Order
import `in`.co.caltazo.caltazo.core.data.models.payments.Payment
import `in`.co.caltazo.caltazo.core.data.repositories.PaymentsRepository
import javax.inject.Inject

@HiltViewModel
class PaymentsViewModel @Inject constructor(private val paymentsRepository: PaymentsRepository) : ViewModel() {

    /**
     * One Loading object is reused by all three requests.
     */
    private val loadingResult: TaskResult.Loading<Any> = TaskResult.Loading()

    /**
     * Setting value directly inside the liveData blocks works because the liveData builder runs on
     * the main dispatcher by default.
     */
    private val requestState: MutableLiveData<TaskResult<out Any>> = MutableLiveData()

    fun getCartById(cartId: String): LiveData<TaskResult<Cart>> {
        return liveData {
            requestState.value = loadingResult
            val response = paymentsRepository.getCartById(cartId)
            requestState.value = response
            emit(response)
        }
    }

    fun getOrderById(orderId: String): LiveData<TaskResult<Order>> {
        return liveData {
            requestState.value = loadingResult
            val response = paymentsRepository.getOrderById(orderId)
            requestState.value = response
            emit(response)
        }
    }

    /**
     * after and limit are passed to the repository unchanged.
     */
    fun getPaymentsForUser(userId: String, after: String?, limit: Int): LiveData<TaskResult<List<Payment>>> {
        return liveData {
            requestState.value = loadingResult
            val response = paymentsRepository.getPaymentForUser(userId, after, limit)
            requestState.value = response
            emit(response)
        }
    }

    /**
     * Exposed only as read-only LiveData, so only this ViewModel sets it.
     */
    fun getRequestStateMonitor(): LiveData<TaskResult<out Any>> {
        return requestState
    }

}
