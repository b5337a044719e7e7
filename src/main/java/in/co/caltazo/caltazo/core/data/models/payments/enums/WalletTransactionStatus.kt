/*
 * Two wallet transaction statuses read from JSON by Gson, each with a colour resource: green for
 * success, red for failure.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments.enums

import androidx.annotation.ColorRes
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.R

enum class WalletTransactionStatus(@ColorRes val colorResource: Int) {
    @SerializedName("success")
    success(R.color.green_3bb45a),

    @SerializedName("failed")
    failed(R.color.red_c74f3f)
}
