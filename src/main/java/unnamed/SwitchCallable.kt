/*
 * Callable that runs one of several background jobs, chosen by an integer type and applied to an
 * untyped payload. The jobs are: wrapping a Lottie composition in a result; passing a callback to
 * FacebookSdk.d; writing Crashlytics custom keys or the user id to session files; completing a
 * task; deleting a registered Firebase installation; drawing the next alarm manager id; and
 * creating a media codec by name. Each case casts the payload to the type it expects, so a
 * mismatched payload fails with a cast error. The file-writing and task cases return null.
 */
package unnamed

import android.media.MediaCodec
import android.media.MediaCodecInfo
import androidx.work.impl.utils.IdGenerator
import androidx.work.impl.utils.nextId
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import com.facebook.FacebookSdk
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.inappmessaging.internal.CampaignCacheClient
import com.google.firebase.installations.FirebaseInstallations
import com.linkedin.android.litr.utils.CodecUtils
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

internal class SwitchCallable(
    private val payload: Any?,
    private val type: Int
)
    : Callable<Any?> {
    override fun call(): Any? = when (type) {
        1 -> {
            payload as LottieComposition
            // Reading a static field makes sure the factory class is initialized.
            LottieCompositionFactory.a
            // Returns the composition wrapped in a LottieResult.
            LottieResult(payload)
        }

        4 -> {
            // The pending write reference is cleared first. Then, under the snapshot's lock, the
            // key map is copied only if it is marked as changed, and the mark is reset, so
            // unchanged keys are not written again.
            payload as KeyValueSnapshot
            (payload.pendingWrite as AtomicReference<Any?>).set(null)
            var userDataToPersist: MutableMap<String?, String?>? = null
            synchronized(payload) {
                if ((payload.keysMap as AtomicMarkableReference<KeyValueMap>).isMarked) {
                    val current =
                        (payload.keysMap as AtomicMarkableReference<KeyValueMap>).reference
                    // The copy is taken under the map's own lock and wrapped as unmodifiable, so
                    // the file write below uses a fixed snapshot outside both locks.
                    synchronized(current) {
                        userDataToPersist = Collections.unmodifiableMap(
                            HashMap(current.keyValues)
                        )
                    }
                    (payload.keysMap as AtomicMarkableReference<KeyValueMap>).set(
                        (payload.keysMap as AtomicMarkableReference<KeyValueMap>).reference,
                        false
                    )
                }
            }
            if (userDataToPersist != null) {
                // Internal keys and ordinary keys go to separate session files, named
                // internal-keys and keys.
                val sessionDirectory: File = if (payload.isInternal) {
                    (payload.metadata as UserMetadata).a.fileStore.getSessionFile(
                        (payload.metadata as UserMetadata).c,
                        "internal-keys"
                    )
                } else {
                    (payload.metadata as UserMetadata).a.fileStore.getSessionFile((payload.metadata as UserMetadata).c, "keys")
                }
                var metadataWriter: BufferedWriter? = null
                try {
                    val content = JSONObject(userDataToPersist!!).toString()
                    metadataWriter = BufferedWriter(
                        OutputStreamWriter(
                            FileOutputStream(sessionDirectory),
                            SessionFileStore.CHARSET
                        )
                    )
                    metadataWriter.write(content)
                    metadataWriter.flush()
                } catch (e: Exception) {
                    Logger.getLogger().w("Error serializing key/value metadata.", e)
                    SessionFileStore.deleteFile(sessionDirectory)
                } finally {
                    CommonUtils.closeOrLog(metadataWriter, "Failed to close key/value metadata file.")
                }
            }
            null
        }

        5 -> {
            (payload as CampaignCacheClient).d
        }

        2 -> {
            FacebookSdk.d(payload as FacebookSdk.InitializeCallback)
        }

        3 -> {
            payload as UserMetadata
            val isMarked: Boolean
            var savedUserId: String? = null
            // Checking the mark, reading the user id and resetting the mark happen together under
            // one lock, so a change made by other code holding that lock cannot fall between them.
            synchronized(payload.f) {
                isMarked = payload.f.isMarked
                if (isMarked) {
                    savedUserId = payload.userId
                    payload.f.set(savedUserId, false)
                }
            }
            if (isMarked) {
                val sessionId = payload.c
                val directory = payload.a.fileStore.getSessionFile(sessionId, "user-data")
                var fileWriter: BufferedWriter? = null
                try {
                    var error: Exception? = null
                    try {
                        val content = UserDataJson(savedUserId).toString()
                        fileWriter = BufferedWriter(
                            OutputStreamWriter(FileOutputStream(directory), SessionFileStore.CHARSET)
                        )
                        fileWriter.write(content)
                        fileWriter.flush()
                    } catch (e: Exception) {
                        error = e
                    }
                    // Unlike the keys case, a failed write here is only logged, and the user-data
                    // file is left in place.
                    if (error != null) {
                        Logger.getLogger().w("Error serializing user metadata.", error)
                    }
                } finally {
                    CommonUtils.closeOrLog(fileWriter, "Failed to close user metadata file.")
                }
            }
            null
        }

        6 -> {
            (payload as TaskCompletionSource<Any?>).setResult(null)
            null
        }

        7 -> {
            val firebaseInstallations = payload as FirebaseInstallations
            // Reading a static field makes sure the class is initialized.
            FirebaseInstallations.m
            synchronized(firebaseInstallations) {
                firebaseInstallations.j = null
            }
            val persistedInstallationEntry = firebaseInstallations.c()
            // The server-side delete is attempted only for a registered entry. In either case, the
            // entry without a generated id is then passed to d.
            if (persistedInstallationEntry.isRegistered()) {
                val apiKey = firebaseInstallations.a.options.apiKey
                val firebaseInstallationId = persistedInstallationEntry.firebaseInstallationId
                val projectId = firebaseInstallations.a.options.projectId
                val refreshToken = persistedInstallationEntry.refreshToken
                firebaseInstallations.b.deleteFirebaseInstallation(apiKey, firebaseInstallationId, projectId, refreshToken)
            }
            firebaseInstallations.d(persistedInstallationEntry.withNoGeneratedFid())
            null
        }

        // Returns the value that nextId gives for the next_alarm_manager_id key.
        0 -> nextId((payload as IdGenerator).a, "next_alarm_manager_id")

        else -> {
            // Reading a static field makes sure the class is initialized.
            CodecUtils.UNDEFINED_VALUE
            // Every type not matched above, including negative values, reaches this branch and
            // creates a codec from the name in the codec info.
            MediaCodec.createByCodecName((payload as MediaCodecInfo).name)
        }
    }
}
