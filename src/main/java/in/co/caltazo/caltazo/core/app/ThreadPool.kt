/*
 * A process-wide executor with daemon threads named caltazo-0, caltazo-1 and so on, so idle pool
 * threads never keep the JVM alive.
 */
package `in`.co.caltazo.caltazo.core.app

import com.google.common.util.concurrent.ThreadFactoryBuilder

import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ThreadPool {
    @JvmStatic
    val pool: ExecutorService = run {
        val numCpus = Runtime.getRuntime().availableProcessors()

        val threadFactory =
            ThreadFactoryBuilder().setDaemon(true).setNameFormat("caltazo-%d").build()

        // SynchronousQueue holds no tasks, so a task that finds no idle thread gets a new one.
        // With 4 CPUs, up to 8 threads stay; extra threads exit after 60 idle seconds.
        return@run ThreadPoolExecutor(
            /* corePoolSize = */ 2 * numCpus,
            /* maximumPoolSize = */ Int.MAX_VALUE,
            /* keepAliveTime = */ 60L,
            /* unit = */
            TimeUnit.SECONDS,
            /* workQueue = */
            SynchronousQueue(),
            /* threadFactory = */
            threadFactory
        )
    }
}
