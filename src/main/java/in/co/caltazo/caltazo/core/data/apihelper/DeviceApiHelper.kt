/*
 * Declares the device calls: a server ping carrying a device id and hash, listing a user's
 * devices, fetching one by id, registering a device and patching one.
 */
package `in`.co.caltazo.caltazo.core.data.apihelper

import `in`.co.caltazo.caltazo.core.data.models.Device
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

interface DeviceApiHelper {
    suspend fun pingServer(deviceId: String, md5Hash: String): TaskResult<Boolean>
    suspend fun getAllDevicesForUser(userId: String): TaskResult<List<Device>>
    suspend fun getDeviceById(deviceId: String): TaskResult<Device>
    suspend fun registerDevice(device: Device): TaskResult<Device>
    suspend fun patchDevice(deviceId: String, device: Device): TaskResult<Device>
}
