package unnamed

import java.util.NoSuchElementException

/**
 * Iterator over exactly one value; removal is not supported.
 */
class SingleValueIterator<T>(private val value: T) : MutableIterator<T> {
    /**
     * Cleared by the first next(); a second call throws NoSuchElementException.
     */
    private var pending = true
    override fun hasNext(): Boolean = pending
    override fun next(): T {
        if (!pending) throw NoSuchElementException()
        pending = false
        return value
    }

    override fun remove() {
        throw UnsupportedOperationException()
    }
}
