/*
 * Lets a thread wait for an asynchronous service bind: connectedLatch opens once the service
 * connects or gives a null binding, after which binder holds the result.
 */
package unnamed

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import java.util.concurrent.CountDownLatch

class BinderServiceConnection: ServiceConnection {
    var binder: IBinder? = null
    val connectedLatch = CountDownLatch(1)

    override fun onServiceConnected(name: ComponentName, serviceBinder: IBinder) {
        binder = serviceBinder
        connectedLatch.countDown()
    }

    /**
     * Counting down without setting binder wakes the waiter with binder still null instead of
     * leaving it blocked.
     */
    override fun onNullBinding(name: ComponentName) {
        connectedLatch.countDown()
    }

    override fun onServiceDisconnected(name: ComponentName) {}
}
