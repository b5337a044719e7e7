/*
 * Implements DeviceDataSource against the server. Pinging, listing, fetching, registering and
 * patching device records go through DeviceApiHelper, while the accessors kept locally answer null
 * or throw. A caller must read the device id and sync timestamp from elsewhere and pass them in as
 * arguments here.
 */
package `in`.co.caltazo.caltazo.core.data.datasource.remote

import `in`.co.caltazo.caltazo.core.data.apihelper.DeviceApiHelper
import `in`.co.caltazo.caltazo.core.data.datasource.DeviceDataSource
import `in`.co.caltazo.caltazo.core.data.models.Device
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import javax.inject.Inject

/**
 * Server-side device records. The id and the sync timestamp are kept on the device, so their
 * accessors are unsupported here, and the server holds no "current" device without an id.
 */
class DeviceRemoteDataSource @Inject constructor(
    val helper: DeviceApiHelper
) : DeviceDataSource {
    /**
     * Both getters answer null rather than throwing, so a caller reading through this source sees
     * no device and no id instead of a crash.
     */
    override suspend fun getCurrentDeviceInfo(): Device? = null

    override suspend fun getDeviceId(): String? = null

    /**
     * This setter and the timestamp pair below throw UnsupportedOperationException, so these calls
     * must never be routed to this source.
     */
    override suspend fun setDeviceId(newDeviceId: String) {
        throw UnsupportedOperationException("the device id is kept by the local data source")
    }

    override suspend fun getLastDeviceSyncTimestamp(): Long {
        throw UnsupportedOperationException("the sync timestamp is kept by the local data source")
    }

    override suspend fun setLastDeviceSyncTimestamp(lastServerSyncTimestamp: Long) {
        throw UnsupportedOperationException("the sync timestamp is kept by the local data source")
    }

    /**
     * md5Hash is sent beside deviceId exactly as given; no hashing happens in this class.
     */
    override suspend fun pingServer(deviceId: String, md5Hash: String): TaskResult<Boolean> =
        helper.pingServer(deviceId, md5Hash)

    override suspend fun getAllDevicesForUser(userId: String): TaskResult<List<Device>> =
        helper.getAllDevicesForUser(userId)

    override suspend fun getDeviceById(deviceId: String): TaskResult<Device> = helper.getDeviceById(deviceId)

    override suspend fun registerDevice(device: Device): TaskResult<Device> = helper.registerDevice(device)

    /**
     * Answers the patched Device as the helper returns it.
     */
    override suspend fun patchDevice(deviceId: String, device: Device): TaskResult<Device> =
        helper.patchDevice(deviceId, device)
}
