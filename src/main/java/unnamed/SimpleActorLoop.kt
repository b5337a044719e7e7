/*
 * Drains the actor's queue, consuming one message per pending count until the counter reaches
 * zero.
 */
package unnamed

import androidx.datastore.core.SimpleActor
import kotlinx.coroutines.ensureActive

suspend fun <T> SimpleActorLoop(actor: SimpleActor<T>) {
    check(actor.remainingMessages.get() > 0)
    do {
      // Throws cancellation if the actor's scope is no longer active.
      actor.scope.ensureActive()
      actor.consumeMessage(actor.messageQueue.receive())
    } while (actor.remainingMessages.decrementAndGet() != 0)
}
