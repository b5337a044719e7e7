package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

/**
 * Периодически отправляет сигнал в канал продюсера.
 *
 * @property initialDelay Задержка перед первым тиком.
 * @property period Интервал между тиками.
 */
internal class PeriodicTickProducer(
    private val initialDelay: Long,
    private val period: Long,
) {

    /**
     * Запускает бесконечную периодическую отправку сигналов.
     * @param scope Scope продюсера.
     */
    suspend fun tick(scope: ProducerScope<Unit>) {
        // The first tick comes after initialDelay and then one every period. send suspends while
        // the channel is full, so gaps can exceed period. The loop ends only on cancellation.
        delay(initialDelay)
        while (true) {
            scope.channel.send(Unit)
            delay(period)
        }
    }
}
