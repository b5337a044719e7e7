/*
 * Completion handler that gives the finishing cause (null on normal completion) to cancelConsumed,
 * so the channel is cancelled once consumption stops.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed

class CancelConsumedHandler(val channel: ReceiveChannel<*>, val kind: Int) : Function1<Throwable?, Unit> {
   override fun invoke(cause: Throwable?) {
      channel.cancelConsumed(cause);
   }
}
