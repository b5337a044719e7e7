/*
 * Holds the cart, the order and the cart items for a screen; the id getters read the current
 * LiveData values.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import `in`.co.caltazo.caltazo.core.data.models.payments.Cart
import `in`.co.caltazo.caltazo.core.data.models.payments.CartItem
import `in`.co.caltazo.caltazo.core.data.models.payments.Order

data class UiState(
    val cart: MutableLiveData<Cart?>,
    val order: MutableLiveData<Order?>,
    val cartItemList: MutableList<CartItem>,

    ) {
    /**
     * Throws NullPointerException when the cart or its _id is null; call it only when a cart with
     * an id is set.
     */
    fun getCartId(): String = cart.value?._id!!
    fun getOrderId(): String = order.value?._id!!

}
