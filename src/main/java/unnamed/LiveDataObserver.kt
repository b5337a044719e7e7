/*
 * Adapts a lambda to LiveData's Observer interface by forwarding every delivered value unchanged
 * to block.
 */
package unnamed

import androidx.lifecycle.Observer

/**
 * Observer that hands every value of a LiveData to the given block; kind only tells the callers'
 * observers apart.
 */
class LiveDataObserver<T>(private val kind: Int, private val block: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        block(value)
    }
}
