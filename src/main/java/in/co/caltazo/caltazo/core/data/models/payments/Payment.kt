package `in`.co.caltazo.caltazo.core.data.models.payments

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.enums.Currency
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.PaymentGateway
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.PaymentMethod
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.PaymentState
import kotlinx.parcelize.Parcelize

/**
 * Stores the data related to a payment transaction in the app.
 **/
@Parcelize
data class Payment(
    @SerializedName("_id")              var _id : String,
    @SerializedName("orderId")          val orderId : String,
    @SerializedName("cartId")           val cartId : String,
    @SerializedName("authorId")         val authorId : String,
    @SerializedName("refundId")         var refundId : String?,
    @SerializedName("state")            var state: PaymentState,

    /** Merchant Params */
    @SerializedName("currency")         val currency: Currency, // As per Enum Class
    @SerializedName("finalOrderAmount")  val finalOrderAmount: Long,

    /** Gateway Params */
    @SerializedName("gateway")          val gateway: PaymentGateway, // As per Enum Class
    @SerializedName("method")           val method: PaymentMethod?, // As per Enum Class

    @SerializedName("txnAmount")        val txnAmount: Long?,
    @SerializedName("txnId")            val txnId: String?,
    @SerializedName("txnTimestamp")     val txnTimestamp:  Long?,

    @SerializedName("txnSignature")     val txnSignature: String?,
    @SerializedName("notes")            var notes: Map<String, String>?,
    @SerializedName("createdAt")        var createdAt: Long?,
    @SerializedName("updatedAt")        var updatedAt: Long?,
    @SerializedName("__v")              var __v: Long?,
) : Parcelable {
    /** Returns a short description: the currency name followed by the final order amount. */
    val narration : String get() {
        // The currency part is the enum constant's declared name, which ignores any toString
        // override or serialized name on the constant. The amount is the raw Long with no grouping
        // or decimal point. For a constant named ABC and an amount of 1500, the result is "Payment
        // of ABC 1500". Neither field is nullable, so the text always has both parts.
        return "Payment of ${this.currency.name} ${this.finalOrderAmount}"
    }
}
