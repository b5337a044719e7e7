package unnamed

// Splits the input around regex matches, yielding at most [limit] parts when limit is set.
class RegexSplitSequence(val getNextMatch: Regex, val input: CharSequence, val limit: Int) {
    suspend fun SequenceScope<String>.yieldSplits() {
        val matcher = getNextMatch.toPattern().matcher(input)
        var inputPosition = 0
        // A limit of 1, or no match at all, yields the whole input as one part.
        if (limit == 1 || !matcher.find()) {
            yield(input.toString())
        } else {
            var patternsCount = 0
            do {
                yield(input.subSequence(inputPosition, matcher.start()).toString())
                inputPosition = matcher.end()
                patternsCount++
            } while (patternsCount != limit - 1 && matcher.find())
            yield(input.subSequence(inputPosition, input.length).toString())
        }
    }
}
