/*
 * Wraps a flow collector so that any failure thrown downstream is stored in a shared reference and
 * then rethrown unchanged.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class ExceptionRecordingCollector(
	private val downstream: FlowCollector<Any?>,
	private val errorRef: Ref.ObjectRef<Throwable?>
) : FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
	    try {
	      downstream.emit(value)
	    } catch (e: Throwable) {
	      errorRef.element = e
	      throw e
	    }
	}
}
