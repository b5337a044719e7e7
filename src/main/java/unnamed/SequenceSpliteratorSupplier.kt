/*
 * Each get wraps a new iterator of the sequence in a spliterator.
 */
package unnamed

import java.util.Spliterator
import java.util.Spliterators
import java.util.function.Supplier

import kotlin.sequences.Sequence

class SequenceSpliteratorSupplier(val sequence: Sequence<*>) : Supplier<Spliterator<Any?>> {
   override fun get(): Spliterator<Any?> {
      // 16 is Spliterator.ORDERED. The size is unknown because a sequence may be lazy or
      // unbounded.
      return Spliterators.spliteratorUnknownSize(sequence.iterator(), 16);
   }
}
