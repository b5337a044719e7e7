/*
 * Implements DeviceApiHelper by forwarding each device call to the injected DeviceApi and
 * returning its TaskResult unchanged.
 */
package `in`.co.caltazo.caltazo.core.data.apihelper

import `in`.co.caltazo.caltazo.core.data.api.DeviceApi
import `in`.co.caltazo.caltazo.core.data.models.Device
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import javax.inject.Inject

class DefaultDeviceApiHelper @Inject constructor(
    private val deviceApi: DeviceApi
) : DeviceApiHelper {
    /**
     * md5Hash is sent as given; this helper neither computes nor checks it.
     */
    override suspend fun pingServer(deviceId: String, md5Hash: String): TaskResult<Boolean> =
        deviceApi.pingServer(deviceId, md5Hash)

    override suspend fun getAllDevicesForUser(userId: String): TaskResult<List<Device>> =
        deviceApi.getAllDevicesForUser(userId)

    override suspend fun getDeviceById(deviceId: String): TaskResult<Device> = deviceApi.getDeviceById(deviceId)

    override suspend fun registerDevice(device: Device): TaskResult<Device> = deviceApi.registerDevice(device)

    /**
     * deviceId and the Device body are forwarded as two separate arguments; nothing here checks
     * that they agree.
     */
    override suspend fun patchDevice(deviceId: String, device: Device): TaskResult<Device> =
        deviceApi.patchDevice(deviceId, device)
}
