@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation для suspend-вызова `emit` у FlowEmitter.
 */
internal class EmitContinuation6(
    @JvmField val owner: FlowEmitter,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var stateBits: Int = 0

    /**
     * Сохраняет результат и возобновляет emit владельца.
     * @param result Результат возобновления.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks this call to emit as a resumption. emit then reads its saved
        // state and result from this continuation, so the null argument is not used.
        stateBits = stateBits or java.lang.Integer.MIN_VALUE
        return owner.emit(null, this)
    }
}
