package `in`.co.caltazo.caltazo.core.data.datasource

import `in`.co.caltazo.caltazo.core.data.models.Device
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

/**
 * Only pingServer and the calls after it go through TaskResult. The id and sync-timestamp
 * accessors return plain values.
 */
interface DeviceDataSource {

    /**
     * This returns a nullable Device directly, not a TaskResult.
     */
    suspend fun getCurrentDeviceInfo(): Device?

    suspend fun getDeviceId(): String?

    suspend fun setDeviceId(newDeviceId: String)

    /**
     * Never null, unlike getDeviceId.
     */
    suspend fun getLastDeviceSyncTimestamp(): Long

    /**
     * Stores the value that getLastDeviceSyncTimestamp reads back.
     */
    suspend fun setLastDeviceSyncTimestamp(lastServerSyncTimestamp: Long)

    /**
     * The md5Hash is sent as a plain String next to the device id.
     */
    suspend fun pingServer(deviceId: String, md5Hash: String): TaskResult<Boolean>

    suspend fun getAllDevicesForUser(userId: String): TaskResult<List<Device>>

    suspend fun getDeviceById(deviceId: String): TaskResult<Device>

    suspend fun registerDevice(device: Device): TaskResult<Device>

    suspend fun patchDevice(
        deviceId: String,
        device: Device
    ): TaskResult<Device>

    /**
     * The id sent with every request; the same as getDeviceId.
     */
    suspend fun deviceIdLookup(): String? = getDeviceId()

    /**
     * This side's record of the device, or null when it has none.
     */
    suspend fun getDeviceProfile(): Device? = getCurrentDeviceInfo()

    /**
     * Stores the device on this side as a new record.
     */
    suspend fun saveDeviceProfile(device: Device): TaskResult<Device> = registerDevice(device)
}
