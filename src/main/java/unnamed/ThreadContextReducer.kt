/*
 * Supplies three fold functions over coroutine context elements, chosen by mode and shared as
 * singletons: counting thread context elements, finding the first one, and applying each to the
 * current thread while recording its returned value.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Fold operations over a coroutine context's thread context elements, selected by [mode].
class ThreadContextReducer(val mode: Int) : (Any?, Any?) -> Any? {
    companion object {
        @JvmField
        val countElements = ThreadContextReducer(0)

        @JvmField
        val findThreadElement = ThreadContextReducer(1)

        @JvmField
        val updateThreadState = ThreadContextReducer(2)
    }

    override fun invoke(accumulator: Any?, element: Any?): Any? {
        when (mode) {
            0 -> {
                element as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // From 0, the first thread element replaces the count with itself; the next
                    // finds a non-Int, treats it as 1 and returns 2, then 3.
                    val count = accumulator as? Int ?: 1
                    return if (count == 0) element else count + 1
                }
                return accumulator
            }
            1 -> {
                accumulator as ThreadContextElement<*>?
                element as CoroutineContext.Element
                // The first element set is kept, so the earliest thread element wins.
                return accumulator ?: element as? ThreadContextElement<*>
            }
            else -> {
                accumulator as ThreadContextState
                element as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val element2 = element as ThreadContextElement<Any?>
                    // The old value is stored at its element's index, keeping values and elements
                    // paired, while index counts the filled slots.
                    val oldValue = element2.updateThreadContext(accumulator.context)
                    val index = accumulator.index
                    accumulator.values[index] = oldValue
                    accumulator.index = index + 1
                    accumulator.elements[index] = element2
                }
                return accumulator
            }
        }
    }
}
