/*
 * Adapts the payment service's network api interfaces to the helper interfaces the rest of the app
 * calls, with one nested class per area: brand coupons, carts, coupons, customers, fund accounts,
 * IFSC lookup, KYC, orders, payments, payouts, refunds and wallets. Each class gets its single
 * PaymentsApis endpoint through an @Inject constructor and keeps no other state. A call takes one
 * hop: a suspend helper method either forwards its arguments by name or first packs loose fields
 * into a request body or DTO. It then returns the api's TaskResult as is, so success and failure
 * are decided entirely by the api layer, and no order of calls is enforced here.
 */
package `in`.co.caltazo.caltazo.core.data.apihelper

import `in`.co.caltazo.caltazo.core.data.api.PaymentsApis
import `in`.co.caltazo.caltazo.core.data.enums.Currency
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
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.KYCDocumentType
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.PaymentGateway
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletCurrency
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletTransactionPurpose

import javax.inject.Inject

/**
 * Acts as a container that groups the implementation classes; it declares no members of its own,
 * so each nested class is referred to and injected by its own name.
 */
interface PaymentsApiHelpersImpl {

    /**
     * Brand coupon reads; every call goes straight to BrandCouponApi with the same named arguments
     * and no local filtering or caching.
     */
    class BrandCouponApiHelperImpl @Inject constructor(
        private val brandCouponApi: PaymentsApis.BrandCouponApi,
    ) : PaymentsApiHelpers.BrandCouponApiHelper {
        /**
         * The count is produced by the api and returned as a Long TaskResult; nothing is counted
         * here.
         */
        override suspend fun countBrandCouponsForUser(
            userId: String,
        ): TaskResult<Long> {
            return brandCouponApi.countBrandCouponsForUser(
                userId = userId
            )
        }

        /**
         * withBrand is only passed along, so whether the returned BrandCoupon carries brand data
         * depends on how the api honours the flag.
         */
        override suspend fun getCouponById(
            couponId: String,
            withBrand: Boolean
        ): TaskResult<BrandCoupon> {
            return brandCouponApi.getCouponById(
                couponId = couponId,
                withBrand = withBrand,
            )
        }

        /**
         * Cursor paging: after is the cursor and pageSize the page length, both forwarded
         * untouched, and a null brandId or after reaches the api as null rather than being
         * replaced by a default.
         */
        override suspend fun getCouponsForUser(
            userId: String,
            brandId: String?,
            after: String?,
            pageSize: Int,
        ): TaskResult<List<UserBrandCoupon>> {
            return brandCouponApi.getCouponsForUser(
                userId = userId,
                brandId = brandId,
                after = after,
                pageSize = pageSize
            )
        }
    }

    /**
     * Cart operations keyed by cartId; most return the whole updated Cart from the api, so the
     * caller gets the new cart state from the result, except clearCart, which reports only a
     * Boolean.
     */
    class CartApiHelperImpl @Inject constructor(
        private val cartApi: PaymentsApis.CartApi,
    ) : PaymentsApiHelpers.CartApiHelper {
        override suspend fun addAnItemToCart(
            cartId: String,
            item: CartItem,
        ): TaskResult<Cart> {
            return cartApi.addAnItemToCart(
                cartId = cartId,
                item = item
            )
        }

        override suspend fun applyCouponToCart(
            cartId: String,
            couponId: String,
        ): TaskResult<Cart> {
            return cartApi.applyCouponToCart(
                cartId = cartId,
                couponId = couponId
            )
        }

        override suspend fun clearCart(
            cartId: String,
        ): TaskResult<Boolean> {
            return cartApi.clearCart(
                cartId = cartId
            )
        }

        /**
         * The item map is sent keyed as the caller built it.
         */
        override suspend fun createACart(
            items: Map<String, CartItem>,
            currency: Currency,
        ): TaskResult<Cart> {
            // The separate items and currency are wrapped in a CreateCartRequestBody here, so
            // callers never build the body themselves.
            return cartApi.createACart(
                body = CreateCartRequestBody(
                    items = items,
                    currency = currency,
                )
            )
        }

        override suspend fun getCartById(
            cartId: String,
        ): TaskResult<Cart> {
            return cartApi.getCartById(
                cartId = cartId
            )
        }

        /**
         * numQuantity is sent without range checks, so zero, negative or very large values are
         * left for the api to accept or reject.
         */
        override suspend fun modifyItemQuantityInCart(
            cartId: String,
            itemId: String,
            numQuantity: Int,
        ): TaskResult<Cart> {
            return cartApi.modifyItemQuantityInCart(
                cartId = cartId,
                itemId = itemId,
                numQuantity = numQuantity
            )
        }

        override suspend fun removeAnItemFromCart(
            cartId: String,
            itemId: String,
        ): TaskResult<Cart> {
            return cartApi.removeAnItemFromCart(
                cartId = cartId,
                itemId = itemId
            )
        }

        override suspend fun removeCouponFromCart(
            cartId: String,
        ): TaskResult<Cart> {
            return cartApi.removeCouponFromCart(
                cartId = cartId
            )
        }
    }

    /**
     * Coupon lookups by code or id, plus the list of active ones; codes and ids are forwarded
     * exactly as given, with no trimming or case change.
     */
    class CouponApiHelperImpl @Inject constructor(
        private val couponApi: PaymentsApis.CouponApi,
    ) : PaymentsApiHelpers.CouponApiHelper {
        override suspend fun getActiveCoupons(): TaskResult<List<Coupon>> {
            return couponApi.getActiveCoupons()
        }

        override suspend fun getCouponByCode(
            couponCode: String,
        ): TaskResult<Coupon> {
            return couponApi.getCouponByCode(
                couponCode = couponCode
            )
        }

        override suspend fun getCouponById(
            couponId: String,
        ): TaskResult<Coupon> {
            return couponApi.getCouponById(
                couponId = couponId
            )
        }
    }

    class CustomerApiHelperImpl @Inject constructor(
        private val customerApi: PaymentsApis.CustomerApi,
    ) : PaymentsApiHelpers.CustomerApiHelper

    class FundAccountApiHelperImpl @Inject constructor(
        private val fundAccountApi: PaymentsApis.FundAccountApi,
    ) : PaymentsApiHelpers.FundAccountApiHelper {
        /**
         * Packs the six bank fields into a CreateOrEditFundAccountRequestBody, the same type that
         * updateFundAccount receives already built.
         */
        override suspend fun addABankFundAccount(
            accountHolderName: String,
            accountNumber: String,
            ifsc: String,
            documentProofUri: String,
            bankCode: String,
            bankName: String
        ): TaskResult<FundAccount> {
            return fundAccountApi.addABankFundAccount(
                body = CreateOrEditFundAccountRequestBody(
                    accountHolderName = accountHolderName,
                    accountNumber = accountNumber,
                    ifsc = ifsc,
                    documentProofUri = documentProofUri,
                    bankCode = bankCode,
                    bankName = bankName,
                )
            )
        }

        override suspend fun deleteAFundAccount(
            fundAccountId: String,
        ): TaskResult<Boolean> {
            return fundAccountApi.deleteAFundAccount(
                fundAccountId = fundAccountId
            )
        }

        /**
         * Returns a list even though the name is singular, so an empty list is a possible success
         * result.
         */
        override suspend fun getFundAccountForUser(
            userId: String,
        ): TaskResult<List<FundAccount>> {
            return fundAccountApi.getFundAccountForUser(
                userId = userId
            )
        }

        /**
         * Unlike the add call, the body arrives prebuilt and is sent unchanged; the result is only
         * a Boolean, so to see the saved account the caller has to read it again, for example with
         * getFundAccountForUser.
         */
        override suspend fun updateFundAccount(
            fundAccountId: String,
            body: CreateOrEditFundAccountRequestBody,
        ): TaskResult<Boolean> {
            return fundAccountApi.updateFundAccount(
                fundAccountId = fundAccountId,
                body = body
            )
        }
    }

    class IFSCApiHelperImpl @Inject constructor(
        private val ifscApi: PaymentsApis.IFSCApi,
    ) : PaymentsApiHelpers.IFSCApiHelper {
        /**
         * The IFSC string goes out unvalidated; any format problem or not-found case shows up only
         * in the returned TaskResult.
         */
        override suspend fun getIFSCDetails(
            ifsc: String,
        ): TaskResult<IFSC> {
            return ifscApi.getIFSCDetails(
                ifsc = ifsc
            )
        }
    }

    class KYCApiHelperImpl @Inject constructor(
        private val kycApi: PaymentsApis.KYCApi,
    ) : PaymentsApiHelpers.KYCApiHelper {
        /**
         * The fields are wrapped into a CreateOrUpdateKYCRequestBody, and the same call serves
         * both first creation and later updates; dobOnDocument is passed as the raw Long with no
         * date conversion here.
         */
        override suspend fun createOrUpdateKYCRecord(
            documentType: KYCDocumentType,
            documentId: String,
            documentUri: String,
            nameOnDocument: String,
            dobOnDocument: Long,
        ): TaskResult<KYC> {
            return kycApi.createOrUpdateKYCRecord(
                body = CreateOrUpdateKYCRequestBody(
                    documentType = documentType,
                    documentId = documentId,
                    documentUri = documentUri,
                    nameOnDocument = nameOnDocument,
                    dobOnDocument = dobOnDocument,
                )
            )
        }

        override suspend fun getKYCForUser(
            userId: String,
        ): TaskResult<KYC> {
            return kycApi.getKYCForUser(
                userId = userId
            )
        }
    }

    /**
     * Two createOrder overloads exist: one assembles a CreateOrderDTO from gateway, cart and
     * notes, the other sends a caller-built CreateOrderRequestBody, so OrderApi has to offer
     * createOrder for both argument types.
     */
    class OrderApiHelperImpl @Inject constructor(
        private val orderApi: PaymentsApis.OrderApi,
    ) : PaymentsApiHelpers.OrderApiHelper {
        /**
         * notes may be null and is forwarded as null, not as an empty map.
         */
        override suspend fun createOrder(
            gateway: PaymentGateway,
            cartId: String,
            notes: Map<String, String>?,
        ): TaskResult<Order> {
            return orderApi.createOrder(
                CreateOrderDTO(
                    gateway = gateway,
                    cartId = cartId,
                    notes = notes,
                )
            )
        }

        override suspend fun createOrder(
            body: CreateOrderRequestBody,
        ): TaskResult<Order> {
            return orderApi.createOrder(body)
        }

        override suspend fun getOrderById(
            orderId: String,
        ): TaskResult<Order> {
            return orderApi.getOrderById(
                orderId = orderId
            )
        }

        /**
         * Only the order id is sent; which gateway to sync with is not chosen here.
         */
        override suspend fun syncOrderStatusWithGateway(
            orderId: String,
        ): TaskResult<Order> {
            return orderApi.syncOrderStatusWithGateway(
                orderId = orderId
            )
        }
    }

    class PaymentApiHelperImpl @Inject constructor(
        private val paymentApi: PaymentsApis.PaymentApi,
    ) : PaymentsApiHelpers.PaymentApiHelper {
        override suspend fun createPayment(
            body: CreatePaymentRequestBody,
        ): TaskResult<Payment> {
            return paymentApi.createPayment(
                body = body
            )
        }

        override suspend fun getPaymentById(
            paymentId: String,
        ): TaskResult<Payment> {
            return paymentApi.getPaymentById(
                paymentId = paymentId
            )
        }

        /**
         * Served by the api's getPaymentsForAuthor, with the user id, cursor and page size passed
         * through unchanged.
         */
        override suspend fun getPaymentsForUser(
            userId: String,
            after: String?,
            pageSize: Int,
        ): TaskResult<List<Payment>> {
            return paymentApi.getPaymentsForAuthor(
                userId = userId,
                after = after,
                pageSize = pageSize
            )
        }
    }

    /**
     * Payout reads; results use the PayoutWithFundAccount type both for a single payout and for
     * the paged list.
     */
    class PayoutApiHelperImpl @Inject constructor(
        private val payoutApi: PaymentsApis.PayoutApi,
    ) : PaymentsApiHelpers.PayoutApiHelper {
        override suspend fun getPayoutById(
            payoutId: String,
        ): TaskResult<PayoutWithFundAccount> {
            return payoutApi.getPayoutById(
                payoutId = payoutId
            )
        }

        /**
         * Same cursor paging as payments: a null after and any pageSize go to the api as given.
         */
        override suspend fun getPayoutsForUser(
            userId: String,
            after: String?,
            pageSize: Int,
        ): TaskResult<List<PayoutWithFundAccount>> {
            return payoutApi.getPayoutsForUser(
                userId = userId,
                after = after,
                pageSize = pageSize
            )
        }
    }

    class RefundApiHelperImpl @Inject constructor(
        private val refundApi: PaymentsApis.RefundApi,
    ) : PaymentsApiHelpers.RefundApiHelper {
        /**
         * Both ids are required and forwarded; this helper offers no lookup by refund id alone.
         */
        override suspend fun getRefundByIdForBeneficiary(
            refundId: String,
            beneficiaryId: String,
        ): TaskResult<Refund> {
            return refundApi.getRefundByIdForBeneficiary(
                refundId = refundId,
                beneficiaryId = beneficiaryId
            )
        }
    }

    /**
     * Wallet operations; apart from debitWallet and rechargeAWallet, which build DTOs, every call
     * forwards its arguments by name to WalletApi.
     */
    class WalletApiHelperImpl @Inject constructor(
        private val walletApi: PaymentsApis.WalletApi,
    ) : PaymentsApiHelpers.WalletApiHelper {
        /**
         * Takes no user id, so which user gets the wallet is left to the api call itself.
         */
        override suspend fun createWalletForUser(): TaskResult<Wallet> {
            return walletApi.createWalletForUser()
        }

        /**
         * Builds a DebitWalletRequestDTO from loose fields and yields a String, while
         * debitFromWallet sends a caller-built DebitWalletRequestBody and yields a
         * WalletTransaction. The Int amount is not checked, so for example amount = 0 with null
         * notes is sent exactly that way.
         */
        override suspend fun debitWallet(
            walletId: String,
            amount: Int,
            currency: WalletCurrency,
            purpose: WalletTransactionPurpose,
            notes: Map<String, String>?,
        ): TaskResult<String> {
            return walletApi.debitWallet(
                walletId = walletId,
                dto = DebitWalletRequestDTO(
                    amount = amount,
                    currency = currency,
                    purpose = purpose,
                    notes = notes,
                )
            )
        }

        override suspend fun debitFromWallet(
            walletId: String,
            body: DebitWalletRequestBody,
        ): TaskResult<WalletTransaction> {
            return walletApi.debitFromWallet(
                walletId = walletId,
                body = body
            )
        }

        override suspend fun getWalletForUser(
            userId: String,
        ): TaskResult<Wallet> {
            return walletApi.getWalletForUser(
                userId = userId
            )
        }

        override suspend fun getWalletRechargePlans(): TaskResult<List<WalletRechargePlan>> {
            return walletApi.getWalletRechargePlans()
        }

        /**
         * Keyed by walletId despite the name and filtered by one currency per call, so listing
         * several currencies takes one paged call for each.
         */
        override suspend fun getWalletTransactionForUser(
            walletId: String,
            currency: WalletCurrency,
            after: String?,
            pageSize: Int,
        ): TaskResult<List<WalletTransaction>> {
            return walletApi.getWalletTransactionForUser(
                walletId = walletId,
                currency = currency,
                after = after,
                pageSize = pageSize
            )
        }

        /**
         * Returns minimum balances per currency; looking up a currency that is absent from the map
         * gives null, following the Kotlin Map get rules.
         */
        override suspend fun minimumBalanceRequirementForWithdraw(): TaskResult<Map<WalletCurrency, Int>> {
            return walletApi.minimumBalanceRequirementForWithdraw()
        }

        /**
         * Pairs a cartId with a planId in one WalletRechargeDTO; only a Boolean comes back, so the
         * new balance has to be read afterwards, for example with getWalletForUser.
         */
        override suspend fun rechargeAWallet(
            cartId: String,
            planId: String,
        ): TaskResult<Boolean> {
            return walletApi.rechargeAWallet(
                dto = WalletRechargeDTO(
                    cartId = cartId,
                    planId = planId,
                )
            )
        }

        /**
         * Sends a caller-built WalletRedeemRequestBody for the given wallet and returns the
         * WalletTransaction that the api reports.
         */
        override suspend fun withdrawWalletAmount(
            walletId: String,
            body: WalletRedeemRequestBody,
        ): TaskResult<WalletTransaction> {
            return walletApi.withdrawWalletAmount(
                walletId = walletId,
                body = body
            )
        }
    }
}
