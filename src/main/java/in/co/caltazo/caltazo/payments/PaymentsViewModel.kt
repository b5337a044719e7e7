/*
 * Exposes three repository lookups (cart, order and one page of a user's payments) as LiveData
 * built with the liveData coroutine builder. Each lookup runs when its LiveData first becomes
 * active. Every call also posts a shared Loading value and then its result to
 * _requestStateMonitor. So requestStateMonitor reflects the most recent request of any kind, and
 * screens drive a loading indicator from it. Because postValue is asynchronous and requests may
 * overlap, one request's Loading can be followed by another's result.
 */
package `in`.co.caltazo.caltazo.payments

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
class PaymentsViewModel @Inject constructor(internal val paymentsRepository: PaymentsRepository) : ViewModel()
{
    internal val _requestStateMonitor = MutableLiveData<TaskResult<*>>()
    /**
     * One shared Loading instance, posted at the start of every request.
     */
    val loadingState = TaskResult.Loading<Any>()

    val requestStateMonitor: LiveData<TaskResult<*>>
        get() = _requestStateMonitor

    /**
     * Each call returns a new LiveData and so starts a new request.
     */
    fun getCartById(cartId: String): LiveData<TaskResult<Cart>> = liveData {
        _requestStateMonitor.postValue(loadingState)
        val result = paymentsRepository.getCartById(cartId)
        // The result reaches the shared monitor before it is emitted to this call's own observer.
        _requestStateMonitor.postValue(result)
        emit(result)
    }

    fun getOrderById(orderId: String): LiveData<TaskResult<Order>> = liveData {
        _requestStateMonitor.postValue(loadingState)
        val result = paymentsRepository.getOrderById(orderId)
        _requestStateMonitor.postValue(result)
        emit(result)
    }

    /**
     * after is passed through unchanged and may be null; pageSize is forwarded as given.
     */
    fun getPaymentsForUser(userId: String, after: String?, pageSize: Int): LiveData<TaskResult<List<Payment>>>
    {
        return liveData {
            _requestStateMonitor.postValue(loadingState)
            val result = paymentsRepository.getPaymentsForUser(userId, after, pageSize)
            _requestStateMonitor.postValue(result)
            emit(result)
        }
    }
}
