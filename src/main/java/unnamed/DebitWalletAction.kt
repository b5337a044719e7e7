/*
 * Holds the arguments of one wallet debit and hands them to the repository's wallet data source
 * when debit runs, returning that call's result as is.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletCurrency
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletTransactionPurpose
import `in`.co.caltazo.caltazo.core.data.repositories.PaymentsRepository

class DebitWalletAction(
    @JvmField
    val repository: PaymentsRepository,
    @JvmField
    val userId: String,
    @JvmField
    val amount: Int,
    @JvmField
    val currency: WalletCurrency,
    @JvmField
    val type: WalletTransactionPurpose,
    @JvmField
    val extras: Map<*, *>,
) {

    suspend fun debit(): Any? {
        // extras is cast to a String-to-String map; its entries are not converted or checked here.
        return this.repository.walletDataSource.debitWallet(this.userId, this.amount, this.currency, this.type, this.extras as Map<String, String>?)
    }
}
