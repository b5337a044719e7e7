/*
 * Groups the payments Retrofit services as nested interfaces inside an outer interface that
 * declares no calls of its own. The nested ones cover brand coupons, carts, coupons, fund
 * accounts, IFSC lookup, KYC, orders, payments, payouts, refunds and wallets, and every answer is
 * a TaskResult. Lists page by an after cursor with pageSize, and a null after or brandId is left
 * out of the query. Where two body types reach one endpoint, as with orders, Kotlin picks the
 * overload from the static type of the body.
 */
package `in`.co.caltazo.caltazo.core.data.api

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.BrandCoupon
import `in`.co.caltazo.caltazo.core.data.models.payments.Cart
import `in`.co.caltazo.caltazo.core.data.models.payments.CartItem
import `in`.co.caltazo.caltazo.core.data.models.payments.Coupon
import `in`.co.caltazo.caltazo.core.data.models.payments.CreateCartRequestBody
import `in`.co.caltazo.caltazo.core.data.models.payments.CreateOrEditFundAccountRequestBody
import `in`.co.caltazo.caltazo.core.data.models.payments.CreateOrUpdateKYCRequestBody
import `in`.co.caltazo.caltazo.core.data.models.payments.CreateOrderDTO
import `in`.co.caltazo.caltazo.core.data.models.payments.CreateOrderRequestBody
import `in`.co.caltazo.caltazo.core.data.models.payments.CreatePaymentRequestBody
import `in`.co.caltazo.caltazo.core.data.models.payments.DebitWalletRequestBody
import `in`.co.caltazo.caltazo.core.data.models.payments.DebitWalletRequestDTO
import `in`.co.caltazo.caltazo.core.data.models.payments.FundAccount
import `in`.co.caltazo.caltazo.core.data.models.payments.IFSC
import `in`.co.caltazo.caltazo.core.data.models.payments.KYC
import `in`.co.caltazo.caltazo.core.data.models.payments.Order
import `in`.co.caltazo.caltazo.core.data.models.payments.Payment
import `in`.co.caltazo.caltazo.core.data.models.payments.PayoutWithFundAccount
import `in`.co.caltazo.caltazo.core.data.models.payments.Refund
import `in`.co.caltazo.caltazo.core.data.models.payments.UserBrandCoupon
import `in`.co.caltazo.caltazo.core.data.models.payments.Wallet
import `in`.co.caltazo.caltazo.core.data.models.payments.WalletRechargeDTO
import `in`.co.caltazo.caltazo.core.data.models.payments.WalletRechargePlan
import `in`.co.caltazo.caltazo.core.data.models.payments.WalletRedeemRequestBody
import `in`.co.caltazo.caltazo.core.data.models.payments.WalletTransaction
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletCurrency
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * One Retrofit interface per payments area.
 */
interface PaymentsApis {

    /**
     * The count comes back as a Long, and single lookups send withBrand as a query flag.
     */
    interface BrandCouponApi {
        @GET("v1/payments/brand-coupons/users/{userId}/count")
        suspend fun countBrandCouponsForUser(@Path("userId") userId: String): TaskResult<Long>

        @GET("v1/payments/brand-coupons/{couponId}")
        suspend fun getCouponById(
            @Path("couponId") couponId: String,
            @Query("withBrand") withBrand: Boolean
        ): TaskResult<BrandCoupon>

        /**
         * brandId is optional; when it is null Retrofit drops it, and the request then names no
         * brand.
         */
        @GET("v1/payments/brand-coupons/users/{userId}")
        suspend fun getCouponsForUser(
            @Path("userId") userId: String,
            @Query("brandId") brandId: String?,
            @Query("after") after: String?,
            @Query("pageSize") pageSize: Int
        ): TaskResult<List<UserBrandCoupon>>
    }

    /**
     * Every item and coupon change answers the whole Cart after the change, while clearCart
     * answers only a Boolean.
     */
    interface CartApi {
        @POST("v1/payments/carts")
        suspend fun createACart(@Body body: CreateCartRequestBody): TaskResult<Cart>

        @GET("v1/payments/carts/{cartId}")
        suspend fun getCartById(@Path("cartId") cartId: String): TaskResult<Cart>

        @POST("v1/payments/carts/{cartId}/items")
        suspend fun addAnItemToCart(
            @Path("cartId") cartId: String,
            @Body item: CartItem
        ): TaskResult<Cart>

        /**
         * The item is named in the path, but the new quantity travels as the numQuantity query
         * parameter, not in a body.
         */
        @PATCH("v1/payments/carts/{cartId}/items/{itemId}")
        suspend fun modifyItemQuantityInCart(
            @Path("cartId") cartId: String,
            @Path("itemId") itemId: String,
            @Query("numQuantity") numQuantity: Int
        ): TaskResult<Cart>

        @DELETE("v1/payments/carts/{cartId}/items/{itemId}")
        suspend fun removeAnItemFromCart(
            @Path("cartId") cartId: String,
            @Path("itemId") itemId: String
        ): TaskResult<Cart>

        /**
         * Applying a coupon uses PUT with both ids in the path, and removal uses DELETE on the
         * coupon path with no coupon id.
         */
        @PUT("v1/payments/carts/{cartId}/coupon/{couponId}")
        suspend fun applyCouponToCart(
            @Path("cartId") cartId: String,
            @Path("couponId") couponId: String
        ): TaskResult<Cart>

        @DELETE("v1/payments/carts/{cartId}/coupon")
        suspend fun removeCouponFromCart(@Path("cartId") cartId: String): TaskResult<Cart>

        /**
         * Deleting the cart path itself answers a Boolean rather than a Cart.
         */
        @DELETE("v1/payments/carts/{cartId}")
        suspend fun clearCart(@Path("cartId") cartId: String): TaskResult<Boolean>
    }

    /**
     * The literal code segment keeps a coupon code in the path from being taken as a coupon id by
     * the neighbouring coupons/{couponId} route.
     */
    interface CouponApi {
        @GET("v1/payments/coupons")
        suspend fun getActiveCoupons(): TaskResult<List<Coupon>>

        @GET("v1/payments/coupons/code/{couponCode}")
        suspend fun getCouponByCode(@Path("couponCode") couponCode: String): TaskResult<Coupon>

        @GET("v1/payments/coupons/{couponId}")
        suspend fun getCouponById(@Path("couponId") couponId: String): TaskResult<Coupon>
    }

    interface CustomerApi

    /**
     * Adding a bank account answers the new FundAccount, while updates and deletes answer only a
     * Boolean.
     */
    interface FundAccountApi {
        @POST("v1/payments/fund-accounts/bank")
        suspend fun addABankFundAccount(@Body body: CreateOrEditFundAccountRequestBody): TaskResult<FundAccount>

        @PATCH("v1/payments/fund-accounts/{fundAccountId}")
        suspend fun updateFundAccount(
            @Path("fundAccountId") fundAccountId: String,
            @Body body: CreateOrEditFundAccountRequestBody
        ): TaskResult<Boolean>

        @DELETE("v1/payments/fund-accounts/{fundAccountId}")
        suspend fun deleteAFundAccount(@Path("fundAccountId") fundAccountId: String): TaskResult<Boolean>

        /**
         * A user's fund accounts come back as a list, with no paging parameters.
         */
        @GET("v1/payments/fund-accounts/users/{userId}")
        suspend fun getFundAccountForUser(@Path("userId") userId: String): TaskResult<List<FundAccount>>
    }

    interface IFSCApi {
        /**
         * The IFSC goes into the path as given and comes back as IFSC details.
         */
        @GET("v1/payments/ifsc/{ifsc}")
        suspend fun getIFSCDetails(@Path("ifsc") ifsc: String): TaskResult<IFSC>
    }

    /**
     * A single PUT serves both creation and update of the KYC record and answers the record.
     */
    interface KYCApi {
        @PUT("v1/payments/kyc")
        suspend fun createOrUpdateKYCRecord(@Body body: CreateOrUpdateKYCRequestBody): TaskResult<KYC>

        @GET("v1/payments/kyc/users/{userId}")
        suspend fun getKYCForUser(@Path("userId") userId: String): TaskResult<KYC>
    }

    /**
     * Both overloads post to the same orders path; the static type of the argument decides whether
     * the DTO or the request body is sent.
     */
    interface OrderApi {
        @POST("v1/payments/orders")
        suspend fun createOrder(@Body dto: CreateOrderDTO): TaskResult<Order>

        @POST("v1/payments/orders")
        suspend fun createOrder(@Body body: CreateOrderRequestBody): TaskResult<Order>

        @GET("v1/payments/orders/{orderId}")
        suspend fun getOrderById(@Path("orderId") orderId: String): TaskResult<Order>

        /**
         * The sync call posts with no body and answers the Order as it stands after the sync.
         */
        @POST("v1/payments/orders/{orderId}/sync")
        suspend fun syncOrderStatusWithGateway(@Path("orderId") orderId: String): TaskResult<Order>
    }

    interface PaymentApi {
        @POST("v1/payments/payments")
        suspend fun createPayment(@Body body: CreatePaymentRequestBody): TaskResult<Payment>

        @GET("v1/payments/payments/{paymentId}")
        suspend fun getPaymentById(@Path("paymentId") paymentId: String): TaskResult<Payment>

        /**
         * Payments by author page by cursor; a null after is dropped from the query.
         */
        @GET("v1/payments/payments/authors/{userId}")
        suspend fun getPaymentsForAuthor(
            @Path("userId") userId: String,
            @Query("after") after: String?,
            @Query("pageSize") pageSize: Int
        ): TaskResult<List<Payment>>
    }

    /**
     * Payouts come back with their fund account attached, both singly and in cursor pages.
     */
    interface PayoutApi {
        @GET("v1/payments/payouts/{payoutId}")
        suspend fun getPayoutById(@Path("payoutId") payoutId: String): TaskResult<PayoutWithFundAccount>

        @GET("v1/payments/payouts/users/{userId}")
        suspend fun getPayoutsForUser(
            @Path("userId") userId: String,
            @Query("after") after: String?,
            @Query("pageSize") pageSize: Int
        ): TaskResult<List<PayoutWithFundAccount>>
    }

    interface RefundApi {
        /**
         * beneficiaryId is a required query parameter, sent alongside the refund id in the path.
         */
        @GET("v1/payments/refunds/{refundId}")
        suspend fun getRefundByIdForBeneficiary(
            @Path("refundId") refundId: String,
            @Query("beneficiaryId") beneficiaryId: String
        ): TaskResult<Refund>
    }

    interface WalletApi {
        /**
         * Wallet creation sends no body and no user id.
         */
        @POST("v1/payments/wallets")
        suspend fun createWalletForUser(): TaskResult<Wallet>

        @GET("v1/payments/wallets/users/{userId}")
        suspend fun getWalletForUser(@Path("userId") userId: String): TaskResult<Wallet>

        @GET("v1/payments/wallets/recharge-plans")
        suspend fun getWalletRechargePlans(): TaskResult<List<WalletRechargePlan>>

        @POST("v1/payments/wallets/recharges")
        suspend fun rechargeAWallet(@Body dto: WalletRechargeDTO): TaskResult<Boolean>

        /**
         * Posts to the singular debit path with the DTO and answers a string, while
         * debitFromWallet posts to debits with the request body and answers a WalletTransaction.
         */
        @POST("v1/payments/wallets/{walletId}/debit")
        suspend fun debitWallet(
            @Path("walletId") walletId: String,
            @Body dto: DebitWalletRequestDTO
        ): TaskResult<String>

        @POST("v1/payments/wallets/{walletId}/debits")
        suspend fun debitFromWallet(
            @Path("walletId") walletId: String,
            @Body body: DebitWalletRequestBody
        ): TaskResult<WalletTransaction>

        /**
         * currency is required and narrows the transaction list, which pages by cursor.
         */
        @GET("v1/payments/wallets/{walletId}/transactions")
        suspend fun getWalletTransactionForUser(
            @Path("walletId") walletId: String,
            @Query("currency") currency: WalletCurrency,
            @Query("after") after: String?,
            @Query("pageSize") pageSize: Int
        ): TaskResult<List<WalletTransaction>>

        /**
         * The minimum balances come back as an Int for each WalletCurrency key.
         */
        @GET("v1/payments/wallets/withdraw/minimum-balance")
        suspend fun minimumBalanceRequirementForWithdraw(): TaskResult<Map<WalletCurrency, Int>>

        /**
         * A withdrawal answers the WalletTransaction it creates, the same model as
         * debitFromWallet.
         */
        @POST("v1/payments/wallets/{walletId}/withdrawals")
        suspend fun withdrawWalletAmount(
            @Path("walletId") walletId: String,
            @Body body: WalletRedeemRequestBody
        ): TaskResult<WalletTransaction>
    }
}
