/*
 * A shortcut that fixes the folder to the collection-cover one and passes the context, image URI
 * and listener on to S3Manager unchanged.
 */
package `in`.co.caltazo.caltazo.core.aws

import android.content.Context
import android.net.Uri

/**
 * Image uploads that do not name a folder: a post collection's cover goes to its own folder, after
 * compression.
 */
object AWSHelper {
    fun compressAndUploadImageFile(context: Context, uri: Uri, uploadListener: UploadListener) =
        S3Manager.uploadImageFile(context, uri, S3Folder.POST_COLLECTION_COVER, uploadListener)
}
