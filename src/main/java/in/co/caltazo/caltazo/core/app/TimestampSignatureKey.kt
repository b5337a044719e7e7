/*
 * A Glide signature built from a timestamp in seconds and a validity window: the disk-cache key
 * hashes only the timestamp, while equals checks the other key's timestamp against the current
 * clock.
 */
package `in`.co.caltazo.caltazo.core.app

import com.bumptech.glide.load.Key

import java.nio.ByteBuffer
import java.security.MessageDigest
import java.time.Duration

import kotlin.math.abs

class TimestampSignatureKey(
    val timestampSeconds: Int,
    val duration: Duration,
) : Key {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ByteBuffer.allocate(java.lang.Integer.SIZE).putInt(timestampSeconds).array())
    }

    /**
     * With a 300-second duration, an other key stamped 100 s ago matches, and one stamped exactly
     * 300 s ago does not.
     */
    override fun equals(other: Any?) =
        other is TimestampSignatureKey &&
                abs(
                    other.timestampSeconds - (System.currentTimeMillis() / 1000L).toInt()
                ) < (duration.toMillis() / 1000L).toInt()

    override fun hashCode() = this.timestampSeconds
}
