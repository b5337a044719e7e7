/*
 * Gson body sending only tcResolutionId for Truecaller sign-in.
 */
package `in`.co.caltazo.caltazo.core.data.dto

import com.google.gson.annotations.SerializedName

data class TruecallerLoginDTO(

    @SerializedName("tcResolutionId")
    val tcResolutionId: String
)
