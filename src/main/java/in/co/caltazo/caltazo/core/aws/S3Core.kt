/*
 * Holds the S3 client, transfer utility and executor that uploads and deletions share, all created
 * once by init. Callers must call init first, because each getter goes through ensureInitialized,
 * which throws a RuntimeException until all three exist. When the system property caltazo.server
 * is set, init sends unsigned requests to that endpoint with path-style access instead of using
 * Cognito credentials. The key helpers build object keys under the live/ prefix for a given
 * folder.
 */
package `in`.co.caltazo.caltazo.core.aws

import android.content.Context
import android.util.Log

import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.AnonymousAWSCredentials
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.internal.StaticCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions

import `in`.co.caltazo.caltazo.core.media.FileUtilsV2.FileType
import `in`.co.caltazo.caltazo.core.media.FileUtils

import java.util.concurrent.ExecutorService

object S3Core {

    private val TAG = S3Core::class.simpleName

    /**
     * Null until init succeeds. It also acts as the already-initialized flag that makes later init
     * calls return early.
     */
    private var s3ClientInstance: AmazonS3Client? = null
    private var transferUtilityInstance: TransferUtility? = null
    /**
     * Non-null whenever this returns, because ensureInitialized throws first if it is still null.
     */
    val s3Client: AmazonS3Client
        get() {
            ensureInitialized()
            return s3ClientInstance!!
        }

    val transferUtility: TransferUtility
        get() {
            ensureInitialized()
            return transferUtilityInstance!!
        }

    /**
     * The application context given to [init]; uploads read their files through it.
     */
    lateinit var appContext: Context
        private set

    private var threadPoolInstance: ExecutorService? = null
    val threadPool: ExecutorService
        get() {
            ensureInitialized()
            return threadPoolInstance!!
        }

    /**
     * Initialize and use.
     *
     * @param appContext a Context for accessing system resources
     * @param executorService thread pool used for background S3 operations
     * @param cognitoPoolId get on aws.amazon.com -> Amazon Cognito Console -> Manage Identity Pools -> MyApp -> [COGNITO POOL ID] = us-east-1:<id>
     * @param awsRegion for ex: ap-south-1
     */
    @Synchronized
    fun init(
        appContext: Context,
        executorService: ExecutorService,
        cognitoPoolId: String,
        awsRegion: String
    ) {
        // Only the client is checked, so a second call with a different context, executor or
        // region changes nothing.
        if (s3ClientInstance != null) {
            // Already initialized
            Log.d(TAG, "init: already initialized")
            return
        }
        try {
            threadPoolInstance = executorService
            // Stored as the application context so that this singleton does not hold on to a
            // caller's Activity.
            this.appContext = appContext.applicationContext
            // The stand-in server (system property caltazo.server) takes unsigned requests.
            val standIn = System.getProperty("caltazo.server")
            // With the property set, anonymous credentials leave requests unsigned. Otherwise
            // Cognito supplies and caches credentials for the identity pool in awsRegion, which
            // must be a region name such as ap-south-1.
            val cachingCredentialsProvider = if (standIn != null) StaticCredentialsProvider(AnonymousAWSCredentials())
            else CognitoCachingCredentialsProvider(
                appContext,
                cognitoPoolId,
                Regions.fromName(awsRegion)
            )
            // Retries are set to zero, so a failed request reaches the caller without being
            // repeated. Connecting and reading each time out after 30000 ms, which is 30 seconds.
            s3ClientInstance = AmazonS3Client(
                cachingCredentialsProvider,
                Region.getRegion(awsRegion),
                ClientConfiguration()
                    .withMaxErrorRetry(0)
                    .withConnectionTimeout(30000)
                    .withSocketTimeout(30000)
            )
            // Path-style access puts the bucket name into the path of the configured endpoint
            // rather than into its host name.
            if (standIn != null) {
                s3ClientInstance!!.setEndpoint(standIn)
                s3ClientInstance!!.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())
            }
            // Uploads that give no bucket go to the default bucket.
            transferUtilityInstance = TransferUtility.builder()
                .context(appContext.applicationContext)
                .s3Client(s3ClientInstance)
                .defaultBucket(S3Bucket.DEFAULT.bucketName)
                .build()
        } catch (e: Throwable) {
            // Failures are only logged, not rethrown. A later getter throws from ensureInitialized
            // if anything it checks is still null.
            Log.e(TAG, "init: initialization failed", e)
        }
    }

    @Throws(RuntimeException::class)
    fun ensureInitialized() {
        if (s3ClientInstance == null || threadPoolInstance == null || transferUtilityInstance == null) {
            throw RuntimeException("please call init() before using other functions")
        }
    }


    /**
     * Example: POST_IMAGES gives live/feed/images. S3Manager builds the same prefix itself and
     * puts the bucket's baseUploadPath in front of it.
     */
    fun getFolderPath(folder: S3Folder): String {
        return "live/" + folder.relativeFolderPath
    }

    /**
     * @param folder the folder the object is placed in
     * @param fileType as defined in [FileType]
     * @param extension the file extension. Eg: &#46;mp4
     */
    fun getObjectKey(folder: S3Folder, fileType: FileType, extension: String): String {
        val folderPath = getFolderPath(folder)
        // The key is the folder path, a slash, and a name generated from the extension and the
        // type's name prefix, e.g. live/users/kyc/ followed by that name.
        return "$folderPath/" + FileUtils.generateTemporayFilename(extension, fileType.namePrefix)
    }
}
