/*
 * Declares the data contracts for payments, grouped as nested interfaces under one namespace:
 * orders, refunds, payments, wallets, payouts, fund accounts, coupons, carts, KYC and IFSC
 * lookups. Every method suspends and returns its result inside TaskResult rather than as a bare
 * value. The contracts are linked by string ids: a cart id feeds createOrder and rechargeAWallet,
 * a wallet id feeds the debit, transaction and withdraw calls, and a fund account id drives
 * updates and deletes. The list queries are paged by a nullable after value and a pageSize.
 */
package `in`.co.caltazo.caltazo.core.data.datasource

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
 * Holds no members of its own, so an implementation implements only the nested interface it
 * serves.
 */
interface PaymentsDataSources {
    interface OrderDataSource {
        /**
         * One of two createOrder overloads: this one takes the gateway, cart id and nullable notes
         * separately, and the other takes a prebuilt CreateOrderRequestBody.
         */
        suspend fun createOrder(
            gateway: PaymentGateway,
            cartId: String,
            notes: Map<String, String>?
        ): TaskResult<Order>

        suspend fun createOrder(body: CreateOrderRequestBody): TaskResult<Order>

        suspend fun getOrderById(orderId: String): TaskResult<Order>

        /**
         * Has the same signature as getOrderById, so the two differ only in what the
         * implementation does with the gateway.
         */
        suspend fun syncOrderStatusWithGateway(orderId: String): TaskResult<Order>
    }

    interface RefundDataSource {
        /**
         * Takes both a refund id and a beneficiary id, so a refund is fetched for a given
         * beneficiary rather than by its id alone.
         */
        suspend fun getRefundByIdForBeneficiary(
            refundId: String,
            beneficiaryId: String
        ): TaskResult<Refund>
    }

    interface PaymentDataSource {
        suspend fun createPayment(body: CreatePaymentRequestBody): TaskResult<Payment>
        suspend fun getPaymentById(paymentId: String): TaskResult<Payment>
        /**
         * Paged by a nullable after value and pageSize; the payout, wallet transaction and brand
         * coupon list queries use the same pair.
         */
        suspend fun getPaymentsForUser(
            userId: String,
            after: String?,
            pageSize: Int
        ): TaskResult<List<Payment>>
    }

    interface WalletDataSource {
        suspend fun getWalletForUser(userId: String): TaskResult<Wallet>
        suspend fun getWalletRechargePlans(): TaskResult<List<WalletRechargePlan>>
        /**
         * Links a cart to a plan id and reports only a Boolean, so a caller that needs the new
         * balance must fetch the wallet again.
         */
        suspend fun rechargeAWallet(cartId: String, planId: String): TaskResult<Boolean>
        /**
         * Takes no user id, unlike getWalletForUser, so the user the wallet is created for is not
         * passed by the caller.
         */
        suspend fun createWalletForUser(): TaskResult<Wallet>
        /**
         * The first of two debit forms: this one takes loose fields with an Int amount and returns
         * a String, while debitFromWallet takes a request body and returns the WalletTransaction.
         */
        suspend fun debitWallet(
            walletId: String,
            amount: Int,
            currency: WalletCurrency,
            purpose: WalletTransactionPurpose,
            notes: Map<String, String>?
        ): TaskResult<String>

        suspend fun debitFromWallet(walletId: String, body: DebitWalletRequestBody): TaskResult<WalletTransaction>

        /**
         * Transactions are listed per wallet and per currency, so covering several WalletCurrency
         * values takes one query for each.
         */
        suspend fun getWalletTransactionForUser(
            walletId: String,
            currency: WalletCurrency,
            after: String?,
            pageSize: Int
        ): TaskResult<List<WalletTransaction>>

        /**
         * Maps each WalletCurrency to an Int minimum, which a caller can compare with the wallet
         * balance before withdrawWalletAmount.
         */
        suspend fun minimumBalanceRequirementForWithdraw(): TaskResult<Map<WalletCurrency, Int>>
        suspend fun withdrawWalletAmount(
            walletId: String,
            body: WalletRedeemRequestBody
        ): TaskResult<WalletTransaction>
    }

    interface PayoutDataSource {
        suspend fun getPayoutsForUser(
            userId: String,
            after: String?,
            pageSize: Int
        ): TaskResult<List<PayoutWithFundAccount>>

        suspend fun getPayoutById(payoutId: String): TaskResult<PayoutWithFundAccount>
    }

    interface FundAccountDataSource {
        suspend fun getFundAccountForUser(userId: String): TaskResult<List<FundAccount>>
        /**
         * Creates a bank account from raw fields, including a document proof URI, whereas
         * updateFundAccount takes a CreateOrEditFundAccountRequestBody.
         */
        suspend fun addABankFundAccount(
            accountHolderName: String,
            accountNumber: String,
            ifsc: String,
            documentProofUri: String,
            bankCode: String,
            bankName: String
        ): TaskResult<FundAccount>

        suspend fun updateFundAccount(
            fundAccountId: String,
            body: CreateOrEditFundAccountRequestBody
        ): TaskResult<Boolean>

        /**
         * Reports success as a Boolean, not as the deleted account.
         */
        suspend fun deleteAFundAccount(fundAccountId: String): TaskResult<Boolean>
    }


    interface BrandCouponDataSource {
        /**
         * brandId is nullable, so the same call serves both brand-filtered and unfiltered coupon
         * lists.
         */
        suspend fun getCouponsForUser(
            userId: String,
            brandId: String?,
            after: String?,
            pageSize: Int
        ): TaskResult<List<UserBrandCoupon>>

        /**
         * Returns a Long count without paging, separate from the paged getCouponsForUser.
         */
        suspend fun countBrandCouponsForUser(userId: String): TaskResult<Long>
        /**
         * withBrand sets whether the brand is requested together with the coupon.
         */
        suspend fun getCouponById(couponId: String, withBrand: Boolean): TaskResult<BrandCoupon>
    }

    interface CartDataSource {
        /**
         * Items are keyed by String in a Map, so putting two items under one key keeps only one of
         * them; the cart has a single Currency.
         */
        suspend fun createACart(
            items: Map<String, CartItem>,
            currency: Currency
        ): TaskResult<Cart>

        suspend fun getCartById(cartId: String): TaskResult<Cart>
        suspend fun addAnItemToCart(cartId: String, item: CartItem): TaskResult<Cart>

        /**
         * Sets the item's quantity to numQuantity; it does not add to the current quantity.
         */
        suspend fun modifyItemQuantityInCart(
            cartId: String,
            itemId: String,
            numQuantity: Int
        ): TaskResult<Cart>

        suspend fun removeAnItemFromCart(cartId: String, itemId: String): TaskResult<Cart>
        suspend fun removeCouponFromCart(cartId: String): TaskResult<Cart>
        /**
         * Returns a Boolean, while the other cart changes return the updated Cart.
         */
        suspend fun clearCart(cartId: String): TaskResult<Boolean>
        suspend fun applyCouponToCart(cartId: String, couponId: String): TaskResult<Cart>
    }

    /**
     * Coupons here are looked up by code or by id, apart from the per-user coupons in
     * BrandCouponDataSource.
     */
    interface CouponDataSource {
        suspend fun getActiveCoupons(): TaskResult<List<Coupon>>
        suspend fun getCouponByCode(couponCode: String): TaskResult<Coupon>
        suspend fun getCouponById(couponId: String): TaskResult<Coupon>
    }

    interface KYCDataSource {
        suspend fun getKYCForUser(userId: String): TaskResult<KYC>
        /**
         * Creates or updates the record in one call; the date of birth is passed as a Long rather
         * than a date type.
         */
        suspend fun createOrUpdateKYCRecord(
            documentType: KYCDocumentType,
            documentId: String,
            documentUri: String,
            nameOnDocument: String,
            dobOnDocument: Long
        ): TaskResult<KYC>
    }

    /**
     * Declares no members.
     */
    interface CustomerDataSource

    interface IFSCDataSource {
        suspend fun getIFSCDetails(ifsc: String): TaskResult<IFSC>
    }
}
