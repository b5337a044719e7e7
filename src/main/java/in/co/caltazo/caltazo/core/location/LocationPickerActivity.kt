/*
 * Picks a location for a caller that starts it through getStartIntent and reads the result through
 * getResultFromIntent, which parses the JSON written by prepareResultIntent. onCreate requires an
 * active session and StartData in the intent. It then initializes Places with the manifest API key
 * and makes sure both location permissions are granted. After that it shows a non-cancellable
 * progress dialog and asks LocationManager for the current position. LocationPickerCallbacks
 * handles that location result and also results from resultLauncher, and failures end the activity
 * with custom result codes.
 */
package `in`.co.caltazo.caltazo.core.location

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import `in`.co.caltazo.location.core.models.Location
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.core.extensions.getManifestMetadata
import `in`.co.caltazo.caltazo.core.extensions.hasPermissions
import `in`.co.caltazo.caltazo.core.extensions.requestPermissions
import `in`.co.caltazo.caltazo.core.serialize.GsonSingleton
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import kotlinx.parcelize.Parcelize
import unnamed.LocationPickerCallbacks

class LocationPickerActivity : SessionActivity(), ScreenAnalytics {
    /**
     * Stays null when there is no active session or the extra is missing.
     */
    internal var startData: StartData? = null
    internal val className = LocationPickerActivity::class.simpleName
    /**
     * Matched in onRequestPermissionsResult; results for any other request code only reach super.
     */
    private val permissionRequestCode = 1204
    private val apiKeyMetadataKey = "com.google.android.geo.API_KEY"

    // Specify the fields to return.
    internal val placeFields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.TYPES,
            Place.Field.LAT_LNG, Place.Field.VIEWPORT, Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS)

    /**
     * Registering in a field initializer meets the rule that launchers must be registered before
     * the activity reaches STARTED.
     */
    internal val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LocationPickerCallbacks(this))


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * Return immediately if there is no active session
         */
        if (notHasActiveSession()) return

        // API 33 added the type-checked overload; older releases use the untyped one.
        startData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)  {
            intent.getParcelableExtra(x_start_data, StartData::class.java)
        } else {
            intent.getParcelableExtra(x_start_data)
        }
        // Without start data the activity reports RESULT_ERROR_BAD_INPUT and returns before Places
        // is initialized.
        if (startData == null) {
            Toast.makeText(this, R.string.insufficient_data, Toast.LENGTH_SHORT).show()
            setResult(RESULT_ERROR_BAD_INPUT)
            finish()
            return
        }

        // initialize places
        val placesApiKey = applicationContext.getManifestMetadata(apiKeyMetadataKey)!!
        // The !! above throws during onCreate if the manifest has no value for the API key name.
        Places.initialize(applicationContext, placesApiKey)

        // Stops here if the activity is already finishing, so no permission prompt or location
        // request starts.
        if (isFinishing) return

        // Results come back in argument order, so index 0 is fine and index 1 is coarse. For
        // example, with fine denied and coarse granted, only FINE is requested.
        val checkResult = hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val missingPermissions = mutableListOf<String>()

        if (!checkResult[0]) missingPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        if (!checkResult[1]) missingPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)

        if (missingPermissions.isEmpty()) {
            if (isFinishing) return
            /**
             * All required permissions have already been granted, perform
             * location request explicitly.
             */
            showProgressDialog(false)
            // Non-cancellable dialog, so the user waits for LocationPickerCallbacks to receive the
            // location.
            LocationManager.getInstance(this).getCurrentLocation(LocationPickerCallbacks(this))
        }
        else {
            /**
             * One or both permissions are missing,
             * obtain user permission before proceeding further
             */
            requestPermissions(permissionRequestCode, *missingPermissions.toTypedArray())
        }
    }

    override fun onDestroy() {
        Places.deinitialize()
        super.onDestroy()
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (isFinishing) return
        if (requestCode == permissionRequestCode) {
            // A single denial among the requested permissions fails the whole pick with
            // RESULT_ERROR_LOCATION_DISABLED.
            val denied = grantResults.any { it != PackageManager.PERMISSION_GRANTED }
            if (denied) {
                Toast.makeText(this, getString(R.string.location_access_required), Toast.LENGTH_SHORT).show()
                setResult(RESULT_ERROR_LOCATION_DISABLED)
                finish()
                return
            }
            // Same request as the already-granted path in onCreate, so both paths converge on
            // LocationPickerCallbacks.
            if (!isFinishing) {
                showProgressDialog(false)
                LocationManager.getInstance(this).getCurrentLocation(LocationPickerCallbacks(this))
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        logScreenViewEvent()
    }

    /**
     * Name and class reported by logScreenViewEvent in onResume.
     */
    override fun getScreenName(): String = "location_picker_screen"

    override fun getScreenClass(): String = "LocationPickerActivity"

    enum class Mode {
        PICK_CITY,
        PICK_ESTABLISHMENT,
    }

    /**
     * Parcelize lets the start data travel as an intent extra.
     */
    @Parcelize
    data class StartData(val mode: Mode, @StringRes val searchInputHint: Int) : Parcelable

    /**
     * Keep stops code shrinking from renaming or removing members that Gson reads by reflection.
     */
    @Keep
    data class ResultData(val location: Location)

    companion object {
        private const val x_start_data = "x-location-start-data"
        private const val x_result_data = "x-location-result-data"

        /**
         * These are custom integers passed to setResult alongside the platform's own result codes.
         */
        const val RESULT_ERROR_BAD_INPUT = 1256
        const val RESULT_ERROR_LOCATION_DISABLED = 1258
        const val RESULT_ERROR_LOCATION_FETCH = 1306

        /**
         * The result is sent as a JSON string, not a Parcelable, and getResultFromIntent reads it
         * back with the same Gson instance.
         */
        internal fun prepareResultIntent(location: Location): Intent {
            val intent = Intent()
            val resultJson = GsonSingleton.getInstance().toJson(ResultData(location))
            intent.putExtra(x_result_data, resultJson)
            return intent
        }

        fun getStartIntent(context: Context, mode: Mode, @StringRes searchInputHint: Int): Intent =
            Intent(context, LocationPickerActivity::class.java)
                .putExtra(x_start_data, StartData(mode, searchInputHint))

        fun getResultFromIntent(resultIntent: Intent): ResultData? {
            // Returns null only when the extra is absent; if Gson yields null, the !! throws.
            val resultData = resultIntent.getStringExtra(x_result_data) ?: return null
            return GsonSingleton.getInstance().fromJson(resultData, ResultData::class.java)!!
        }
    }
}
