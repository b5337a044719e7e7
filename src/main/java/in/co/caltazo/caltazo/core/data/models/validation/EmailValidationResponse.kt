/*
 * Maps an email check result from JSON and folds its flags into one answer.
 */
package `in`.co.caltazo.caltazo.core.data.models.validation

import com.google.gson.annotations.SerializedName

data class EmailValidationResponse(
    @SerializedName("email")
    val email: String,

    @SerializedName("catchAll")
    val catchAll: Boolean,

    @SerializedName("valid")
    val valid: Boolean,

    @SerializedName("disposable")
    val disposable: Boolean,

    @SerializedName("free")
    val free: Boolean,

    @SerializedName("roleBased")
    val roleBased: Boolean,

    @SerializedName("greyListed")
    val greyListed: Boolean,

    @SerializedName("message")
    val message: String
) {
    /**
     * True only if valid and neither disposable nor greyListed; catchAll, free and roleBased are
     * ignored, so valid with disposable gives false.
     */
    val isValid get() = valid && !disposable && !greyListed
}
