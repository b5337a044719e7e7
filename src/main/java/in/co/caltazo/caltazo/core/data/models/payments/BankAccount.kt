/*
 * Holds bank account details that Gson fills from snake_case JSON keys, any of which may be null.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BankAccount(

    @SerializedName("ifsc")
    val ifsc: String?,

    @SerializedName("bank_name")
    val bank_name: String?,

    @SerializedName("bank_code")
    val bank_code: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("account_number")
    val account_number: String?

) : Parcelable
