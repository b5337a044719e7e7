/*
 * An immutable pair of double coordinates whose equality and hash come from the data class.
 */
package `in`.co.caltazo.location.core.models

import java.io.Serializable

data class LatLng(
    val lat: Double,
    val lng: Double
): Serializable
