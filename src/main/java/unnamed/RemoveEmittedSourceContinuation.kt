/*
 * Detaches this emitted source by delegating to removeSource.
 */
package unnamed

import androidx.lifecycle.EmittedSource

fun EmittedSource.dispose() = removeSource()
