/*
 * Detaches the stored observer from the stored LiveData when run is called.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class RemoveObserverAction<T>(
    private val data: LiveData<T>,
    private val observer: Observer<in T>
) {
    fun run() {
        data.removeObserver(observer)
    }
}
