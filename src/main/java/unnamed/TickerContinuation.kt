/*
 * Sends Unit into channel with a fixed delay in milliseconds and no initial delay, calling the
 * library-internal fixedDelayTicker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.fixedDelayTicker

suspend fun tickerLoop(delay: Long, channel: SendChannel<Unit>) = fixedDelayTicker(delay, 0, channel)
