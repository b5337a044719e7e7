/*
 * Collects the given flow into this sending collector, which sends each emitted value on to its
 * channel.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.SendingCollector

@OptIn(InternalCoroutinesApi::class)
private val FlowSendingLambda: suspend SendingCollector<Any?>.(Flow<Any?>) -> Unit = { flow ->
    flow.collect(this)
}
