/*
 * A suspending callable that asks the listener's feed repository to share the post with the
 * captured id.
 */
package unnamed

import `in`.co.caltazo.caltazo.feed.FeedInteractionListenerImpl

class SharePostLambda(private val listener: FeedInteractionListenerImpl, private val postId: String) : suspend () -> Unit {
    override suspend fun invoke() {
        listener.feedRepository.shareAPost(postId)
    }
}
