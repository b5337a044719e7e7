package `in`.co.caltazo.caltazo.core.data.api

import `in`.co.caltazo.caltazo.core.data.models.Device
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The device record kept for this installation. A ping answers NOT_FOUND for an unknown device and
 * OUT_OF_SYNC when the stored md5 hash differs.
 */
interface DeviceApi {
    @GET("v1/devices/{deviceId}/ping")
    suspend fun pingServer(@Path("deviceId") deviceId: String, @Query("md5Hash") md5Hash: String): TaskResult<Boolean>

    @GET("v1/devices")
    suspend fun getAllDevicesForUser(@Query("userId") userId: String): TaskResult<List<Device>>

    @GET("v1/devices/{deviceId}")
    suspend fun getDeviceById(@Path("deviceId") deviceId: String): TaskResult<Device>

    @POST("v1/devices")
    suspend fun registerDevice(@Body device: Device): TaskResult<Device>

    @PATCH("v1/devices/{deviceId}")
    suspend fun patchDevice(@Path("deviceId") deviceId: String, @Body device: Device): TaskResult<Device>
}
