package `in`.co.caltazo.caltazo.core.data.repositories

import android.util.Log
import `in`.co.caltazo.caltazo.BuildConfig
import `in`.co.caltazo.caltazo.core.annotations.qualifier.LocalDataSource
import `in`.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource
import `in`.co.caltazo.caltazo.core.data.datasource.DeviceDataSource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Combines two DeviceDataSource instances, told apart only by their qualifiers. Swapping the
 * qualifiers would reverse the direction of the sync.
 */
@Singleton
class DeviceRepository @Inject constructor(
    @RemoteDataSource val remoteDataSource: DeviceDataSource,
    @LocalDataSource val localDataSource: DeviceDataSource,
) {

    val tag = "DeviceRepository"

    /**
     * This installation's id, kept by the local data source.
     */
    suspend fun getDeviceId(): Result<String> = runCatching { localDataSource.getDeviceId()!! }

    /**
     * Both profiles are read before anything is written. A profile is copied only when exactly one
     * side has it. When both exist, differing contents are left as they are. When both are null,
     * nothing is created.
     */
    suspend fun syncDeviceWithServer(): Unit = withContext(Dispatchers.IO) {
        /**
         * Fetch device info stored locally.
         * Fetch device info stored on server.
         * If only one side has a profile, copy it to the other side.
         */
        try {
            // Local is read first, so a failing local read means the server is never contacted.
            val localDeviceProfile = localDataSource.getDeviceProfile()
            val serverDeviceProfile = remoteDataSource.getDeviceProfile()

            if (localDeviceProfile == null && serverDeviceProfile != null) {
                // update local profile as per server profile
                localDataSource.saveDeviceProfile(serverDeviceProfile)
            } else if (localDeviceProfile != null && serverDeviceProfile == null) {
                // create a new profile on server with local information
                remoteDataSource.saveDeviceProfile(localDeviceProfile)
            }

        } catch (t: Throwable) {
            // Any failure, from either read or the save, ends the sync silently. It is logged only
            // in debug builds, and the caller always gets Unit.
            if (BuildConfig.DEBUG) Log.e(tag, "syncDevice: $t")
        }
    }
    
}
