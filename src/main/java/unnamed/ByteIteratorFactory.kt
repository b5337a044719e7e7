package unnamed

/**
 * Each call returns a fresh iterator over the same array.
 */
class ByteIteratorFactory(val bytes: ByteArray, val kind: Int) : Function0<Iterator<*>> {
   @OptIn(ExperimentalUnsignedTypes::class)
   override fun invoke(): Iterator<*> {
      // kind 0 walks the bytes as signed values, any other kind as unsigned ones
      return if (this.kind == 0) this.bytes.iterator() else this.bytes.asUByteArray().iterator();
   }
}
