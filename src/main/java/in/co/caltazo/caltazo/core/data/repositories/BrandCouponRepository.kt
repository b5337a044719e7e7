/*
 * Exposes brand coupon lookups for a user as suspend calls that move to Dispatchers.IO and forward
 * arguments unchanged to the injected remote coupon data source, returning its TaskResult as is.
 */
package `in`.co.caltazo.caltazo.core.data.repositories

import `in`.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource
import `in`.co.caltazo.caltazo.core.data.datasource.PaymentsDataSources
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.BrandCoupon
import `in`.co.caltazo.caltazo.core.data.models.payments.UserBrandCoupon
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class BrandCouponRepository @Inject constructor(
    @RemoteDataSource private val dataSource: PaymentsDataSources.BrandCouponDataSource
) {
    /**
     * brandId and after may be null and are passed through as given; pageSize is not checked here.
     */
    suspend fun getCouponsForUser(
        userId: String,
        brandId: String?,
        after: String?,
        pageSize: Int
    ): TaskResult<List<UserBrandCoupon>> = withContext(Dispatchers.IO) {
        dataSource.getCouponsForUser(userId, brandId, after, pageSize)
    }

    suspend fun getCouponById(
        couponId: String,
        withBrand: Boolean
    ): TaskResult<BrandCoupon> = withContext(Dispatchers.IO) {
        dataSource.getCouponById(couponId, withBrand)
    }

    /**
     * Alias with a singular name that forwards to countBrandCouponsForUser, so both return the
     * same result.
     */
    suspend fun countBrandCouponForUser(userId: String): TaskResult<Long> = countBrandCouponsForUser(userId)

    suspend fun countBrandCouponsForUser(
        userId: String
    ): TaskResult<Long> = withContext(Dispatchers.IO) {
        dataSource.countBrandCouponsForUser(userId)
    }
}
