/*
 * Handles both halves of a place-picking flow for the location picker screen. onComplete receives
 * the device's current location, dismisses the progress dialog and, on success, launches a
 * full-screen Places autocomplete limited to one country and biased toward a box of about 200 km
 * around that point. onActivityResult then receives the autocomplete outcome and turns the chosen
 * place's coordinates, viewport and address components into the app's Location model for the
 * caller. Cancellation, errors and a chosen place each end by setting a result on the activity and
 * finishing it.
 */
package unnamed

import android.app.Activity
import android.util.Log
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

import `in`.co.caltazo.location.core.models.Bounds
import `in`.co.caltazo.location.core.models.GeoLocation
import `in`.co.caltazo.location.core.models.Geometry
import `in`.co.caltazo.location.core.models.Name
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.enums.Alpha3Country
import `in`.co.caltazo.caltazo.core.location.LocationPickerActivity
import `in`.co.caltazo.caltazo.core.location.LocationPickerActivity.Mode
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener

internal class LocationPickerCallbacks(
    private val activity: LocationPickerActivity
) : ActivityResultCallback<ActivityResult>, OnCompleteListener<android.location.Location?> {
    override fun onActivityResult(result: ActivityResult) {
        with(result) {
            // A missing intent is treated as a cancellation whatever the result code, and this
            // early return is what keeps the data!! calls in the OK and error branches from
            // throwing.
            if (null == this.data) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.place_selection_cancelled),
                    Toast.LENGTH_SHORT
                ).show()
                activity.setResult(
                    /* resultCode = */ Activity.RESULT_CANCELED
                )
                activity.finish()
                return
            }

            // Result codes other than these three fall through with no action, leaving the
            // activity open.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // Only the fields requested through activity.placeFields are filled in, so
                    // coordinates, viewport and address components may each be null and are then
                    // mapped to null rather than rejected.
                    val place = Autocomplete.getPlaceFromIntent(data!!)
                    val latLng = place.latLng?.let {
                        `in`.co.caltazo.location.core.models.LatLng(it.latitude, it.longitude)
                    }
                    val viewport = place.viewport?.let {
                        Bounds(
                            northeast = `in`.co.caltazo.location.core.models.LatLng(
                                lat = it.northeast.latitude,
                                lng = it.northeast.longitude
                            ),
                            southwest = `in`.co.caltazo.location.core.models.LatLng(
                                lat = it.southwest.latitude,
                                lng = it.southwest.longitude
                            )
                        )
                    }

                    // These start null and stay null for any level the address doesn't contain;
                    // when several components match the same level, the last one wins.
                    var locality: Name? = null
                    var state: Name? = null
                    var district: Name? = null
                    var country: Name? = null
                    var pinCode: String? = null
                    place.addressComponents?.asList()?.forEach {
                        var isPolitical = false
                        var isLocality = false
                        var isAdministrativeAreaLevel1 = false
                        var isAdministrativeAreaLevel3 = false
                        var isCountry = false
                        var isPinCode = false

                        // All of a component's type tags are collected into flags first, because
                        // one component usually carries several, for example locality plus
                        // political.
                        it.types.forEach { type ->
                            when (type) {
                                "postal_code" -> {
                                    isPinCode = true
                                }

                                "political" -> {
                                    isPolitical = true
                                }

                                "locality" -> {
                                    isLocality = true
                                }

                                "country" -> {
                                    isCountry = true
                                }

                                "administrative_area_level_1" -> {
                                    isAdministrativeAreaLevel1 = true
                                }

                                "administrative_area_level_3" -> {
                                    isAdministrativeAreaLevel3 = true
                                }

                                else -> {}
                            }
                        }

                        when {
                            // The first matching branch wins, so a component tagged both country
                            // and administrative_area_level_1 counts as a country; for example
                            // [locality, political] sets the city, while
                            // [administrative_area_level_2, political] matches no branch and is
                            // dropped.
                            isPolitical && isCountry -> {
                                country = Name(
                                    longName = it.name,
                                    shortName = it.shortName
                                )
                            }

                            isPolitical && isAdministrativeAreaLevel1 -> {
                                state = Name(
                                    longName = it.name,
                                    shortName = it.shortName
                                )
                            }

                            isPolitical && isAdministrativeAreaLevel3 -> {
                                district = Name(
                                    longName = it.name,
                                    shortName = it.shortName
                                )
                            }

                            isPolitical && isLocality -> {
                                locality = Name(
                                    longName = it.name,
                                    shortName = it.shortName
                                )
                            }

                            // Postal codes need no political tag, and only the component's long
                            // name is kept, e.g. a postal_code component named 560001 gives
                            // pincode 560001.
                            isPinCode -> {
                                pinCode = it.name
                            }

                            else -> {}
                        }
                    }

                    // The result joins the place id, name and formatted address with the parsed
                    // parts; the level matched as locality is stored as city.
                    activity.setResult(
                        Activity.RESULT_OK,
                        /* data = */ LocationPickerActivity.prepareResultIntent(
                            location = `in`.co.caltazo.location.core.models.Location(
                                gPlaceId = place.id,
                                name = place.name,
                                formattedAddress = place.address,
                                geometry = Geometry(
                                    location = latLng,
                                    viewport = viewport
                                ),
                                city = locality,
                                district = district,
                                state = state,
                                country = country,
                                pincode = pinCode
                            )
                        )
                    )
                    activity.finish()
                }

                // A cancel that still carries data gets the same toast, result and finish as the
                // missing-data case above.
                Activity.RESULT_CANCELED -> {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.place_selection_cancelled),
                        Toast.LENGTH_SHORT
                    ).show()
                    activity.setResult(
                        /* resultCode = */ Activity.RESULT_CANCELED
                    )
                    activity.finish()
                }

                // The Places error status is read from the intent and its message is shown as is;
                // the caller still receives only RESULT_CANCELED.
                AutocompleteActivity.RESULT_ERROR -> {
                    val status = Autocomplete.getStatusFromIntent(
                        /* intent = */ data!!
                    )
                    Toast.makeText(
                        activity,
                        "Error while picking location = ${status.statusMessage}",
                        Toast.LENGTH_SHORT
                    ).show()
                    activity.setResult(
                        /* resultCode = */ Activity.RESULT_CANCELED
                    )
                    activity.finish()
                }
            }
        }
    }

    /**
     * Called with the outcome of the current-location fetch; the progress dialog is dismissed
     * first so it closes on both the failure and the success path.
     */
    override fun onComplete(result: android.location.Location?, error: Throwable?) {
        val location = result as android.location.Location?
        activity.dismissProgressDialog()

        if (null != error || null == location) {
            Log.e(
                activity.className,
                "fetchCurrentLocation: unable to get current location",
                error
            )
            Toast.makeText(
                activity,
                activity.getString(R.string.could_not_fetch_current_location),
                Toast.LENGTH_SHORT
            ).show()
            // App-specific result code for a failed current location fetch
            activity.setResult(
                /* resultCode = */ 1306
            )
            activity.finish()
            return
        }

        // 200 km over a radius of 6371.01 km is an angular distance of about 0.0314 rad (≈1.8°);
        // the two corners come back as a list that is read below as southwest at index 0 and
        // northeast at index 1.
        val boundingLatLng = GeoLocation.fromDegrees(
            latitude = location.latitude,
            longitude = location.longitude
        )
            .boundingCoordinates(
                /* distanceInKilometers = */ 200.0,
                /* radius = */ 6371.01
            )
            .map {
                LatLng(
                    /* latitude = */ it.latitudeInDegrees,
                    /* longitude = */ it.longitudeInDegrees
                )
            }
        // startData must already be set when the location arrives; its mode picks the type filter
        // and its hint is a string resource id.
        val mode = activity.startData!!.mode
        val hint = activity.startData!!.searchInputHint
        // Suggestions are limited to IND's two-letter country code and only biased, not
        // restricted, toward the 200 km box, so places outside it can still appear.
        val intent = Autocomplete.IntentBuilder(
            AutocompleteActivityMode.FULLSCREEN,
            activity.placeFields
        )
            .setCountry(Alpha3Country.IND.alpha2Code)
            .setTypesFilter(
                when (mode) {
                    // PICK_CITY narrows suggestions to the (cities) type collection, while
                    // PICK_ESTABLISHMENT allows both geocoded addresses and businesses.
                    Mode.PICK_CITY -> listOf("(cities)")
                    Mode.PICK_ESTABLISHMENT -> listOf("geocode", "establishment")
                }
            )
            .setHint(activity.getString(hint))
            .setLocationBias(
                RectangularBounds.newInstance(
                    LatLngBounds(
                        /* southwest = */ boundingLatLng[0],
                        /* northeast = */ boundingLatLng[1]
                    )
                )
            )
            .build(activity)

        // The activity is not finished here; it stays open while the autocomplete screen runs.
        activity.resultLauncher.launch(intent)
    }
}
