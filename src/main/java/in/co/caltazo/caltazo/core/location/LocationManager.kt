/*
 * Process-wide singleton that wraps a fused location client and a Geocoder, both bound to the
 * application context. The two current-position methods request one high-accuracy fix each. Each
 * hands the task outcome to LocationCompleteListener together with this manager, the caller's
 * listener and a 0 or 1 flag, and that flag is the only difference between them. reverseGeocode is
 * a synchronous lookup that returns the first matching address or null.
 */
package `in`.co.caltazo.caltazo.core.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.util.Log
import androidx.annotation.RequiresPermission
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import `in`.co.caltazo.caltazo.core.app.CaltaZo
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener
import java.io.IOException
import unnamed.LocationCompleteListener

class LocationManager private constructor(context: Context) {
    internal val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context.applicationContext)

    private val geocoder = Geocoder(context.applicationContext, CaltaZo.defaultAppLocale)

    @SuppressLint("MissingPermission")
    fun getCurrentLocation(onCompleteListener: OnCompleteListener<Location?>) {
        // The null cancellation token means the caller cannot cancel this request; the listener
        // cast to Any? is unchecked.
        fusedLocationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
            .addOnCompleteListener(LocationCompleteListener(this, onCompleteListener as OnCompleteListener<Any?>, 0))
    }

    @SuppressLint("MissingPermission")
    fun getCurrentAddress(onCompleteListener: OnCompleteListener<Address?>) {
        fusedLocationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
            .addOnCompleteListener(LocationCompleteListener(this, onCompleteListener as OnCompleteListener<Any?>, 1))
    }

    fun reverseGeocode(location: Location): Address? {
        var bestLocation: Address? = null
        try {
            // Runs on the calling thread and may wait on network I/O; maxResults 1 limits the list
            // to the closest match.
            val addresses = geocoder.getFromLocation(
                location.latitude,
                location.longitude,
                1,
            )
            if (!addresses.isNullOrEmpty()) {
                bestLocation = addresses[0]
            }
        }
        catch (ie: IOException) {
            Log.e(TAG, "GeoCoder exception", ie)
        }
        return bestLocation
    }

    companion object {
        internal const val TAG = "LocationManager"

        private var instance: LocationManager? = null

        @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        @JvmStatic
        fun getInstance(context: Context): LocationManager = instance ?: synchronized(this) {
            instance ?: LocationManager(context.applicationContext).also { instance = it }
        }
    }
}
