/*
 * Builds a non-cancelable ProgressDialog, max 100, on the activity held by sync.
 */
package `in`.co.caltazo.caltazo.feed.create_post

import android.app.ProgressDialog

class ProgressDialogProvider(private val sync: CreatePostWorkerSync): () -> ProgressDialog {

    override fun invoke(): ProgressDialog {
        return kotlin.run {
            // Throws if activityRef has been cleared.
            ProgressDialog(sync.activityRef.get()!!).apply {
                setMax(100)
                setCancelable(false)
            }
        }
    }
}
