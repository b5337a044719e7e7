/*
 * A LiveData builder block: it sets the view model's request state to loading, fetches one page of
 * a user's coupons by brand and status, then publishes that result.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.wallet.coupons.BrandCouponViewModel

class BrandCouponsLiveDataBlock(
    private val viewModel: BrandCouponViewModel,
    private val userId: String,
    private val brandId: String,
    private val status: String,
    private val pageSize: Int,
) : suspend LiveDataScope<TaskResult<*>>.() -> Unit {
    override suspend fun invoke(scope: LiveDataScope<TaskResult<*>>) {
        viewModel._requestStateMonitor.value = viewModel.loadingResult

        val mapLatestTaskResult = viewModel.repository.getCouponsForUser(
            userId,
            brandId,
            status,
            pageSize
        )

        // The request state is replaced by the fetched result before that result is emitted to the
        // scope.
        viewModel._requestStateMonitor.value = mapLatestTaskResult
        scope.emit(mapLatestTaskResult)
    }
}
