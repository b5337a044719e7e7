/*
 * Copies a successful cart result into the activity's ui state, replacing any cart already held;
 * Loading and Error values change nothing here.
 */
package unnamed

import androidx.lifecycle.Observer
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.Cart
import `in`.co.caltazo.caltazo.payments.v3.CartActivity

/**
 * payments.v3.CartActivity: the cart made from the startup items becomes the screen's cart.
 * Progress and errors show through the view model's request state.
 */
class CartCreateObserver(private val activity: CartActivity, private val kind: Int) : Observer<TaskResult<Cart>> {
    override fun onChanged(value: TaskResult<Cart>) {
        if (value is TaskResult.Success) {
            // Assigning value, unlike postValue, needs the main thread, which is where LiveData
            // calls its observers.
            activity.uiState.cart.value = value.data
        }
    }
}
