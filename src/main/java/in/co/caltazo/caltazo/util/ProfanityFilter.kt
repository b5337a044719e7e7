/*
 * Matching is by whole words only, after lowercasing, so a listed word embedded inside a longer
 * word is not caught.
 */
package `in`.co.caltazo.caltazo.util

/**
 * Checks user text against a word list: profane when any word of the text, ignoring case and
 * punctuation, is on the list.
 */
object ProfanityFilter {
    /**
     * Example: "Hello, World!" splits into hello, world and an empty string, and each is looked up
     * in type.words.
     */
    fun isProfane(text: String, type: ProfanityFilterType): Boolean =
        text.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).any { it in type.words }
}
