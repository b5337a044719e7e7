/*
 * Deferred registration of a select timeout clause: invoking it adds onTimeout with the stored
 * delay and block to the builder's instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.selects.UnbiasedSelectBuilderImpl

internal class SelectOnTimeoutAction<R>(private val builder: UnbiasedSelectBuilderImpl<R>, private val timeMillis: Long, private val block: suspend () -> R) : Function0<Unit> {

    override fun invoke() {
        builder.instance.onTimeout(timeMillis, block)
    }
}
