/*
 * Holds a single LiveData for the coupon; couponData returns that same object, so both names read
 * and update one value.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import `in`.co.caltazo.caltazo.core.data.models.payments.BrandCoupon

/**
 * State of the brand coupon details sheet: the coupon it shows (couponData is the same LiveData).
 */
class UiState2 {
    val liveData = MutableLiveData<BrandCoupon?>()
    val couponData get() = liveData
}
