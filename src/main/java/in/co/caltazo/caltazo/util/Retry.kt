/*
 * Counts down a retry budget: each canRetry call spends one, and reset refills it.
 */
package `in`.co.caltazo.caltazo.util

data class Retry(val maxRetries: Int) {

    private var remainingRetries: Int = maxRetries

    fun canRetry(): Boolean {
        return remainingRetries-- > 0
    }

    fun reset() {
        remainingRetries = maxRetries
    }
}
