/*
 * Two-argument function that builds a Pair from its arguments; both kinds, including ORDERED_PAIR
 * and ALT_PAIR, give the same result.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class PairFunction(val kind: Int) : Lambda<Pair<Any?, Any?>>(2), Function2<Any?, Any?, Pair<Any?, Any?>> {
    companion object {
        val ORDERED_PAIR = PairFunction(0)
        val ALT_PAIR = PairFunction(1)
    }

    override fun invoke(a: Any?, b: Any?): Pair<Any?, Any?> =
        when (kind) {
            0 -> a as Any? to b as Any?
            else -> a to b
        }
}
