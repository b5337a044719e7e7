/*
 * Gives OkHttp one shared event listener, returning the same instance for every call.
 */
package unnamed

import okhttp3.Call
import okhttp3.EventListener

internal class ConstantEventListenerFactory(private val listener: EventListener) : EventListener.Factory {
  public override fun create(call: Call): EventListener {
    return listener
  }
}
