/*
 * Reasons for a wallet transaction; the payout_ entries name payouts that failed, were reversed or
 * were rejected.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments.enums

import androidx.annotation.Keep

@Keep
enum class WalletTransactionPurpose {
    bonus, signup_bonus, recharge, referral_bonus, campaign_participation, campaign_sponsorship, wallet_redeem, miscellaneous,
    payout_failed, payout_reversed, payout_rejected
}
