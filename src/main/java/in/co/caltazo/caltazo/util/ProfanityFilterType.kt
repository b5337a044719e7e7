package `in`.co.caltazo.caltazo.util

/**
 * Word lists text can be checked against.
 */
enum class ProfanityFilterType(val words: Set<String>) {
    /** Abuse that no user text (titles, descriptions) may carry. */
    COMMON(setOf("fuck", "shit", "bitch", "bastard", "asshole", "dick", "cunt", "slut", "whore", "motherfucker"))
}
