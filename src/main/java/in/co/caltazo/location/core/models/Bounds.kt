/*
 * A rectangle given by its northeast and southwest corner LatLng values, both required.
 */
package `in`.co.caltazo.location.core.models

import java.io.Serializable

data class Bounds(
    val northeast: LatLng,
    val southwest: LatLng
): Serializable
