/*
 * Adds a success callback that reports the bucket and key rather than a URL.
 */
package `in`.co.caltazo.caltazo.core.aws

interface UploadListenerV2 : UploadListener {
    fun onUploadSuccess(bucket: String, key: String)
}
