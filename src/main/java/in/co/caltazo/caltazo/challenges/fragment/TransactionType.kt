/*
 * Supplies the phrase for support messages; UnknownTransaction's is "a payment".
 */
package `in`.co.caltazo.caltazo.challenges.fragment

/**
 * The payment a user asks support about.
 */
sealed class TransactionType(val description: String) {
    object UnknownTransaction : TransactionType("a payment")
}
