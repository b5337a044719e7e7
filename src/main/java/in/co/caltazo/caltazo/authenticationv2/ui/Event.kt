package `in`.co.caltazo.caltazo.authenticationv2.ui

/**
 * Wrapper for content that should be handled only once.
 */
open class Event<out T>(private val content: T) {

    private var consumed = false

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        // The first call returns the content and later calls return null; peekContent ignores this
        // flag.
        return if(consumed) {
            null
        } else {
            consumed = true
            content
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
