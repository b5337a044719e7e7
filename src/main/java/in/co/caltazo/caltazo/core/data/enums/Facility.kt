/*
 * Enumerates facilities, each with a string code, a name string resource and an icon drawable. The
 * companion turns codes back into constants: fromCode scans the constants and caches each hit,
 * fromCodes maps a collection of codes through it, and toCodes goes the other way. The nested
 * dialog opens FacilitiesPicker and converts the picked codes with fromCodes before handing them
 * to a listener.
 */
package `in`.co.caltazo.caltazo.core.data.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.ui.picker.MultiplePickListener
import `in`.co.caltazo.caltazo.ui.picker.facilities.FacilitiesPicker

enum class Facility(
    val facilityCode: String,
    @StringRes val facilityNameResource: Int,
    @DrawableRes val facilityIconResource: Int
) {
    AIR_CONDITIONING(
        "air_conditioning",
        R.string.facility_air_conditioning,
        R.drawable.icon_facilities_ac
    ),

    CANTEEN(
        "canteen",
        R.string.facilities_canteen,
        R.drawable.icon_facilities_canteen
    ),
    FIRST_AID(
        "first_aid",
        R.string.facilities_first_aid,
        R.drawable.icon_facilities_first_aid
    ),
    TRAINER(
        "trainer",
        R.string.facilities_trainer,
        R.drawable.icon_facilities_trainer
    ),
    SPORTS_GEAR(
        "sports_gear",
        R.string.facilities_sports_gear,
        R.drawable.icon_facilities_sports_gear
    ),

    HOSTEL(
        "hostel",
        R.string.facilities_hostel,
        R.drawable.icon_facilities_hostel
    ),
    LOCKER(
        "locker",
        R.string.facilities_locker,
        R.drawable.icon_facilities_locker
    ),
    PARKING(
        "parking",
        R.string.facilities_parking,
        R.drawable.icon_facilities_parking
    ),

    WASHROOM(
        "washroom",
        R.string.facilities_washroom,
        R.drawable.icon_facilities_washroom
    ),
    WIFI(
        "wifi",
        R.string.facilities_wifi,
        R.drawable.icon_facilities_wifi
    ),
    LIGHTS(
        "lights",
        R.string.facilities_lights,
        R.drawable.icon_facilities_lights
    ),


    PICK_AND_DROP(
        "pick_and_drop",
        R.string.facilities_pick_drop,
        R.drawable.icon_facilities_pick_drop
    ),
    WATER(
        "water",
        R.string.facilities_water,
        R.drawable.icon_facilities_water
    );

    /**
     * Because toString returns the code, string templates and joins print "wifi" rather than WIFI.
     */
    override fun toString(): String {
        return facilityCode
    }

    companion object {
        /**
         * Filled lazily by fromCode with found codes only; unknown codes are never stored, so each
         * miss rescans every constant.
         */
        private val codeToFacilityCache = HashMap<String, Facility>()
        /**
         * Built once, so asList returns this same list on every call.
         */
        private val allFacilitiesList = values().asList()

        /**
         * For example, the first fromCode("parking") scans in declaration order, matches PARKING,
         * stores it and returns it; a second call reads it from the map. The match is exact and
         * case-sensitive, so "Parking" returns null.
         */
        fun fromCode(code: String): Facility? {
            if (codeToFacilityCache[code] != null) {
                return codeToFacilityCache[code]
            }

            values().forEach {
                if (it.facilityCode == code) {
                    codeToFacilityCache[code] = it
                    return it
                }
            }

            return null
        }

        /**
         * Keeps input order and duplicates and silently drops unknown codes: ["wifi", "pool",
         * "wifi"] gives [WIFI, WIFI].
         */
        fun <T : Iterable<String>> fromCodes(facilityCodesList: T): ArrayList<Facility> {
            val facilitiesList = ArrayList<Facility>()

            facilityCodesList.forEach {
                fromCode(it)?.let {
                    facilitiesList.add(it)
                }
            }

            return facilitiesList
        }

        fun asList(): List<Facility> {
            return allFacilitiesList
        }

        /** The facilities' codes, in order: the form a profile stores them in. */
        fun toCodes(facilities: Iterable<Facility>): ArrayList<String> = ArrayList(facilities.map { it.facilityCode })
    }

    /**
     * Lets the user pick facilities in FacilitiesPicker; the picked ones reach the listener only while
     * the scope's lifecycle is not destroyed.
     */
    class FacilitySelectDialog {
        /**
         * Codes from the picker pass through fromCodes, so any code that matches no constant is
         * dropped before listener.onPick sees the list.
         */
        fun setScopeAndShow(scope: LifecycleOwner, fragmentManager: FragmentManager, listener: MultiplePickListener<Facility>) {
            FacilitiesPicker.displayMultiplePicker(fragmentManager, null) { codes ->
                if (scope.lifecycle.currentState != Lifecycle.State.DESTROYED) listener.onPick(fromCodes(codes))
            }
        }
    }

}
