/*
 * Runs one device sync round: it reads the stored current device, pings the remote source with its
 * id and hash, and on two specific error codes either registers or patches the device. The
 * last-sync timestamp is written locally only after a successful register or patch, not after a
 * plain successful ping. Every outcome is logged. The returned value is either the log call's Int
 * or Unit, so it does not tell the caller whether syncing worked.
 */
package unnamed

import android.util.Log

import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.repositories.DeviceRepository

/**
 * Pings the server with the local device and repairs its record from the error code: NOT_FOUND
 * registers, DEVICE_OUT_OF_SYNC patches.
 */
object DeviceSyncCoroutine {
    suspend fun syncDeviceWithServer(repository: DeviceRepository): Any? {
        // Requires a stored device with a non-null id and hash; otherwise this throws before any
        // network call.
        val currentDevice = repository.localDataSource.getCurrentDeviceInfo()!!

        return when (val syncResult = repository.remoteDataSource.pingServer(currentDevice.id!!, currentDevice.md5Hash!!)) {
            is TaskResult.Success -> Log.i(repository.tag, "syncDeviceWithServer: sync successful")
            is TaskResult.Error -> when (syncResult.errorCode) {
                ErrorCode.NOT_FOUND -> {
                    Log.e(repository.tag, "syncDeviceWithServer: device not found. registering.")
                    // Registration sends the whole local device record, not just its id.
                    when (val registerResult = repository.remoteDataSource.registerDevice(currentDevice)) {
                        is TaskResult.Success -> {
                            Log.i(repository.tag, "syncDeviceWithServer: device registered successfully")
                            // Wall-clock milliseconds, recorded only when the server accepted the
                            // registration.
                            repository.localDataSource.setLastDeviceSyncTimestamp(System.currentTimeMillis())
                            // Ends the branch with Unit so its value does not depend on the
                            // setter's return type.
                            Unit
                        }
                        is TaskResult.Error -> Log.e(repository.tag, "syncDeviceWithServer: could not register device. error code = ${registerResult.errorCode} message = ${registerResult.message}")
                        else -> Log.e(repository.tag, "syncDeviceWithServer: unsupported register device result class type $registerResult")
                    }
                }
                ErrorCode.DEVICE_OUT_OF_SYNC -> {
                    Log.e(repository.tag, "syncDeviceWithServer: device out of sync. patching")
                    // Patching targets the same id that was pinged and sends the full local
                    // record.
                    when (val patchResult = repository.remoteDataSource.patchDevice(currentDevice.id!!, currentDevice)) {
                        is TaskResult.Success -> {
                            Log.i(repository.tag, "syncDeviceWithServer: device patched successfully")
                            // Same timestamp rule as registration: written only after the patch
                            // succeeds.
                            repository.localDataSource.setLastDeviceSyncTimestamp(System.currentTimeMillis())
                            Unit
                        }
                        is TaskResult.Error -> Log.e(repository.tag, "syncDeviceWithServer: could not patch out of sync device. error code = ${patchResult.errorCode} message = ${patchResult.message}")
                        else -> Log.e(repository.tag, "syncDeviceWithServer: unsupported register device result class type $patchResult")
                    }
                }
                else -> Log.e(repository.tag, "syncDeviceWithServer: unexpected error code = ${syncResult.errorCode} for ping")
            }
            else -> Log.e(repository.tag, "syncDeviceWithServer: unsupported ping result class type $syncResult")
        }
    }
}
