/*
 * Pairs an optional LatLng point with an optional Bounds viewport; either may be null.
 */
package `in`.co.caltazo.location.core.models

import java.io.Serializable

data class Geometry(
    val location: LatLng?,
    val viewport: Bounds?
): Serializable
