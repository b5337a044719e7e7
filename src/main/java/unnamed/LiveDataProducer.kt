/*
 * Turns a LiveData into a callback flow: each collector registers its own main-thread observer
 * that forwards values into the channel, and removes it when collection ends.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Creates a [Flow] from the given [LiveData].
 */
public fun <T> LiveData<T>.asFlow() = callbackFlow<T> {
    val observer = Observer<T> {value ->
        trySend(value)
    }
    withContext(Dispatchers.Main.immediate) {
        observeForever(observer)
    }
    awaitClose {
        // The close block cannot suspend, so the observer's removal is launched on the main thread
        // instead.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            removeObserver(observer)
        }
    }
}
