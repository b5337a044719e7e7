/*
 * Lazily filters source, yielding in source order each element whose key from keySelector has not
 * been seen before; later duplicates are dropped.
 */
package unnamed

import kotlin.collections.AbstractIterator

class DistinctKeyIterator<T, K>(private val source: Iterator<T>, private val keySelector: (T) -> K) : AbstractIterator<T>() {
    private val seenKeys: HashSet<K> = HashSet<K>()
    override fun computeNext() {
        while (source.hasNext()) {
            val next = source.next()
            val key = keySelector(next)
            if (seenKeys.add(key)) {
                setNext(next)
                return
            }
        }
        done()
    }
}
