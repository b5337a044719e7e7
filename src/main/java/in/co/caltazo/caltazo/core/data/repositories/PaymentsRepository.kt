/*
 * Passes cart, order, payment, wallet, payout, fund-account, KYC and IFSC calls to eight remote
 * data sources and returns their TaskResult without changing it; the only work added here is
 * switching threads and, for some calls, building a request body. Suspend methods move onto
 * Dispatchers.IO with withContext. Flow methods are cold, so the data-source call runs again every
 * time the flow is collected, and flowOn runs that emit on Dispatchers.IO. Deferred methods start
 * the call at once in a new CoroutineScope on Dispatchers.IO, and the caller gets the result with
 * await. Several methods are aliases that call another member, so a change in behaviour belongs in
 * the target method.
 */
package `in`.co.caltazo.caltazo.core.data.repositories

import `in`.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource
import `in`.co.caltazo.caltazo.core.data.datasource.PaymentsDataSources
import `in`.co.caltazo.caltazo.core.data.enums.Currency
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.Cart
import `in`.co.caltazo.caltazo.core.data.models.payments.CartItem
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
import `in`.co.caltazo.caltazo.core.data.models.payments.Wallet
import `in`.co.caltazo.caltazo.core.data.models.payments.WalletRechargePlan
import `in`.co.caltazo.caltazo.core.data.models.payments.WalletRedeemRequestBody
import `in`.co.caltazo.caltazo.core.data.models.payments.WalletTransaction
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.KYCDocumentType
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.PaymentGateway
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.StandardCharge
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.StandardTax
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletCurrency
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletTransactionPurpose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Remote-only payments repository: carts, orders, payments, wallet, payouts, fund accounts, KYC and
 * IFSC lookups. Calls run on Dispatchers.IO and return the data source's TaskResult unchanged.
 */
@Singleton
class PaymentsRepository @Inject constructor(
    @RemoteDataSource val paymentDataSource: PaymentsDataSources.PaymentDataSource,
    @RemoteDataSource val orderDataSource: PaymentsDataSources.OrderDataSource,
    @RemoteDataSource val cartDataSource: PaymentsDataSources.CartDataSource,
    @RemoteDataSource val fundAccountDataSource: PaymentsDataSources.FundAccountDataSource,
    @RemoteDataSource val walletDataSource: PaymentsDataSources.WalletDataSource,
    @RemoteDataSource val payoutDataSource: PaymentsDataSources.PayoutDataSource,
    @RemoteDataSource val kycDataSource: PaymentsDataSources.KYCDataSource,
    @RemoteDataSource val ifscDataSource: PaymentsDataSources.IFSCDataSource,
) {

    // Cart

    suspend fun createACart(items: Map<String, CartItem>, currency: Currency): TaskResult<Cart> =
        withContext(Dispatchers.IO) { cartDataSource.createACart(items, currency) }

    /**
     * Flow version of createACart that emits one TaskResult per collection, so collecting it twice
     * sends two create requests for the same items.
     */
    fun createCart(items: Map<String, CartItem>, currency: Currency): Flow<TaskResult<Cart>> =
        flow { emit(cartDataSource.createACart(items, currency)) }.flowOn(Dispatchers.IO)

    suspend fun getCartById(cartId: String): TaskResult<Cart> =
        withContext(Dispatchers.IO) { cartDataSource.getCartById(cartId) }

    /**
     * Emits the updated cart, or null when the coupon could not be applied.
     */
    fun applyCoupon(cartId: String, couponCode: String): Flow<Cart?> =
        flow { emit(cartDataSource.applyCouponToCart(cartId, couponCode).data) }.flowOn(Dispatchers.IO)

    /**
     * Emits the cart without its coupon, or null when the coupon could not be removed.
     */
    fun removeCouponFromCart(cartId: String): Flow<Cart?> =
        flow { emit(cartDataSource.removeCouponFromCart(cartId).data) }.flowOn(Dispatchers.IO)

    // Order

    suspend fun createOrder(
        gateway: PaymentGateway,
        cartId: String,
        taxes: List<StandardTax>?,
        charges: List<StandardCharge>?,
        params: Map<String, String>?
    ): TaskResult<Order> = withContext(Dispatchers.IO) {
        // Taxes, charges and params go into one CreateOrderRequestBody in the order gateway,
        // cartId, taxes, charges, params; null lists and maps stay null and are not replaced by
        // empty ones.
        orderDataSource.createOrder(CreateOrderRequestBody(gateway, cartId, taxes, charges, params))
    }

    /**
     * This overload sends only the gateway, the cart id and the notes, through a different
     * data-source call, with no taxes or charges; every collection creates the order again.
     */
    fun createOrder(
        paymentGateway: PaymentGateway,
        cartId: String,
        notes: Map<String, String>?
    ): Flow<TaskResult<Order>> =
        flow { emit(orderDataSource.createOrder(paymentGateway, cartId, notes)) }.flowOn(Dispatchers.IO)

    suspend fun getOrderById(orderId: String): TaskResult<Order> =
        withContext(Dispatchers.IO) { orderDataSource.getOrderById(orderId) }

    /**
     * Each collection asks the data source for a fresh sync of the order's status with the gateway
     * and emits the resulting order.
     */
    fun syncOrderWithGateway(orderId: String): Flow<TaskResult<Order>> =
        flow { emit(orderDataSource.syncOrderStatusWithGateway(orderId)) }.flowOn(Dispatchers.IO)

    // Payment

    suspend fun createSuccessPayment(
        orderId: String,
        paymentGateway: PaymentGateway,
        gatewayOrderId: String?,
        gatewayPaymentId: String,
        signature: String,
        notes: Map<String, String>?
    ): TaskResult<Payment> = withContext(Dispatchers.IO) {
        // In a success body the gateway payment id and the signature are required, while
        // gatewayOrderId may be null.
        paymentDataSource.createPayment(
            CreatePaymentRequestBody(
                success = true,
                orderId = orderId,
                paymentGateway = paymentGateway,
                gatewayOrderId = gatewayOrderId,
                gatewayPaymentId = gatewayPaymentId,
                signature = signature,
                notes = notes,
            )
        )
    }

    /**
     * Uses the same createPayment call as createSuccessPayment; the body differs only in
     * success=false and a null gateway order id, payment id and signature, so one request type
     * covers both outcomes.
     */
    suspend fun createFailurePayment(
        orderId: String,
        paymentGateway: PaymentGateway,
        notes: Map<String, String>?
    ): TaskResult<Payment> = withContext(Dispatchers.IO) {
        paymentDataSource.createPayment(
            CreatePaymentRequestBody(
                success = false,
                orderId = orderId,
                paymentGateway = paymentGateway,
                gatewayOrderId = null,
                gatewayPaymentId = null,
                signature = null,
                notes = notes,
            )
        )
    }

    suspend fun getPaymentsForUser(userId: String, after: String?, pageSize: Int): TaskResult<List<Payment>> =
        withContext(Dispatchers.IO) { paymentDataSource.getPaymentsForUser(userId, after, pageSize) }

    /**
     * Alias of getPaymentsForUser with the same arguments; it needs no dispatcher switch because
     * the target already moves to Dispatchers.IO.
     */
    suspend fun getPaymentForUser(userId: String, after: String?, pageSize: Int): TaskResult<List<Payment>> =
        getPaymentsForUser(userId, after, pageSize)

    // Wallet

    suspend fun getWalletForUser(userId: String): TaskResult<Wallet> =
        withContext(Dispatchers.IO) { walletDataSource.getWalletForUser(userId) }

    /**
     * Alias of getWalletForUser; it and getWallet return the same result for the same userId.
     */
    suspend fun getWalletByUserId(userId: String): TaskResult<Wallet> = getWalletForUser(userId)

    suspend fun getWallet(userId: String): TaskResult<Wallet> = getWalletForUser(userId)

    /**
     * The request starts at once on a new CoroutineScope instead of the caller's, so cancelling
     * the caller does not cancel it; the result waits in the Deferred until awaited, and a failure
     * in the data-source call is rethrown by await.
     */
    fun getWalletRechargePlans(): Deferred<TaskResult<List<WalletRechargePlan>>> =
        CoroutineScope(Dispatchers.IO).async { walletDataSource.getWalletRechargePlans() }

    /**
     * Launched the same way as getWalletRechargePlans; the Boolean is the data source's
     * rechargeAWallet answer for this cart and plan.
     */
    fun rechargeWalletAndUpdateTransaction(cartId: String, planId: String): Deferred<TaskResult<Boolean>> =
        CoroutineScope(Dispatchers.IO).async { walletDataSource.rechargeAWallet(cartId, planId) }

    /**
     * Sends amount, currency, purpose and notes as separate arguments and returns the data
     * source's String result, not a WalletTransaction.
     */
    suspend fun debitWallet(
        walletId: String,
        amount: Int,
        currency: WalletCurrency,
        purpose: WalletTransactionPurpose,
        notes: Map<String, String>?
    ): TaskResult<String> = withContext(Dispatchers.IO) {
        walletDataSource.debitWallet(walletId, amount, currency, purpose, notes)
    }

    /**
     * Debit that takes a whole body and returns the created WalletTransaction; it calls a
     * different data-source method from debitWallet.
     */
    suspend fun debitFromWallet(walletId: String, body: DebitWalletRequestBody): TaskResult<WalletTransaction> =
        withContext(Dispatchers.IO) { walletDataSource.debitFromWallet(walletId, body) }

    /**
     * type is not sent: transactions are listed per wallet and currency.
     */
    suspend fun getWalletTransactions(
        walletId: String,
        currency: WalletCurrency,
        type: String,
        after: String?,
        pageSize: Int
    ): TaskResult<List<WalletTransaction>> = withContext(Dispatchers.IO) {
        walletDataSource.getWalletTransactionForUser(walletId, currency, after, pageSize)
    }

    /**
     * The map gives each WalletCurrency an Int minimum balance needed before a withdrawal, as
     * reported by minimumBalanceRequirementForWithdraw.
     */
    suspend fun getMinimumBalanceRequirementForCurrency(): TaskResult<Map<WalletCurrency, Int>> =
        withContext(Dispatchers.IO) { walletDataSource.minimumBalanceRequirementForWithdraw() }

    /**
     * A redeem goes to the data source's withdraw call, with the body passed as given.
     */
    suspend fun redeemWalletAmount(walletId: String, body: WalletRedeemRequestBody): TaskResult<WalletTransaction> =
        withContext(Dispatchers.IO) { walletDataSource.withdrawWalletAmount(walletId, body) }

    // Payouts

    suspend fun getUserPayouts(userId: String, after: String?, pageSize: Int): TaskResult<List<PayoutWithFundAccount>> =
        withContext(Dispatchers.IO) { payoutDataSource.getPayoutsForUser(userId, after, pageSize) }

    // Fund accounts

    suspend fun getFundAccountsForUser(userId: String): TaskResult<List<FundAccount>> =
        withContext(Dispatchers.IO) { fundAccountDataSource.getFundAccountForUser(userId) }

    /**
     * Parameters are renamed on the way to the data source: name becomes accountHolderName,
     * addressProofUrl becomes documentProofUri and bankId becomes bankCode. Named arguments keep
     * this mapping right even though the two parameter orders differ.
     */
    suspend fun addBankAccountForPayouts(
        accountNumber: String,
        ifsc: String,
        name: String,
        addressProofUrl: String,
        bankName: String,
        bankId: String,
    ): TaskResult<FundAccount> = withContext(Dispatchers.IO) {
        fundAccountDataSource.addABankFundAccount(
            accountHolderName = name,
            accountNumber = accountNumber,
            ifsc = ifsc,
            documentProofUri = addressProofUrl,
            bankCode = bankId,
            bankName = bankName,
        )
    }

    /**
     * Uses the same field mapping as addBankAccountForPayouts, but wraps it in a
     * CreateOrEditFundAccountRequestBody together with the fund account id, and returns only a
     * Boolean instead of the updated FundAccount.
     */
    suspend fun updateFundAccount(
        fundAccountId: String,
        accountNumber: String,
        ifsc: String,
        name: String,
        addressProofUrl: String,
        bankName: String,
        bankId: String,
    ): TaskResult<Boolean> = withContext(Dispatchers.IO) {
        fundAccountDataSource.updateFundAccount(
            fundAccountId,
            CreateOrEditFundAccountRequestBody(
                accountHolderName = name,
                accountNumber = accountNumber,
                ifsc = ifsc,
                documentProofUri = addressProofUrl,
                bankCode = bankId,
                bankName = bankName,
            )
        )
    }

    /**
     * Launched like getWalletRechargePlans, so the delete starts at once on a new IO scope whether
     * or not the Deferred is ever awaited.
     */
    fun deleteFundAccount(fundAccountId: String): Deferred<TaskResult<Boolean>> =
        CoroutineScope(Dispatchers.IO).async { fundAccountDataSource.deleteAFundAccount(fundAccountId) }

    /**
     * The IFSC code is passed exactly as given, with no trimming or change of case.
     */
    suspend fun getIfscDetails(ifsc: String): TaskResult<IFSC> =
        withContext(Dispatchers.IO) { ifscDataSource.getIFSCDetails(ifsc) }

    // KYC

    suspend fun getKYCForUser(userId: String): TaskResult<KYC> =
        withContext(Dispatchers.IO) { kycDataSource.getKYCForUser(userId) }

    /**
     * dobOnDocument is a Long passed through as given, and the data source decides whether to
     * create or update the record.
     */
    suspend fun createOrUpdateKYCRecord(
        documentType: KYCDocumentType,
        documentId: String,
        documentUri: String,
        nameOnDocument: String,
        dobOnDocument: Long
    ): TaskResult<KYC> = withContext(Dispatchers.IO) {
        kycDataSource.createOrUpdateKYCRecord(documentType, documentId, documentUri, nameOnDocument, dobOnDocument)
    }
}
