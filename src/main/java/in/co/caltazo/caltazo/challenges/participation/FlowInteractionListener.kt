/*
 * Callbacks from the participation screens to their host: one after a video is chosen and paid
 * for, with a null transaction id when the entry is free, and one carrying a possibly null created
 * post.
 */
package `in`.co.caltazo.caltazo.challenges.participation

import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.feed.create_post.LocalCreatePostRequestBody

interface FlowInteractionListener {
    fun onChooseVideoAndPaymentSuccess(
        createPostRequestBody: LocalCreatePostRequestBody,
        walletTxnId: String?
    )

    fun onProcessSuccess(createdPost: FeedPost?)
}
