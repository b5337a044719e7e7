/*
 * Wraps a value so getContentIfNotHandled yields it the first time only, then null, while
 * peekContent always returns it.
 */
package `in`.co.caltazo.caltazo.authentication

open class Once<out T>(private val content: T) {

    private var handled = false

    fun getContentIfNotHandled(): T? {
        return if (handled) null
        else content.also {
            handled = true
        }
    }

    fun peekContent(): T = content
}
