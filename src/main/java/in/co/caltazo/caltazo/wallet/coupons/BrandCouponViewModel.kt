/*
 * Exposes brand coupon lookups from BrandCouponRepository to the UI as LiveData streams of
 * TaskResult. Each call builds a fresh liveData block that first emits a shared loading marker. It
 * then emits a Success carrying the repository's data, or an Error when the repository returns
 * null or a result without data.
 */
package `in`.co.caltazo.caltazo.wallet.coupons

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.BrandCoupon
import `in`.co.caltazo.caltazo.core.data.models.payments.UserBrandCoupon
import `in`.co.caltazo.caltazo.core.data.repositories.BrandCouponRepository
import javax.inject.Inject

@HiltViewModel
class BrandCouponViewModel @Inject constructor(internal val repository: BrandCouponRepository) :
    ViewModel() {

    /**
     * One Loading instance typed with Nothing is reused for every emission; since Nothing is a
     * subtype of every type, it fits both the single-coupon and the coupon-list streams.
     */
    internal val loadingResult = TaskResult.Loading<Nothing>()
    internal val _requestStateMonitor = MutableLiveData<TaskResult<Any>>()

    val requestStateMonitor: LiveData<TaskResult<Any>>
        get() = _requestStateMonitor

    fun getCouponById(couponId: String, withBrand: Boolean): LiveData<TaskResult<BrandCoupon>> = liveData {
        emit(loadingResult)

        val result = repository.getCouponById(couponId = couponId, withBrand = withBrand) ?: return@liveData emit(TaskResult.Error())

        result.data?.let {
            emit(TaskResult.Success(it))
        } ?: run {
            emit(TaskResult.Error())
        }
    }

    fun getCouponsForUser(
        userId: String,
        brandId: String?,
        after: String?,
        pageSize: Int
    ): LiveData<TaskResult<List<UserBrandCoupon>>> = liveData {
        emit(loadingResult)

        // The elvis operator returns from the liveData builder right after emitting Error, so a
        // null repository result never reaches the data check below.
        val result = repository.getCouponsForUser(userId, brandId, after, pageSize) ?: return@liveData emit(
            TaskResult.Error()
        )

        result.data?.let {
            emit(TaskResult.Success(it))
        } ?: run {
            emit(TaskResult.Error())
        }
    }

}
