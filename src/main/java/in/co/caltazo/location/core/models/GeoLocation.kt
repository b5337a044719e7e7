/*
 * Instances are built only through fromDegrees, which checks the ranges and converts to radians;
 * the degree getters convert back. boundingCoordinates treats distance over radius as an angle on
 * the sphere. It widens the latitude by that angle directly, while the longitude widening grows
 * with latitude.
 */
package `in`.co.caltazo.location.core.models

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * A point on a sphere, kept in radians. [boundingCoordinates] gives the corners of the box that
 * holds every point within a distance of it: index 0 is the southwest corner, index 1 the northeast.
 */
class GeoLocation private constructor(
    private val radLat: Double,
    private val radLon: Double
) {
    val latitudeInDegrees: Double
        get() = Math.toDegrees(radLat)

    val longitudeInDegrees: Double
        get() = Math.toDegrees(radLon)

    /**
     * distance and radius are in the same unit (e.g. km and the earth's 6371.01 km). Near a pole
     * the box spans every longitude; across the 180th meridian the west longitude exceeds the east.
     */
    fun boundingCoordinates(distance: Double, radius: Double): Array<GeoLocation> {
        require(radius >= 0 && distance >= 0) { "distance and radius must not be negative" }
        // This is the angular distance. Example: 10 km on a 6371.01 km sphere gives about 0.00157
        // rad, roughly 0.09 degrees.
        val radDist = distance / radius
        var minLat = radLat - radDist
        var maxLat = radLat + radDist
        var minLon: Double
        var maxLon: Double
        // A longitude window exists only while the box stays clear of both poles; otherwise
        // latitude is clamped and every longitude is taken.
        if (minLat > MIN_LAT && maxLat < MAX_LAT) {
            // Example: at 60 degrees latitude cos is 0.5, so for small distances the longitude
            // half-width is about twice radDist.
            val deltaLon = asin(sin(radDist) / cos(radLat))
            minLon = radLon - deltaLon
            // Adding or removing a full turn keeps each longitude between -180 and 180 degrees.
            if (minLon < MIN_LON) minLon += 2.0 * Math.PI
            maxLon = radLon + deltaLon
            if (maxLon > MAX_LON) maxLon -= 2.0 * Math.PI
        } else {
            minLat = max(minLat, MIN_LAT)
            maxLat = min(maxLat, MAX_LAT)
            minLon = MIN_LON
            maxLon = MAX_LON
        }
        return arrayOf(GeoLocation(minLat, minLon), GeoLocation(maxLat, maxLon))
    }

    override fun toString(): String = "($latitudeInDegrees, $longitudeInDegrees)"

    companion object {
        private val MIN_LAT = Math.toRadians(-90.0)
        private val MAX_LAT = Math.toRadians(90.0)
        private val MIN_LON = Math.toRadians(-180.0)
        private val MAX_LON = Math.toRadians(180.0)

        fun fromDegrees(latitude: Double, longitude: Double): GeoLocation {
            // Both bounds are inclusive, so the poles and longitudes of exactly -180 and 180
            // degrees are accepted.
            require(latitude in -90.0..90.0 && longitude in -180.0..180.0) { "coordinates out of range" }
            return GeoLocation(Math.toRadians(latitude), Math.toRadians(longitude))
        }
    }
}
