/*
 * Attaches observer to data without a lifecycle owner; it stays active until removeObserver is
 * called.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope

suspend fun <T> CoroutineScope.ObserveForeverBlock(
    data: LiveData<T>,
    observer: Observer<T>
) {
    data.observeForever(observer)
}
