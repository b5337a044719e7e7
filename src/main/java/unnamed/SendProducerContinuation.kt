/*
 * Suspends the producer until its channel closes, then runs block, or nothing if it is null.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<*>.sendProducer(block: (() -> Unit)?) = awaitClose(block ?: {})
