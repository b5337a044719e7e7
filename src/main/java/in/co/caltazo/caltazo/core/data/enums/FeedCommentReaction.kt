/*
 * Holds two constants, LIKE and UNLIKE, with no data or behavior of their own.
 */
package `in`.co.caltazo.caltazo.core.data.enums

enum class FeedCommentReaction {
    LIKE,
    UNLIKE;
}
