/*
 * Indexes every CharDirectionality constant by its numeric value in an insertion-ordered map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.text.CharDirectionality

/** Builds the lookup from a directionality's numeric value to its constant. */
class CharDirectionalityMapBuilder : Function0<Map<Int, CharDirectionality>> {
    override fun invoke(): Map<Int, CharDirectionality> {
        val values = CharDirectionality.values()
        // mapCapacity sizes the map near entries / 0.75 so filling it never rehashes, and the
        // floor keeps at least 16.
        val value = mapCapacity(values.size).coerceAtLeast(16)

        // A later constant with the same value would replace an earlier one.
        return values.associateByTo(LinkedHashMap<Int, CharDirectionality>(value)) { it.value }
    }

    companion object {
        val instance = CharDirectionalityMapBuilder()
    }
}
