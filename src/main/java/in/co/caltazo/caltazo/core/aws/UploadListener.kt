/*
 * Callbacks reporting an upload's URL on success, its failure, or its percentage progress, which
 * may be null.
 */
package `in`.co.caltazo.caltazo.core.aws

interface UploadListener {
    fun onUploadSuccess(url: String)
    fun onUploadError(exception: Throwable)
    fun onUploadProgressChange(percentCompleted: Double?)
}
