/*
 * Holds the suspended state of registerUserPushToken, including the resume result and a label. On
 * resume, invokeSuspend stores the result, marks the label and re-enters the function with this
 * same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package unnamed

import `in`.co.caltazo.caltazo.firebase.PushTokenManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PushTokenRegistrationContinuation (val manager: PushTokenManager, c: Continuation<Any?>) : ContinuationImpl(c) {
    var result: Any? = null

    var label = 0

    var savedManager: PushTokenManager? = null

    var savedToken: String? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit while keeping the low bits that name the resume point.
        label = label or Int.MIN_VALUE
        // Re-enters registerUserPushToken with this continuation so it resumes from the saved state.
        return manager::registerUserPushToken.startCoroutineUninterceptedOrReturn(this)
    }
}
