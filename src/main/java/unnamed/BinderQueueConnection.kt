/*
 * Service connection that passes the connected binder through a queue to a thread waiting in
 * takeBinder.
 */
package unnamed

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicBoolean

class BinderQueueConnection : ServiceConnection {
   val queue: LinkedBlockingDeque<IBinder> = LinkedBlockingDeque();
   val consumed: AtomicBoolean = AtomicBoolean(false);

   // Blocks until the service delivers a binder; the binder can be taken only once
   @Throws(InterruptedException::class)
   fun takeBinder(): IBinder {
      // The flag is set before waiting, so a second call throws IllegalStateException even while
      // the first is still blocked.
      check(consumed.compareAndSet(false, true)) { "Binder already consumed" };
      return this.queue.take();
   }

   override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
      // Null binders are dropped, so a waiting thread keeps blocking until a non-null one arrives.
      if (service != null) {
         try {
            this.queue.put(service);
         } catch (e: InterruptedException) {
         }
      }
   }

   override fun onServiceDisconnected(name: ComponentName?) {
   }
}
