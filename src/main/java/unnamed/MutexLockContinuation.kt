/*
 * Runs the action while holding the mutex, suspending until the lock is free and releasing it even
 * if the action throws.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutexLockContinuation<T>(
    private val mutex: Mutex,
    private val owner: Any?,
    private val action: () -> T,
) {
    suspend fun run(): T {
        return mutex.withLock(owner, action)
    }
}
