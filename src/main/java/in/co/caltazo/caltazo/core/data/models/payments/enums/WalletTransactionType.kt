/*
 * Gives credit and debit wallet transactions an icon, a colour and a sign prefix, with Gson
 * reading each from its lowercase JSON string.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments.enums

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.R

enum class WalletTransactionType(
    @DrawableRes val iconResource: Int,
    @ColorRes val colorResource: Int,
    val amountPrefix: String,
) {

    @SerializedName("credit")
    credit(R.drawable.icon_credit, R.color.green_3bb45a, "+"),

    @SerializedName("debit")
    debit(R.drawable.icon_debit, R.color.red_c74f3f, "-")

}
