/*
 * Reads an account's status and registered name from snake_case JSON keys; both are nullable.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import com.google.gson.annotations.SerializedName

data class AccountValidationResult(
    @SerializedName("account_status") val account_status: String?,
    @SerializedName("registered_name") val registered_name: String?,
)
