/*
 * Runs a LiveData builder block in the given coroutine, then tells the runner it is done.
 */
package unnamed

import androidx.lifecycle.BlockRunner
import androidx.lifecycle.LiveDataScopeImpl
import kotlinx.coroutines.CoroutineScope

class LiveDataBuilderBlock<T>(
    private val runner: BlockRunner<T>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val liveDataScopeImpl = LiveDataScopeImpl(runner.liveData, scope.coroutineContext)
        runner.block(liveDataScopeImpl)
        // Reached only if the block returns normally; when it throws, onDone is skipped.
        runner.onDone()
    }
}
