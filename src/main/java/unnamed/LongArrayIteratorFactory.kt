/*
 * Builds an iterator over the wrapped LongArray: kind 0 yields signed Long values, and any other
 * kind reads the same bits as ULong.
 */
package unnamed

@OptIn(ExperimentalUnsignedTypes::class)
class LongArrayIteratorFactory(private val array: LongArray, private val kind: Int) :
    () -> Iterator<*> {
    override fun invoke(): Iterator<*> {
        when (kind) {
            0 -> {
                return array.iterator()
            }

            else -> {
                return array.asULongArray().iterator()
            }
        }


    }
}
