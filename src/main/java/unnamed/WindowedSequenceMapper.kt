package unnamed

// Maps a window start index to the transformed window, cut short at the end of the sequence
internal class WindowedSequenceMapper<R>(
    private val sequence: CharSequence,
    private val start: Int,
    private val transform: (CharSequence) -> R
) : (Int) -> R {

    override fun invoke(index: Int): R {
        val end = start + index
        // A negative end means Int overflow. Length 10, start 3, index 8 gives end 11, clamped to
        // 10.
        val coercedEnd = if (end < 0 || end > sequence.length) sequence.length else end
        return transform(sequence.subSequence(index, coercedEnd))
    }
}
