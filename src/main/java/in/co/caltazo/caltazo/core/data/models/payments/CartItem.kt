/*
 * Describes one cart line for Gson mapping and Parcelable passing, and also acts as a plain data
 * row in the shared list adapter. Quantity and total are both mutable but not linked, so after
 * changing quantity a caller must run calculateAndArrangeTotalAmount to refresh the total.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.enums.Currency
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.CartItemType
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class CartItem(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("summary")
    val summary: String,

    @SerializedName("description")
    val description: String?,

    @SerializedName("itemDisplayPictureUri")
    val itemDisplayPictureUri: String?,

    @SerializedName("type")
    val type: CartItemType,

    @SerializedName("quantity")
    var quantity: Int,

    @SerializedName("currency")
    val currency: Currency,

    @SerializedName("unitPrice")
    val unitPrice: Double,

    @SerializedName("totalAmount")
    var totalAmount: Double
) : ListItem, Parcelable {

    fun calculateAndArrangeTotalAmount() {
        // Quantity is widened to Double before multiplying, e.g. 3 × 49.5 gives 148.5.
        totalAmount = this.quantity * this.unitPrice
    }

    override fun isItemSelectable(): Boolean = false

    override fun isItemSelected(): Boolean = false

    /**
     * The value is discarded, so these rows never report being selected.
     */
    override fun setIsItemSelected(value: Boolean) {}

    override fun getItemKind(): ListItem.ItemKind = ListItem.ItemKind.DATA
}
