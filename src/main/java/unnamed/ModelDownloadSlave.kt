/*
 * Holds a model's use case, asset URI, version and rules, plus mutable cache file, model and
 * onReady slots that start null.
 */
package unnamed

import com.facebook.appevents.ml.Model
import java.io.File

class ModelDownloadSlave(
    val useCase: String,
    val assetUri: String,
    val version: String?,
    val versionId: Int,
    val rules: FloatArray?
) {
    var cacheFile: File? = null
    var model: Model? = null
    var onReady: Runnable? = null

    companion object
}
