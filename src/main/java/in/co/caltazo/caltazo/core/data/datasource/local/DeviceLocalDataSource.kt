/*
 * Supplies the current device's identity from local sources. It builds a Device from
 * android.os.Build fields and fixed app metadata, and it reads and writes the device id and last
 * sync timestamp through AppPreferenceManager.INSTANCE. The id and the built Device are cached in
 * fields on first use, so later calls on the same instance reuse them. The operations that need
 * the remote side return TaskResult.Error with UNSUPPORTED_OPERATION, and setDeviceId throws
 * instead.
 */
package `in`.co.caltazo.caltazo.core.data.datasource.local

import android.os.Build

import `in`.co.caltazo.caltazo.core.app.AppPreferenceManager
import `in`.co.caltazo.caltazo.core.crypto.Hash
import `in`.co.caltazo.caltazo.core.data.datasource.DeviceDataSource
import `in`.co.caltazo.caltazo.core.data.enums.DeviceType
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.Device
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

class DeviceLocalDataSource : DeviceDataSource {
    /**
     * Set by getDeviceId or getCurrentDeviceInfo and never cleared, so later changes to the stored
     * id are not seen by this instance.
     */
    private var cachedDeviceId: String? = null
    /**
     * Filled on the first getCurrentDeviceInfo call and returned unchanged after that.
     */
    private var cachedDevice: Device? = null

    override suspend fun getAllDevicesForUser(userId: String): TaskResult<List<Device>> {
        return TaskResult.Error<List<Device>>(
            ErrorCode.UNSUPPORTED_OPERATION,
            "get user devices from remote is unsupported in local data source"
        )
    }

    override suspend fun getCurrentDeviceInfo(): Device {
        // On a cache miss the id is resolved first and then the Device is built.
        // lastSyncedAtTimestamp is read only at this point, so a later setLastDeviceSyncTimestamp
        // does not reach the cached Device.
        return cachedDevice ?: let {
            val id = getDeviceId()!!
            cachedDeviceId = id
            // md5Hash covers version code, SDK level and build type, for example the MD5 of
            // "98/34/release" on SDK 34, so it changes only when one of these three changes.
            Device(
                id = id,
                type = DeviceType.MOBILE,
                name = Build.DEVICE,
                manufacturer = Build.MANUFACTURER,
                model = Build.MODEL,
                os = "android/${Build.VERSION.RELEASE}/${Build.VERSION.SDK_INT}",
                appId = "in.co.caltazo.caltazo",
                appVersion = "2024.2.2-release",
                appVersionCode = "98",
                appBuildType = "release",
                lastSyncedAtTimestamp = getLastDeviceSyncTimestamp(),
                md5Hash = Hash.md5("98/${Build.VERSION.SDK_INT}/release"),
            ).also {
                // Storing the Device here means every later call returns this same object without
                // rebuilding it.
                cachedDevice = it
            }
        }

    }

    override suspend fun getDeviceById(deviceId: String): TaskResult<Device> {
        return TaskResult.Error<Device>(
            ErrorCode.UNSUPPORTED_OPERATION,
            "get device from remote is unsupported in local data source"
        )
    }

    override suspend fun getDeviceId(): String {
        // The also block stores the preference value before the !! check. A null value therefore
        // leaves the cache empty, throws NullPointerException, and makes the next call read the
        // preferences again.
        return cachedDeviceId ?: AppPreferenceManager.INSTANCE.getDeviceId().also {
            cachedDeviceId = it
        }!!
    }

    override suspend fun getLastDeviceSyncTimestamp(): Long {
        // Not cached, so each call reads the current value from preferences.
        return AppPreferenceManager.INSTANCE.getLastDeviceSyncTimestamp()
    }

    override suspend fun patchDevice(
        deviceId: String,
        device: Device
    ): TaskResult<Device> {
        return TaskResult.Error<Device>(
            ErrorCode.UNSUPPORTED_OPERATION,
            "patch device to remote is unsupported in local data source"
        )
    }

    override suspend fun pingServer(deviceId: String, md5Hash: String): TaskResult<Boolean> {
        return TaskResult.Error<Boolean>(
            ErrorCode.UNSUPPORTED_OPERATION,
            "cannot ping local server"
        )
    }

    override suspend fun registerDevice(device: Device): TaskResult<Device> {
        return TaskResult.Error<Device>(
            ErrorCode.UNSUPPORTED_OPERATION,
            "register device to remote is unsupported in local data source"
        )
    }

    override suspend fun setDeviceId(newDeviceId: String) {
        // Throws instead of returning TaskResult.Error, so callers must not use this method to
        // change the id.
        throw UnsupportedOperationException("use app preference manager for this purpose")
    }

    override suspend fun setLastDeviceSyncTimestamp(lastServerSyncTimestamp: Long) {
        // Writes only to preferences. cachedDevice keeps the timestamp it was built with, while
        // getLastDeviceSyncTimestamp returns the new value.
        AppPreferenceManager.INSTANCE.setLastDeviceSyncTimestamp(lastServerSyncTimestamp)
    }
}
