/*
 * Suspend function object that ignores its coroutine scope and only asks the worker to dismiss its
 * progress dialog.
 */
package unnamed

import `in`.co.caltazo.caltazo.feed.create_post.CreatePostWorkerSync

import kotlinx.coroutines.CoroutineScope

internal class DismissProgressDialogAction(
    private val worker: CreatePostWorkerSync
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        worker.dismissProgressDialog()
    }
}
