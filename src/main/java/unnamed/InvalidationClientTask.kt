/*
 * RemoveObserverTask and RegisterCallbackTask are Runnables acting on a Room
 * MultiInstanceInvalidationClient. The first removes the client's observer. The second runs only
 * when client.f is non-null: it registers a callback with that service, stores the returned value
 * in client.e, and then adds the observer.
 */
package unnamed

import android.os.RemoteException
import android.util.Log
import androidx.room.MultiInstanceInvalidationClient

class RemoveObserverTask(private val client: MultiInstanceInvalidationClient) : Runnable {
    override fun run() {
        client.b.removeObserver(client.observer)
    }
}

internal class RegisterCallbackTask(private val client: MultiInstanceInvalidationClient) : Runnable {
    override fun run() {
        try {
            client.f?.let { service ->
                client.e = service.registerCallback(client.g, client.a)
                client.b.addObserver(client.observer)
            }
        } catch (e: RemoteException) {
            // When registerCallback throws, addObserver is never reached, so the observer stays
            // detached and only a warning is logged.
            Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
        }
    }
}
