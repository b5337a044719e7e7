/*
 * Names the S3 bucket that uploads and deletions target, along with its region and a key prefix,
 * and builds the bucket's URL from them. DEFAULT points at the one bucket that S3Core and
 * S3Manager use.
 */
package `in`.co.caltazo.caltazo.core.aws

import com.amazonaws.regions.Regions

enum class S3Bucket(
    val bucketName: String,
    val bucketRegion: Regions,
    val baseUploadPath: String
) {

    // Aws Bucket for our app
    USERCONTENT_CALTAZO(
        bucketName = "usercontent-bucket",
        bucketRegion = Regions.AP_SOUTH_1,
        baseUploadPath = ""
    );

    /**
     * URL to this bucket. Used to fetch objects from the bucket.
     */
    val url = "https://$bucketName.s3.${bucketRegion.getName()}.amazonaws.com"

    companion object {
        /**
         * The default bucket to be used. The [USERCONTENT_CALTAZO] is used by default.
         */
        val DEFAULT: S3Bucket = USERCONTENT_CALTAZO
    }
}
