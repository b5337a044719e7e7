/*
 * Describes a place by id, name, formatted address, Geometry and four Name-typed region levels
 * plus pincode, all nullable.
 */
package `in`.co.caltazo.location.core.models

import java.io.Serializable

data class Location (
    val gPlaceId: String?,
    val name: String?,
    val formattedAddress: String?,
    val geometry: Geometry?,
    val city: Name?,
    val district: Name?,
    val state: Name?,
    val country: Name?,
    val pincode: String?
): Serializable
