/*
 * Exception carrying an optional message, which defaults to null.
 */
package `in`.co.caltazo.caltazo.exceptions

class UserIsAGuestException(override var message: String? = null) : Exception(message)
