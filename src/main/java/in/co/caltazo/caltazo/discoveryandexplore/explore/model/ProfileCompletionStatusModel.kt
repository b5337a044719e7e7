package `in`.co.caltazo.caltazo.discoveryandexplore.explore.model

/**
 * Which of the three profile steps a user has done: basic details, professional details, a first
 * post.
 */
data class ProfileCompletionStatusModel(
    val basicProfileStatusOk: Boolean = false,
    val professionalProfileStatusOk: Boolean = false,
    val firstPostStatusOk: Boolean = false
)
