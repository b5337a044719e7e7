/*
 * Single-argument callback that cancels the wrapped Retrofit call and ignores the throwable it is
 * given.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import retrofit2.Call

class CallCancelHandler(private val call: Call<*>) : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        call.cancel()
    }
}
