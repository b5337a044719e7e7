/*
 * Runs one of several blocking jobs as a Callable, chosen by kind and given two untyped arguments
 * that each branch casts to the types it needs. Kinds 1 to 6 build Lottie compositions
 * synchronously, 7 runs a callable into a LockOnGetVariable, 8 and 9 read and write a protobuf
 * cache through ProtoStorageClient, 10 starts the Firebase messaging service, and any other kind
 * saves a camera bitmap. A wrong argument type for the kind throws ClassCastException from call.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.parser.moshi.JsonReader
import com.facebook.internal.LockOnGetVariable
import com.google.firebase.inappmessaging.internal.Logging
import com.google.firebase.inappmessaging.internal.ProtoStorageClient
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.ServiceStarter
import com.google.protobuf.AbstractMessageLite
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.Parser
import `in`.co.caltazo.caltazo.core.media.FileUtils
import `in`.co.caltazo.caltazo.core.media.camera.CameraActivity
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.zip.ZipInputStream
import org.json.JSONObject

class TaskCallable(
    @JvmField val kind: Int,
    firstArg: Any?,
    secondArg: Any?
) : Callable<Any?> {
    @JvmField val firstArg: Any? = firstArg
    @JvmField val secondArg: Any? = secondArg

    public override fun call(): Any? {
        when (kind) {
            1 -> {
                val lottieAnimationView = firstArg as LottieAnimationView
                // The j flag chooses between two fromAssetSync overloads: the one taking only the
                // file name, or the one with an explicit null third argument.
                return if (lottieAnimationView.j) LottieCompositionFactory.fromAssetSync(lottieAnimationView.context, secondArg as String) else LottieCompositionFactory.fromAssetSync(lottieAnimationView.context, secondArg as String, null)
            }
            2 -> {
                // In kinds 2 to 6 the String second argument is passed as the Lottie cache key.
                return LottieCompositionFactory.fromJsonReaderSync(firstArg as JsonReader, secondArg as String)
            }
            3 -> {
                return LottieCompositionFactory.fromJsonSync(firstArg as JSONObject, secondArg as String)
            }
            4 -> {
                return LottieCompositionFactory.fromJsonStringSync(firstArg as String, secondArg as String)
            }
            5 -> {
                return LottieCompositionFactory.fromJsonInputStreamSync(firstArg as InputStream, secondArg as String)
            }
            6 -> {
                return LottieCompositionFactory.fromZipStreamSync(firstArg as ZipInputStream, secondArg as String)
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val lockOnGetVariable = firstArg as LockOnGetVariable<Any?>
                val callable = secondArg as Callable<*>
                // The latch is counted down in finally, so threads waiting on it are released even
                // if callable.call() throws; the exception still propagates and field a is then
                // not assigned.
                try {
                    lockOnGetVariable.a = callable.call()
                    return null
                } finally {
                    val countDownLatch: CountDownLatch? = lockOnGetVariable.b
                    if (countDownLatch != null) {
                        countDownLatch.countDown()
                    }
                }
            }
            8 -> {
                val protoStorageClient = firstArg as ProtoStorageClient
                val parser = secondArg as Parser<*>
                var readInput: AbstractMessageLite<*, *>?
                synchronized(protoStorageClient) {
                    try {
                        val fileInputStream = protoStorageClient.a.openFileInput(protoStorageClient.b)
                        // If parsing throws, the stream is closed first, any close error is
                        // attached as suppressed, and the original error is rethrown.
                        readInput = try {
                            parser.parseFrom(fileInputStream) as AbstractMessageLite<*, *>
                        } catch (error: Throwable) {
                            if (fileInputStream != null) {
                                try {
                                    fileInputStream.close()
                                } catch (closeError: Throwable) {
                                    error.addSuppressed(closeError)
                                }
                            }
                            throw error
                        }
                        fileInputStream.close()
                    } catch (e: InvalidProtocolBufferException) {
                        Logging.logi("Recoverable exception while reading cache: " + e.message)
                        readInput = null
                    } catch (e: FileNotFoundException) {
                        Logging.logi("Recoverable exception while reading cache: " + e.message)
                        readInput = null
                    }
                }
                return readInput
            }
            9 -> {
                val protoStorageClient = firstArg as ProtoStorageClient
                val abstractMessageLite = secondArg as AbstractMessageLite<*, *>
                synchronized(protoStorageClient) {
                    // On a failed write the stream is still closed, with close errors suppressed
                    // onto the rethrown one; on success the same message that was written is
                    // returned.
                    val openFileOutput = protoStorageClient.a.openFileOutput(protoStorageClient.b, 0)
                    try {
                        openFileOutput.write(abstractMessageLite.toByteArray())
                        openFileOutput.close()
                    } catch (error: Throwable) {
                        if (openFileOutput != null) {
                            try {
                                openFileOutput.close()
                            } catch (closeError: Throwable) {
                                error.addSuppressed(closeError)
                            }
                        }
                        throw error
                    }
                }
                return abstractMessageLite
            }
            10 -> {
                // Both casts accept null, so a null context or intent passes unchecked into
                // startMessagingService, whose result is returned.
                val applicationContext = firstArg as Context?
                val intent = secondArg as Intent?
                val serviceStarter = FcmBroadcastProcessor.c
                return ServiceStarter.a().startMessagingService(applicationContext, intent)
            }
            else -> {
                // Any kind not listed, including 0, saves the bitmap through FileUtils to the
                // activity's inputUri and returns that call's result.
                val activity: CameraActivity = (firstArg as CameraActivityHolder).activity
                return FileUtils.saveBitmapAndReturnUri(activity, secondArg as Bitmap, activity.inputUri)
            }
        }
    }
}
