/*
 * Holds a labelled address (building, street, area), optionally linked to a Location; every field
 * is nullable.
 */
package `in`.co.caltazo.location.core.models

import java.io.Serializable

data class Address(
    val label: String?,
    val building: String?,
    val street: String?,
    val area: String?,
    val location: Location?
): Serializable
