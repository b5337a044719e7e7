package unnamed

// Yields the first element, then each running accumulation of the rest
internal suspend fun <T> SequenceScope<T>.ScanSequenceLambda(source: Sequence<T>, operation: (T, T) -> T) {
  val iterator: Iterator<T> = source.iterator()
  // Empty source yields nothing; one element yields just itself, operation never invoked.
  if (!iterator.hasNext()) {
    return
  }
  var accumulator: T = iterator.next()
  yield(accumulator)
  while (iterator.hasNext()) {
    accumulator = operation(accumulator, iterator.next())
    yield(accumulator)
  }
}
