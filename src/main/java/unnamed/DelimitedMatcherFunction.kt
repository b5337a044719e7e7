/*
 * Serves either as the match finder for delimiter splitting or as a step that folds coroutine
 * contexts. As a match finder it returns each hit as a (start index, length) pair, or null when
 * nothing is found. payload's runtime type must suit mode, or the casts throw.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CopyableThreadContextElement

// Mode 0 matches any of the chars in payload, mode 1 any of its strings;
// any other mode folds coroutine context elements, where ignoreCase tells
// whether copyable elements are copied for a child.
class DelimitedMatcherFunction(
    private val ignoreCase: Boolean,
    private val mode: Int,
    private val payload: Any
) : Function2<Any?, Any?, Any?> {
    fun findMatch(sequence: CharSequence, currentIndex: Int): Pair<Int, Int>? {
        when (mode) {
            0 -> {
                // A char delimiter is always one character long. For example, payload [','] in
                // "a,b" from index 0 gives (1, 1).
                val startIndex = sequence.indexOfAny(payload as CharArray, currentIndex, ignoreCase)
                if (startIndex < 0) {
                    return null
                }
                return Pair(startIndex, 1)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val match = payload as List<String>
                // findAnyOf takes the earliest hit. For example, ["ab", "b"] in "xab" from index 0
                // gives (1, 2). Every mode other than 0 reads payload as strings here.
                val tuple = sequence.findAnyOf(match, currentIndex, ignoreCase) ?: return null

                return Pair(tuple.first, tuple.second.length)
            }
        }
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (mode) {
            0 -> findMatch(first as CharSequence, (second as Number).toInt())
            1 -> findMatch(first as CharSequence, (second as Number).toInt())
            else -> {
                val context = first as CoroutineContext
                val element = second as CoroutineContext.Element
                if (element !is CopyableThreadContextElement<*>) {
                    // Adding replaces any element with the same key already in context.
                    context + element
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val remaining = payload as Ref.ObjectRef<CoroutineContext>
                    // A key still held in remaining is merged with the new element and then
                    // dropped from remaining, so each key is merged at most once.
                    val existing = remaining.element[element.key]
                    if (existing == null) {
                        context + if (ignoreCase) element.copyForChild() else element
                    } else {
                        remaining.element = remaining.element.minusKey(element.key)
                        context + element.mergeForChild(existing)
                    }
                }
            }
        }
    }
}
