/*
 * Removes an emitted LiveData source from inside a suspend function.
 */
package unnamed

import androidx.lifecycle.EmittedSource

object RemoveEmittedSourceCoroutine {
    suspend fun remove(source: EmittedSource) {
        source.removeSource()
    }
}
