/*
 * Builds an edit request from the fragment's postDetails, commentsEnabled and the given caption
 * and tag sets, then sends it through editAPost.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.feed.EditPostRequestBody
import `in`.co.caltazo.caltazo.feed.create_post.EditPostCaptionDialogFragment
import java.util.HashSet

suspend fun EditPostCaptionDialogFragment.editPostCoroutine(caption : String, tagsToAdd : HashSet<String>, tagsToRemove : HashSet<String>) {

    // The !! throws before any request is built if the post has no id.
    val postId = postDetails._id!!
    // Example: hashTags [a, b] with add {c} and remove {a} gives [b, c]. Tagged sports and users
    // are sent as null.
    val requestBody = EditPostRequestBody(
        areCommentsEnabled = commentsEnabled,
        caption = caption,
        // The post's hashtags with tagsToAdd added and tagsToRemove taken out.
        hashTags = postDetails.hashTags.orEmpty() + tagsToAdd - tagsToRemove,
        taggedSports = null,
        taggedUsers = null
    )
    editAPost(postId, requestBody)
}
