package unnamed

/**
 * Suspend lambda that returns its argument unchanged.
 */
object ValueEchoLambda {
    /**
     * Returns the same reference, null included, without copying or converting it.
     */
    suspend fun invoke(value: Any?): Any? = value
}
