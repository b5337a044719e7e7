/*
 * Receives the callbacks for the cover image upload started by the activity's done item. On
 * success it dismisses the progress dialog, writes the returned URL into the activity's collection
 * and calls saveCollection, so the create or update only starts after the upload. On error it
 * dismisses the dialog and shows a toast, and the collection is not saved. Progress is only
 * logged.
 */
package `in`.co.caltazo.caltazo.post_collection.ui

import android.util.Log
import android.widget.Toast
import `in`.co.caltazo.caltazo.core.aws.UploadListener
import `in`.co.caltazo.caltazo.ui.dialog.ProgressDialog

class SubmitClickUploadListener(
    private val progressDialog: ProgressDialog,
    private val activity: CreateAndEditPostCollectionActivity
) :
    UploadListener {
    override fun onUploadError(exception: Throwable) {
        progressDialog.dismissAllowingStateLoss()
        Log.d(
            CreateAndEditPostCollectionActivity.logTag,
            "onUploadError: error while uploading cover image: $exception"
        )
        Toast.makeText(
            activity,
            "Unable to create collection",
            Toast.LENGTH_SHORT
        )
            .show()
    }

    override fun onUploadProgressChange(percentCompleted: Double?) {
        Log.d(
            CreateAndEditPostCollectionActivity.logTag,
            "onUploadProgressChange: cover image uploading progress: $percentCompleted"
        )
    }

    override fun onUploadSuccess(url: String) {
        progressDialog.dismissAllowingStateLoss()
        activity.collection?.coverImage = url
        activity.saveCollection(activity.collection!!)
    }

}
