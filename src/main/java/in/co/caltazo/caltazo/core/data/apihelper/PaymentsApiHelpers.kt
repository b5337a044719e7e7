/*
 * Groups the payments API contracts as nested interfaces, one per area, all declared inside
 * PaymentsApiHelpers. Every method is a suspend call answering a TaskResult, so callers run it in
 * a coroutine and check success or failure themselves. The areas meet through ids: a cartId made
 * through CartApiHelper is what OrderApiHelper.createOrder and WalletApiHelper.rechargeAWallet
 * take, and a walletId is what the wallet debit, transaction and withdraw calls take.
 */
package `in`.co.caltazo.caltazo.core.data.apihelper

import `in`.co.caltazo.caltazo.core.data.enums.Currency
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.BrandCoupon
import `in`.co.caltazo.caltazo.core.data.models.payments.Cart
import `in`.co.caltazo.caltazo.core.data.models.payments.CartItem
import `in`.co.caltazo.caltazo.core.data.models.payments.Coupon
import `in`.co.caltazo.caltazo.core.data.models.payments.CreateOrEditFundAccountRequestBody
import `in`.co.caltazo.caltazo.core.data.models.payments.CreateOrderRequestBody
import `in`.co.caltazo.caltazo.core.data.models.payments.CreatePaymentRequestBody
import `in`.co.caltazo.caltazo.core.data.models.payments.DebitWalletRequestBody
import `in`.co.caltazo.caltazo.core.data.models.payments.FundAccount
import `in`.co.caltazo.caltazo.core.data.models.payments.IFSC
import `in`.co.caltazo.caltazo.core.data.models.payments.KYC
import `in`.co.caltazo.caltazo.core.data.models.payments.Order
import `in`.co.caltazo.caltazo.core.data.models.payments.Payment
import `in`.co.caltazo.caltazo.core.data.models.payments.PayoutWithFundAccount
import `in`.co.caltazo.caltazo.core.data.models.payments.Refund
import `in`.co.caltazo.caltazo.core.data.models.payments.UserBrandCoupon
import `in`.co.caltazo.caltazo.core.data.models.payments.Wallet
import `in`.co.caltazo.caltazo.core.data.models.payments.WalletRechargePlan
import `in`.co.caltazo.caltazo.core.data.models.payments.WalletRedeemRequestBody
import `in`.co.caltazo.caltazo.core.data.models.payments.WalletTransaction
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.KYCDocumentType
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.PaymentGateway
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletCurrency
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletTransactionPurpose

/**
 * One helper contract per payments API, each implemented in PaymentsApiHelpersImpl.
 */
interface PaymentsApiHelpers {

    /**
     * getCouponsForUser pages with an after cursor and pageSize, and brandId is nullable so the
     * call can be made without one.
     */
    interface BrandCouponApiHelper {
        suspend fun countBrandCouponsForUser(userId: String): TaskResult<Long>
        suspend fun getCouponById(couponId: String, withBrand: Boolean): TaskResult<BrandCoupon>
        suspend fun getCouponsForUser(
            userId: String,
            brandId: String?,
            after: String?,
            pageSize: Int,
        ): TaskResult<List<UserBrandCoupon>>
    }

    /**
     * Every cart edit answers the updated Cart, except clearCart, which answers only a Boolean; to
     * see a cart after clearing it, a caller must fetch it again with getCartById.
     */
    interface CartApiHelper {
        suspend fun addAnItemToCart(cartId: String, item: CartItem): TaskResult<Cart>
        suspend fun applyCouponToCart(cartId: String, couponId: String): TaskResult<Cart>
        suspend fun clearCart(cartId: String): TaskResult<Boolean>
        /**
         * items maps a String key to each CartItem, and currency is given once for the whole cart.
         */
        suspend fun createACart(items: Map<String, CartItem>, currency: Currency): TaskResult<Cart>
        suspend fun getCartById(cartId: String): TaskResult<Cart>
        /**
         * itemId and numQuantity are plain values with no range declared in this contract.
         */
        suspend fun modifyItemQuantityInCart(cartId: String, itemId: String, numQuantity: Int): TaskResult<Cart>
        suspend fun removeAnItemFromCart(cartId: String, itemId: String): TaskResult<Cart>
        suspend fun removeCouponFromCart(cartId: String): TaskResult<Cart>
    }

    /**
     * A coupon can be fetched by its id or by its code; getActiveCoupons takes no arguments.
     */
    interface CouponApiHelper {
        suspend fun getActiveCoupons(): TaskResult<List<Coupon>>
        suspend fun getCouponByCode(couponCode: String): TaskResult<Coupon>
        suspend fun getCouponById(couponId: String): TaskResult<Coupon>
    }

    /**
     * Declares no methods, so it gives implementers nothing to provide and callers nothing to
     * call.
     */
    interface CustomerApiHelper

    /**
     * Adding answers the created FundAccount, while updateFundAccount takes a
     * CreateOrEditFundAccountRequestBody and answers only a Boolean.
     */
    interface FundAccountApiHelper {
        suspend fun addABankFundAccount(
            accountHolderName: String,
            accountNumber: String,
            ifsc: String,
            documentProofUri: String,
            bankCode: String,
            bankName: String
        ): TaskResult<FundAccount>

        suspend fun deleteAFundAccount(fundAccountId: String): TaskResult<Boolean>
        /**
         * Answers a List, so a success can hold zero, one or several fund accounts.
         */
        suspend fun getFundAccountForUser(userId: String): TaskResult<List<FundAccount>>
        suspend fun updateFundAccount(
            fundAccountId: String,
            body: CreateOrEditFundAccountRequestBody,
        ): TaskResult<Boolean>
    }

    /**
     * Looks up one IFSC code and answers its IFSC details.
     */
    interface IFSCApiHelper {
        suspend fun getIFSCDetails(ifsc: String): TaskResult<IFSC>
    }

    /**
     * One call serves both creating and updating a KYC record, with the same arguments either way.
     */
    interface KYCApiHelper {
        suspend fun createOrUpdateKYCRecord(
            documentType: KYCDocumentType,
            documentId: String,
            documentUri: String,
            nameOnDocument: String,
            dobOnDocument: Long,
        ): TaskResult<KYC>

        suspend fun getKYCForUser(userId: String): TaskResult<KYC>
    }

    /**
     * createOrder has two overloads: this one builds the order from a gateway, a cartId and
     * optional notes, and the other takes a ready CreateOrderRequestBody.
     */
    interface OrderApiHelper {
        suspend fun createOrder(
            gateway: PaymentGateway,
            cartId: String,
            notes: Map<String, String>?,
        ): TaskResult<Order>

        suspend fun createOrder(body: CreateOrderRequestBody): TaskResult<Order>
        suspend fun getOrderById(orderId: String): TaskResult<Order>
        /**
         * Answers the Order again, so the caller gets its state after the sync.
         */
        suspend fun syncOrderStatusWithGateway(orderId: String): TaskResult<Order>
    }

    /**
     * getPaymentsForUser pages like the other list calls here, with a nullable after cursor and a
     * pageSize.
     */
    interface PaymentApiHelper {
        suspend fun createPayment(body: CreatePaymentRequestBody): TaskResult<Payment>
        suspend fun getPaymentById(paymentId: String): TaskResult<Payment>
        suspend fun getPaymentsForUser(userId: String, after: String?, pageSize: Int): TaskResult<List<Payment>>
    }

    /**
     * Payouts come back paired with their fund account, both singly and as a page per user.
     */
    interface PayoutApiHelper {
        suspend fun getPayoutById(payoutId: String): TaskResult<PayoutWithFundAccount>
        suspend fun getPayoutsForUser(
            userId: String,
            after: String?,
            pageSize: Int,
        ): TaskResult<List<PayoutWithFundAccount>>
    }

    /**
     * A refund is read only with a beneficiaryId beside its refundId, so a caller needs both.
     */
    interface RefundApiHelper {
        suspend fun getRefundByIdForBeneficiary(refundId: String, beneficiaryId: String): TaskResult<Refund>
    }

    /**
     * There are two debit calls: debitWallet takes loose fields and answers a String, and
     * debitFromWallet takes a DebitWalletRequestBody and answers the WalletTransaction. Wallet
     * amounts are Int, while cart Amount values are Double.
     */
    interface WalletApiHelper {
        suspend fun createWalletForUser(): TaskResult<Wallet>
        suspend fun debitWallet(
            walletId: String,
            amount: Int,
            currency: WalletCurrency,
            purpose: WalletTransactionPurpose,
            notes: Map<String, String>?,
        ): TaskResult<String>

        suspend fun debitFromWallet(walletId: String, body: DebitWalletRequestBody): TaskResult<WalletTransaction>
        suspend fun getWalletForUser(userId: String): TaskResult<Wallet>
        suspend fun getWalletRechargePlans(): TaskResult<List<WalletRechargePlan>>
        suspend fun getWalletTransactionForUser(
            walletId: String,
            currency: WalletCurrency,
            after: String?,
            pageSize: Int,
        ): TaskResult<List<WalletTransaction>>

        /**
         * Answers a minimum per WalletCurrency. A currency with no entry in the map has no minimum
         * listed, so a caller must decide how to treat it before calling withdrawWalletAmount.
         */
        suspend fun minimumBalanceRequirementForWithdraw(): TaskResult<Map<WalletCurrency, Int>>
        /**
         * Takes a cartId and a planId and answers only a Boolean, so the new balance must be read
         * again through getWalletForUser.
         */
        suspend fun rechargeAWallet(cartId: String, planId: String): TaskResult<Boolean>
        suspend fun withdrawWalletAmount(walletId: String, body: WalletRedeemRequestBody): TaskResult<WalletTransaction>
    }
}
