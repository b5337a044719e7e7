/*
 * Wraps an array iterator as a MutableIterator whose remove always throws
 * UnsupportedOperationException.
 */
package unnamed

class ReadOnlyArrayIterator<T>(array: Array<T>) : MutableIterator<T> {

  private val iterator = array.iterator()

  override fun hasNext(): Boolean {
    return iterator.hasNext()
  }

  override fun next(): T {
    return iterator.next()
  }

  override fun remove() {
    throw UnsupportedOperationException()
  }
}
