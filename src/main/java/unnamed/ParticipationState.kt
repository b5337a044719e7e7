/*
 * Orders the participation flow's states: joining, then uploading, each ending failed or
 * successful.
 */
package unnamed

/**
 * The steps of joining a campaign and uploading the entry post, each with its failure.
 */
enum class ParticipationState {
    JOINING, JOIN_FAILED, JOIN_SUCCESS, UPLOADING, UPLOAD_FAILED, UPLOAD_SUCCESS
}
