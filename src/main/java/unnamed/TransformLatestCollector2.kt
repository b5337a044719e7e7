/*
 * Collects upstream values for a transform-latest flow. Each new value cancels the running
 * transform job and waits for it to finish, then starts a fresh transform in the shared scope. The
 * shared job reference holds only the newest transform.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest
import kotlinx.coroutines.flow.internal.ChildCancelledException

internal class TransformLatestCollector2(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val flow: ChannelFlowTransformLatest<Any?, Any?>,
    private val downstream: FlowCollector<Any?>
    ) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Cancel the previous transform and wait for it before starting a new one
        jobRef.element?.apply {
            cancel(ChildCancelledException())
            join()
        }
        // UNDISPATCHED runs the new transform in the caller's thread until its first suspension.
        jobRef.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            TransformLatestCollector(flow, downstream, value).run()
        }
    }
}
