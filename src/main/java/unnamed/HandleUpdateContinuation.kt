@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.SingleProcessDataStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CompletableDeferred

/**
 * Continuation для `SingleProcessDataStore.handleUpdate`.
 *
 * @property owner Экземпляр SingleProcessDataStore для доступа к полям хранилища.
 */
internal class HandleUpdateContinuation(
    @JvmField val owner: SingleProcessDataStore<*>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * These fields hold handleUpdate's locals across suspension points, so they survive until it
     * is resumed.
     */
    @JvmField var value: Any? = null
    @JvmField var store: SingleProcessDataStore<*>? = null
    @JvmField var deferred: CompletableDeferred<Any?>? = null
    @JvmField var result: Any? = null
    @JvmField var stateBits: Int = 0

    /**
     * Сохраняет результат и возобновляет handleUpdate владельца хранилища.
     * @param result Результат возобновления.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this call as a resumption. handleUpdate then restores value, store
        // and deferred from these fields instead of using the null argument.
        stateBits = stateBits or java.lang.Integer.MIN_VALUE
        return SingleProcessDataStore.`_access$handleUpdate`(owner, null, this)
    }
}
