/*
 * Holds the suspension state of a SingleProcessDataStore suspend call: the resume result, a state
 * label and two saved values. On resume it records the result, flags the label and re-enters by
 * passing itself to store.f. The suppressions let it name members of the library that are not
 * otherwise visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.SingleProcessDataStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StoreContinuation(
    @JvmField val store: SingleProcessDataStore<*>,
    uCont: Continuation<Any?>
) : ContinuationImpl(uCont) {
    @JvmField var savedFirst: Any? = null
    @JvmField var savedSecond: Any? = null
    @JvmField var result: Result<Any?>? = null
    @JvmField var state: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption for the store's state machine
        this.state = this.state or Int.MIN_VALUE
        return store.f(this)
    }
}
