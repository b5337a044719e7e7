/*
 * Forwards coupon removal unchanged to the repository's cart data source.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.PaymentsRepository

suspend fun PaymentsRepository.removeCouponFromCart(couponCode: String) =
        cartDataSource.removeCouponFromCart(couponCode)
