/*
 * Exposes cart, wallet, order and coupon operations from the payments and campaign repositories to
 * the UI as LiveData. Each function builds a new liveData block, so its work starts when that
 * LiveData gets an active observer and is not shared with other callers. Most task calls first
 * emit a shared Loading value and then pass on what the repository yields. Flow results are
 * collected with collectLatest and each value is emitted again, while single results are emitted
 * once. requestState is a separate LiveData exposed read-only through requestStateMonitor, and
 * none of the functions here post to it.
 */
package `in`.co.caltazo.caltazo.payments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.co.caltazo.caltazo.core.data.enums.Currency
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.Cart
import `in`.co.caltazo.caltazo.core.data.models.payments.CartItem
import `in`.co.caltazo.caltazo.core.data.models.payments.Order
import `in`.co.caltazo.caltazo.core.data.models.payments.Wallet
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.PaymentGateway
import `in`.co.caltazo.caltazo.core.data.repositories.CampaignRepository
import `in`.co.caltazo.caltazo.core.data.repositories.PaymentsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

@HiltViewModel
class CartViewModel @Inject constructor(
    internal val campaignRepository: CampaignRepository,
    internal val paymentsRepository: PaymentsRepository
) :
    ViewModel() {

    /**
     * One Loading instance is reused by every call. Its Nothing type argument lets it be emitted
     * into a LiveData of any TaskResult type.
     */
    internal val loadingState = TaskResult.Loading<Nothing>()

    internal val requestState = MutableLiveData<TaskResult<Any>>()

    /**
     * Observers get only the LiveData type, so they can read requestState but cannot post to it.
     */
    val requestStateMonitor: LiveData<TaskResult<Any>> get() {
        return requestState
    }


    fun createCart(items: Map<String, CartItem>, currency: Currency): LiveData<TaskResult<Cart>> =
        liveData {
            // Loading goes out before the repository call starts, so observers can show progress
            // straight away.
            this.emit(loadingState)

            // collectLatest passes each cart result through as it arrives. The collection is
            // cancelled along with the liveData block once it has no active observers for the
            // builder's timeout.
            paymentsRepository.createCart(items, currency)
                .collectLatest {emission ->
                    this.emit(emission)
                }

        }

    fun getWalletForUser(userId: String): LiveData<TaskResult<Wallet>> = liveData {
        this.emit(loadingState)
        // The repository gives a single result here, not a flow, so exactly one value follows
        // Loading.
        paymentsRepository.getWalletForUser(userId).let { emission ->
            this.emit(emission)
        }
    }

    fun getTotalParticipationCountForUser(userId: String): LiveData<Int> = liveData {
        // No Loading state is emitted here. If data is null, nothing is emitted at all, and
        // observers receive no value.
        campaignRepository.getTotalParticipationCountForUser(userId)
            .data?.let { count ->
                this.emit(count)
            }
    }

    fun createOrder(gateway: PaymentGateway, cartId: String, notes: Map<String,String>?): LiveData<TaskResult<Order>> =
        liveData {
            this.emit(loadingState)
            // notes may be null and is passed to the repository unchanged.
            paymentsRepository.createOrder(
                paymentGateway = gateway,
                cartId = cartId,
                notes = notes
            )
                .collectLatest { emission ->
                    this.emit(emission)
                }

        }

    fun applyCoupon(cartId: String, couponCode: String): LiveData<Cart?> =
        liveData {
            // The coupon calls skip Loading and emit the nullable Cart directly, so observers must
            // handle a null cart.
            paymentsRepository.applyCoupon(cartId, couponCode)
                .collectLatest { responseCart: Cart? ->
                    this.emit(responseCart)
                }
        }

    /**
     * Works like applyCoupon: no Loading value, and each Cart? from the flow is passed on as it
     * comes.
     */
    fun removeCouponFromCart(cartId: String): LiveData<Cart?> = liveData {
        paymentsRepository.removeCouponFromCart(cartId)
            .collectLatest { responseCart: Cart? ->
                this.emit(responseCart)
            }
    }


    /**
     * @param [orderId] The order id that we'll sync with the server
     * */
    fun syncOrderWithServer(orderId: String): LiveData<TaskResult<Order>> = liveData {
        this.emit(this@CartViewModel.loadingState)

        // Although the function says "server", it calls the repository's gateway sync and passes
        // on each order result after Loading.
        paymentsRepository.syncOrderWithGateway(orderId)
            .collectLatest { orderInstance ->
                this.emit(orderInstance)
            }
    }

    fun getOrderById(orderId: String): LiveData<TaskResult<Order>> = liveData {
        this.emit(this@CartViewModel.loadingState)

        // As with the wallet lookup, a single order result is emitted once after Loading.
        paymentsRepository.getOrderById(orderId)
            .let { orderLiveDataInstance ->
                this.emit(orderLiveDataInstance)
            }
    }
}
