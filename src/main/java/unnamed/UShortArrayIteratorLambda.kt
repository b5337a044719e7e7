/*
 * Iterates a short array either as signed values or as unsigned ones.
 */
package unnamed

private class UShortArrayIteratorLambda(
    private val array: ShortArray, private val kind: Int
) : Function0<Iterator<*>> {

    override fun invoke(): Iterator<*> {
        return when (kind) {
            // With any kind other than 0, the same bits read as unsigned, so -1 yields 65535.
            0 -> array.iterator()
            else -> array.asUShortArray().iterator()
        }
    }
}
