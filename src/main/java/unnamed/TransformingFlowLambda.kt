package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspending-обработчик для Flow-операторов: вычисляет результат через transform и эмитит его.
 *
 * @property transform Suspend-функция преобразования.
 * @property kind 0 — transform принимает одно значение; иначе значение — массив из двух аргументов.
 */
internal class TransformingFlowLambda(
    private val transform: Function<*>,
    private val kind: Int,
) {

    /**
     * Трансформирует входящее значение и эмитит результат.
     * @param collector Коллектор, получающий результат.
     * @param value Входящее значение.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val result = when (kind) {
            0 -> (transform as suspend (Any?) -> Any?)(value)
            else -> {
                // For a non-zero kind, value must be an array of at least two elements. A shorter
                // array throws ArrayIndexOutOfBoundsException, and any other type throws
                // ClassCastException.
                val pair = value as Array<Any?>
                (transform as suspend (Any?, Any?) -> Any?)(pair[0], pair[1])
            }
        }
        // The result is emitted even when it is null.
        collector.emit(result)
    }
}
