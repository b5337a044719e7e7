/*
 * Parcelable outcome of a create-post attempt: who started it, whether it succeeded, the created
 * post if any, and a message.
 */
package `in`.co.caltazo.caltazo.feed.create_post

import android.os.Parcelable

import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost

import kotlinx.parcelize.Parcelize

@Parcelize
data class CreatePostResult(
    val initiatorUserId: String,
    val success: Boolean,
    val feedPost: FeedPost?,
    val message: String
) : Parcelable {

    companion object {
        /**
         * Key under which the result is stored as an extra.
         */
        const val EXTRA_KEY = "x-key-create-post-result"
    }

}
