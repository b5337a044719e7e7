/*
 * A sealed class, so a when over Result covers InProgress, Success and Failure exhaustively; data
 * and exception may both be null.
 */
package `in`.co.caltazo.caltazo.core.data.models

/**
 * The state of one request as a LiveData hands it on: still running, done with its data, or
 * failed with the error.
 */
sealed class Result<out T> {
    object InProgress : Result<Nothing>()

    data class Success<out T>(val data: T?) : Result<T>()

    data class Failure(val exception: Exception?) : Result<Nothing>()
}
