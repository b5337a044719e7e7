/*
 * Three age buckets used as headers for grouped notifications, declared from newest to oldest.
 */
package unnamed

/**
 * Section of the notifications list that a notification's age falls in.
 */
enum class TimestampHeaderType {
    LATEST,
    THIS_WEEK,
    THIS_MONTH
}
