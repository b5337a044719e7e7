/*
 * Holds the resumable state for a suspended deleteTokenForUser call on a PushTokenManager. Each
 * resume stores the result, flags the label and restarts that call with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package unnamed

import `in`.co.caltazo.caltazo.firebase.PushTokenManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DeleteTokenContinuation(
    val pushTokenManager: PushTokenManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var instance: PushTokenManager? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        val mask = Integer.MIN_VALUE
        // OR with Integer.MIN_VALUE sets only the sign bit, so a label of 1 becomes 0x80000001 and
        // the lower bits are kept.
        this.label = label or mask

        return pushTokenManager::deleteTokenForUser.startCoroutineUninterceptedOrReturn(this)
    }
}
