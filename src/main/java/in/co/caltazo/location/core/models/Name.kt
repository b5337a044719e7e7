/*
 * Holds the long and short forms of one name, either of which may be null.
 */
package `in`.co.caltazo.location.core.models

import java.io.Serializable

data class Name(
    val longName: String?,
    val shortName: String?
): Serializable
