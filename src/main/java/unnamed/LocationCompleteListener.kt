/*
 * Handles a location task in one of three modes chosen by step and reports through the app's
 * two-argument callback with either a value or an exception. Steps 1 and 2 turn the Location into
 * an address by reverse geocoding. When step 1 fails, it registers a new instance with step 2 on
 * the fused client's last known location, so step 2 is the fallback and gives up on failure. Any
 * other step reports the raw Location and, on failure, falls back to the last location through
 * SwitchingCallbackAdapter.
 */
package unnamed

import android.location.Location
import android.util.Log
import com.google.android.gms.tasks.Task
import `in`.co.caltazo.caltazo.core.location.LocationManager
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener

class LocationCompleteListener(
    private val locationManager: LocationManager,
    private val onComplete: OnCompleteListener<Any?>,
    private val step: Int
) : com.google.android.gms.tasks.OnCompleteListener<Location?> {
    override fun onComplete(task: Task<Location?>) {
        when (step) {
            // Last-location fallback: a failed or null result ends the chain with an error instead
            // of retrying.
            2 -> {
                if (task.isSuccessful && task.result != null) {
                    Log.d(LocationManager.TAG, "getCurrentAddress: got last location = ${task.result}")
                    val address = locationManager.reverseGeocode(task.result!!)
                    if (address != null) {
                        onComplete.onComplete(address, null)
                    } else {
                        onComplete.onComplete(null, Exception("could not geocode location = ${task.result}"))
                    }
                } else {
                    Log.e(LocationManager.TAG, "getCurrentAddress: get last location error", task.exception)
                    onComplete.onComplete(null, Exception("could not get location"))
                }
            }
            1 -> {
                if (task.isSuccessful && task.result != null) {
                    Log.d(LocationManager.TAG, "getCurrentAddress: success = ${task.result}")
                    val address = locationManager.reverseGeocode(task.result!!)
                    if (address != null) {
                        onComplete.onComplete(address, null)
                    } else {
                        onComplete.onComplete(null, RuntimeException("geocode location error = ${task.result}"))
                    }
                } else {
                    Log.e(LocationManager.TAG, "getCurrentAddress: get current location error", task.exception)
                    // Retry once against the cached last location; the step-2 listener never
                    // schedules another request.
                    locationManager.fusedLocationClient.lastLocation.addOnCompleteListener(
                        LocationCompleteListener(
                            locationManager,
                            onComplete,
                            2
                        )
                    )
                }
            }
            else -> {
                // Any other step, for example 0, reports the Location itself without geocoding.
                if (task.isSuccessful && task.result != null) {
                    onComplete.onComplete(task.result!!, null)
                } else {
                    Log.e(LocationManager.TAG, "getCurrentLocation: error", task.exception)
                    (locationManager.fusedLocationClient.lastLocation as Task<Any?>).addOnCompleteListener(
                        SwitchingCallbackAdapter(
                            21,
                            task,
                            onComplete
                        )
                    )
                }
            }
        }
    }
}
