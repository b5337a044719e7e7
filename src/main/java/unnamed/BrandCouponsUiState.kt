/*
 * Plain holder with no logic of its own: the list, the paging client and the live result are
 * separate objects that the loading code must keep in step.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.UserBrandCoupon
import `in`.co.caltazo.caltazo.util.CursorBasedPaginationClient

/**
 * State of the brand coupons sheet: the coupons shown, their paging cursor (20 a page) and the
 * last load's result, which the sheet observes to redraw the list.
 */
class BrandCouponsUiState {
    val coupons: MutableList<UserBrandCoupon> = mutableListOf()
    /**
     * 20 is the page limit given to the client.
     */
    val pagination = CursorBasedPaginationClient<Long>(20)
    val loadingResult = MutableLiveData<TaskResult<List<UserBrandCoupon>>>()
}
