/*
 * Supplies an iterator over the given IntArray, yielding elements as signed Int when i is 0 and as
 * UInt for any other i.
 */
package unnamed

@OptIn(ExperimentalUnsignedTypes::class)
class IntArrayIteratorLambda(private val array: IntArray, private val i: Int) :
    Function0<Iterator<*>> {
    override fun invoke(): Iterator<*> =
        when (i) {
            0 -> array.iterator()
            else -> {
                array.asUIntArray().iterator()
            }
        }
}
