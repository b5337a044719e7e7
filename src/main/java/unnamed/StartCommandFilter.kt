/*
 * Predicate that is true for every sharing command except START.
 */
package unnamed

import kotlinx.coroutines.flow.SharingCommand

class StartCommandFilter : suspend (SharingCommand) -> Boolean {
    override suspend fun invoke(it: SharingCommand) = it != SharingCommand.START
}
