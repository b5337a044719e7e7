/*
 * Four states a request can be in: not initiated, loading, success or error.
 */
package `in`.co.caltazo.caltazo.core.data.enums

enum class RequestState {
    NOT_INITIATED, SUCCESS, ERROR, LOADING
}
