/*
 * Adapts the payments API helpers to the PaymentsDataSources interfaces; the outer interface only
 * groups the implementations, and each nested class gets one helper through constructor injection.
 * Every override calls the helper method of the same name with its arguments in the same order and
 * returns that helper's TaskResult as is, so success values and failures reach the caller exactly
 * as the helper built them. No class keeps state besides its helper, and none caches, retries or
 * validates, so calls can be made in any order and no checking of ids, amounts or page sizes
 * happens at this layer.
 */
package `in`.co.caltazo.caltazo.core.data.datasource.remote

import `in`.co.caltazo.caltazo.core.data.apihelper.PaymentsApiHelpers
import `in`.co.caltazo.caltazo.core.data.datasource.PaymentsDataSources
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

import javax.inject.Inject

interface PaymentsRemoteDataSourcesImpl {
    class BrandCouponRemoteDataSourceImpl @Inject constructor(
        private val brandCouponApiHelper: PaymentsApiHelpers.BrandCouponApiHelper
    ) : PaymentsDataSources.BrandCouponDataSource {
        override suspend fun countBrandCouponsForUser(userId: String): TaskResult<Long> {
            return brandCouponApiHelper.countBrandCouponsForUser(userId)
        }

        /**
         * withBrand is passed through as given; whether brand data comes back inside the
         * BrandCoupon is up to the helper.
         */
        override suspend fun getCouponById(
            couponId: String,
            withBrand: Boolean
        ): TaskResult<BrandCoupon> {
            return brandCouponApiHelper.getCouponById(couponId, withBrand)
        }

        /**
         * brandId and after may both be null and are forwarded as null; pageSize gets no default
         * or bounds check here, so 0 or a negative value reaches the helper as given.
         */
        override suspend fun getCouponsForUser(
            userId: String,
            brandId: String?,
            after: String?,
            pageSize: Int
        ): TaskResult<List<UserBrandCoupon>> {
            return brandCouponApiHelper.getCouponsForUser(userId, brandId, after, pageSize)
        }

    }

    class CartRemoteDataSourceImpl @Inject constructor(
        private val cartApiHelper: PaymentsApiHelpers.CartApiHelper
    ) : PaymentsDataSources.CartDataSource {
        /**
         * Cart mutations return the Cart the helper produces and nothing here holds a cart, so
         * callers must take the updated state from the result.
         */
        override suspend fun addAnItemToCart(
            cartId: String,
            item: CartItem
        ): TaskResult<Cart> {
            return cartApiHelper.addAnItemToCart(cartId, item)
        }

        /**
         * cartId and couponId are both Strings, so swapping them at a call site would still
         * compile.
         */
        override suspend fun applyCouponToCart(
            cartId: String,
            couponId: String
        ): TaskResult<Cart> {
            return cartApiHelper.applyCouponToCart(cartId, couponId)
        }

        /**
         * Unlike the other cart calls, clearing yields only a Boolean, not the updated Cart.
         */
        override suspend fun clearCart(cartId: String): TaskResult<Boolean> {
            return cartApiHelper.clearCart(cartId)
        }

        /**
         * The items map itself is handed over along with currency; an empty map is forwarded like
         * any other.
         */
        override suspend fun createACart(
            items: Map<String, CartItem>,
            currency: Currency
        ): TaskResult<Cart> {
            return cartApiHelper.createACart(items, currency)
        }

        override suspend fun getCartById(cartId: String): TaskResult<Cart> {
            return cartApiHelper.getCartById(cartId)
        }

        /**
         * numQuantity is not range-checked here, so 0 or a negative count reaches the helper,
         * which decides what it means.
         */
        override suspend fun modifyItemQuantityInCart(
            cartId: String,
            itemId: String,
            numQuantity: Int
        ): TaskResult<Cart> {
            return cartApiHelper.modifyItemQuantityInCart(cartId, itemId, numQuantity)
        }

        override suspend fun removeAnItemFromCart(
            cartId: String,
            itemId: String
        ): TaskResult<Cart> {
            return cartApiHelper.removeAnItemFromCart(cartId, itemId)

        }

        /**
         * Takes no coupon id; the cart id alone selects what to remove.
         */
        override suspend fun removeCouponFromCart(cartId: String): TaskResult<Cart> {
            return cartApiHelper.removeCouponFromCart(cartId)

        }

    }

    class CouponRemoteDataSourceImpl @Inject constructor(
        private val couponApiHelper: PaymentsApiHelpers.CouponApiHelper
    ) : PaymentsDataSources.CouponDataSource {
        override suspend fun getActiveCoupons(): TaskResult<List<Coupon>> {
            return couponApiHelper.getActiveCoupons()
        }

        /**
         * Looks a coupon up by code rather than by id; the code string is not trimmed or
         * case-folded here.
         */
        override suspend fun getCouponByCode(couponCode: String): TaskResult<Coupon> {
            return couponApiHelper.getCouponByCode(couponCode)
        }

        override suspend fun getCouponById(couponId: String): TaskResult<Coupon> {
            return couponApiHelper.getCouponById(couponId)
        }

    }

    /**
     * Declares no members, so it compiles only while CustomerDataSource has no abstract member
     * left to implement; adding one to that interface requires an override here.
     */
    class CustomerRemoteDataSourceImpl @Inject constructor(
        private val customerApiHelper: PaymentsApiHelpers.CustomerApiHelper
    ) : PaymentsDataSources.CustomerDataSource

    /**
     * Despite the ApiHelperImpl suffix, this class implements FundAccountDataSource and wraps the
     * helper like its sibling data sources.
     */
    class FundAccountApiHelperImpl @Inject constructor(
        private val fundAccountApiHelper: PaymentsApiHelpers.FundAccountApiHelper
    ) : PaymentsDataSources.FundAccountDataSource {
        override suspend fun addABankFundAccount(
            accountHolderName: String,
            accountNumber: String,
            ifsc: String,
            documentProofUri: String,
            bankCode: String,
            bankName: String
        ): TaskResult<FundAccount> {
            // All six parameters are Strings forwarded by position, so any reordering here or in
            // the helper would still compile and send values into the wrong fields.
            return fundAccountApiHelper.addABankFundAccount(
                accountHolderName,
                accountNumber,
                ifsc,
                documentProofUri,
                bankCode,
                bankName
            )
        }

        override suspend fun deleteAFundAccount(fundAccountId: String): TaskResult<Boolean> {
            return fundAccountApiHelper.deleteAFundAccount(fundAccountId)
        }

        /**
         * The result is a List even though the method name is singular.
         */
        override suspend fun getFundAccountForUser(userId: String): TaskResult<List<FundAccount>> {
            return fundAccountApiHelper.getFundAccountForUser(userId)
        }

        /**
         * Edits go through a prebuilt request body and report only a Boolean, so the changed
         * account is not returned.
         */
        override suspend fun updateFundAccount(
            fundAccountId: String,
            body: CreateOrEditFundAccountRequestBody
        ): TaskResult<Boolean> {
            return fundAccountApiHelper.updateFundAccount(fundAccountId, body)
        }
    }

    class IFSCRemoteDataSourceImpl @Inject constructor(
        private val ifscApiHelper: PaymentsApiHelpers.IFSCApiHelper
    ) : PaymentsDataSources.IFSCDataSource {
        /**
         * The IFSC string is forwarded with no format check or case change.
         */
        override suspend fun getIFSCDetails(ifsc: String): TaskResult<IFSC> {
            return ifscApiHelper.getIFSCDetails(ifsc)
        }

    }

    class KYCRemoteDataSourceImpl @Inject constructor(
        private val kycApiHelper: PaymentsApiHelpers.KYCApiHelper
    ) : PaymentsDataSources.KYCDataSource {
        /**
         * The three String parameters after documentType must stay in the helper's order, since a
         * swap would compile. dobOnDocument is passed as a raw Long, in whatever unit the helper
         * expects.
         */
        override suspend fun createOrUpdateKYCRecord(
            documentType: KYCDocumentType,
            documentId: String,
            documentUri: String,
            nameOnDocument: String,
            dobOnDocument: Long
        ): TaskResult<KYC> {
            return kycApiHelper.createOrUpdateKYCRecord(
                documentType,
                documentId,
                documentUri,
                nameOnDocument,
                dobOnDocument
            )
        }

        /**
         * Reads KYC by user id, while the write above takes no user id, so which user a record is
         * stored for is settled by the helper.
         */
        override suspend fun getKYCForUser(userId: String): TaskResult<KYC> {
            return kycApiHelper.getKYCForUser(userId)
        }
    }

    class OrderRemoteDataSourceImpl @Inject constructor(
        private val orderApiHelper: PaymentsApiHelpers.OrderApiHelper
    ) : PaymentsDataSources.OrderDataSource {
        /**
         * One of two createOrder overloads; Kotlin picks this one for a gateway, cart id and
         * optional notes, and a null notes map is forwarded as null.
         */
        override suspend fun createOrder(
            gateway: PaymentGateway,
            cartId: String,
            notes: Map<String, String>?
        ): TaskResult<Order> {
            return orderApiHelper.createOrder(gateway, cartId, notes)
        }

        /**
         * Overload for a caller-built body; it reaches the helper's matching overload by parameter
         * type.
         */
        override suspend fun createOrder(body: CreateOrderRequestBody): TaskResult<Order> {
            return orderApiHelper.createOrder(body)
        }

        override suspend fun getOrderById(orderId: String): TaskResult<Order> {
            return orderApiHelper.getOrderById(orderId)
        }

        /**
         * Returns whatever Order the helper reports after syncing; nothing here compares it with
         * an earlier read.
         */
        override suspend fun syncOrderStatusWithGateway(orderId: String): TaskResult<Order> {
            return orderApiHelper.syncOrderStatusWithGateway(orderId)
        }
    }

    class PaymentRemoteDataSourceImpl @Inject constructor(
        private val paymentApiHelper: PaymentsApiHelpers.PaymentApiHelper
    ) : PaymentsDataSources.PaymentDataSource {
        override suspend fun createPayment(body: CreatePaymentRequestBody): TaskResult<Payment> {
            return paymentApiHelper.createPayment(body)
        }

        override suspend fun getPaymentById(paymentId: String): TaskResult<Payment> {
            return paymentApiHelper.getPaymentById(paymentId)
        }

        /**
         * after may be null and pageSize is not bounded here; both go to the helper as given.
         */
        override suspend fun getPaymentsForUser(
            userId: String,
            after: String?,
            pageSize: Int
        ): TaskResult<List<Payment>> {
            return paymentApiHelper.getPaymentsForUser(userId, after, pageSize)
        }
    }

    class PayoutRemoteDataSourceImpl @Inject constructor(
        private val payoutApiHelper: PaymentsApiHelpers.PayoutApiHelper
    ) : PaymentsDataSources.PayoutDataSource {
        /**
         * Each payout comes paired with its fund account as PayoutWithFundAccount.
         */
        override suspend fun getPayoutById(payoutId: String): TaskResult<PayoutWithFundAccount> {
            return payoutApiHelper.getPayoutById(payoutId)
        }

        override suspend fun getPayoutsForUser(
            userId: String,
            after: String?,
            pageSize: Int
        ): TaskResult<List<PayoutWithFundAccount>> {
            return payoutApiHelper.getPayoutsForUser(userId, after, pageSize)
        }

    }

    class RefundRemoteDataSourceImpl @Inject constructor(
        private val refundApiHelper: PaymentsApiHelpers.RefundApiHelper
    ) : PaymentsDataSources.RefundDataSource {
        /**
         * refundId comes first and beneficiaryId second; both are Strings, so a swap would
         * compile.
         */
        override suspend fun getRefundByIdForBeneficiary(
            refundId: String,
            beneficiaryId: String
        ): TaskResult<Refund> {
            return refundApiHelper.getRefundByIdForBeneficiary(refundId, beneficiaryId)
        }

    }

    class WalletRemoteDataSourceImpl @Inject constructor(
        private val walletApiHelper: PaymentsApiHelpers.WalletApiHelper
    ) : PaymentsDataSources.WalletDataSource {
        /**
         * No user id is passed, so the owner of the new wallet is settled by the helper.
         */
        override suspend fun createWalletForUser(): TaskResult<Wallet> {
            return walletApiHelper.createWalletForUser()
        }

        override suspend fun debitWallet(
            walletId: String,
            amount: Int,
            currency: WalletCurrency,
            purpose: WalletTransactionPurpose,
            notes: Map<String, String>?
        ): TaskResult<String> {
            // amount is an Int forwarded with no sign or range check, and the result is a String
            // rather than the WalletTransaction that debitFromWallet returns.
            return walletApiHelper.debitWallet(walletId, amount, currency, purpose, notes)
        }

        override suspend fun debitFromWallet(
            walletId: String,
            body: DebitWalletRequestBody
        ): TaskResult<WalletTransaction> {
            return walletApiHelper.debitFromWallet(walletId, body)
        }

        override suspend fun getWalletForUser(userId: String): TaskResult<Wallet> {
            return walletApiHelper.getWalletForUser(userId)
        }

        override suspend fun getWalletRechargePlans(): TaskResult<List<WalletRechargePlan>> {
            return walletApiHelper.getWalletRechargePlans()
        }

        /**
         * Despite the ForUser name, transactions are selected by walletId and currency; after may
         * be null and pageSize is unchecked.
         */
        override suspend fun getWalletTransactionForUser(
            walletId: String,
            currency: WalletCurrency,
            after: String?,
            pageSize: Int
        ): TaskResult<List<WalletTransaction>> {
            return walletApiHelper.getWalletTransactionForUser(walletId, currency, after, pageSize)
        }

        /**
         * The map gives one Int per WalletCurrency; a currency missing from it yields null on
         * lookup, so callers must handle that case.
         */
        override suspend fun minimumBalanceRequirementForWithdraw(): TaskResult<Map<WalletCurrency, Int>> {
            return walletApiHelper.minimumBalanceRequirementForWithdraw()
        }

        /**
         * Both arguments are Strings, cartId first and planId second, so a swap would compile.
         */
        override suspend fun rechargeAWallet(cartId: String, planId: String): TaskResult<Boolean> {
            return walletApiHelper.rechargeAWallet(cartId, planId)
        }

        /**
         * Withdrawal goes through a request body and yields the WalletTransaction the helper
         * returns.
         */
        override suspend fun withdrawWalletAmount(
            walletId: String,
            body: WalletRedeemRequestBody
        ): TaskResult<WalletTransaction> {
            return walletApiHelper.withdrawWalletAmount(walletId, body)
        }

    }
}
