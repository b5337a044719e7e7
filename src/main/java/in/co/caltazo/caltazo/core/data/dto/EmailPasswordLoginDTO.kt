/*
 * Holds an email and password; as a plain class it lacks data-class equals, copy and toString.
 */
package `in`.co.caltazo.caltazo.core.data.dto

import com.google.gson.annotations.SerializedName

class EmailPasswordLoginDTO(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String
)
