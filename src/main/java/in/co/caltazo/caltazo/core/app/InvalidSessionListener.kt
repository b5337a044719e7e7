package `in`.co.caltazo.caltazo.core.app

/**
 * Listener defining function which gets called if user's session is found to be invalid
 */
interface InvalidSessionListener {
    /**
     * Called when the user's session is found to be invalid.
     */
    fun onInvalidSession()
}
