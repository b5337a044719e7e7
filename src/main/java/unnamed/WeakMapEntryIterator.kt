/*
 * Iterates the live entries of a weak entry store's parallel key and value arrays and maps each
 * pair through the supplied transform. Construction and every next call advance index to the next
 * live slot, so hasNext only compares index with the size. Remove is not supported.
 */
package unnamed

import java.util.NoSuchElementException
import kotlinx.coroutines.debug.internal.noImpl

internal class WeakMapEntryIterator<out T>(
    private val weakMap: WeakEntryStore,
    private val transform: (Any, Any) -> T
) : MutableIterator<T> {
    private var index = -1
    private lateinit var currentKey: Any
    private lateinit var currentValue: Any

    init {
        advance()
    }

    // Moves to the next slot whose key is still reachable and whose value is present
    private fun advance() {
        while (true) {
            ++index
            if (index >= weakMap.size) return
            val keyRef = weakMap.keys.get(index)
            val key = keyRef?.get() ?: continue
            currentKey = key
            val value = weakMap.values.get(index)
            // A held value is unwrapped, and a null value skips the slot.
            currentValue = when(value) {
                null -> continue
                is ValueHolder<*> -> value.value
                else -> value
            } ?: continue
            return
        }
    }

    override fun hasNext(): Boolean = index < weakMap.size

    override fun next(): T {
        if (index >= weakMap.size) throw NoSuchElementException()
        val result = transform(currentKey, currentValue)
        advance()
        return result
    }

    override fun remove() {
        noImpl()
    }
}
