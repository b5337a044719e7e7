/*
 * Callback pair through which S3Manager.deleteFile reports a finished or failed deletion.
 */
package `in`.co.caltazo.caltazo.core.aws

interface DeleteListener {
    fun onDeleteSuccess()
    fun onDeleteError(exception: Throwable)
}
