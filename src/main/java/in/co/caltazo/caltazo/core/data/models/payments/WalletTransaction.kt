/*
 * Holds one wallet transaction as read from JSON through Gson and presents it to the shared
 * recycler list as a plain data row. Each @SerializedName key is spelled the same as its property.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import com.google.gson.annotations.SerializedName

import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletCurrency
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletTransactionPurpose
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletTransactionStatus
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletTransactionType
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem

/**
 * Every property is a nullable var, so a key missing from the JSON leaves that field null. Readers
 * must null-check amount, createdAt and the enum fields before using them.
 */
data class WalletTransaction(

        @SerializedName("_id")
        var _id: String?,

        @SerializedName("walletId")
        var walletId: String?,

        @SerializedName("userId")
        var userId: String?,

        @SerializedName("type")
        var type: WalletTransactionType?,

        @SerializedName("walletCurrency")
        var walletCurrency: WalletCurrency?,

        @SerializedName("amount")
        var amount: Int?,

        @SerializedName("status")
        var status: WalletTransactionStatus?,

        @SerializedName("purpose")
        var purpose: WalletTransactionPurpose?,

        @SerializedName("narration")
        var narration: String?,

        @SerializedName("createdAt")
        var createdAt: Long?,

        @SerializedName("signature")
        var signature: String?,

        @SerializedName("notes")
        var notes: Map<String, String>?

) : ListItem {
        override fun getItemKind() = ListItem.ItemKind.DATA
        override fun isItemSelectable() = false

        override fun isItemSelected() = false

        /**
         * The value is ignored, so a selection never sticks and isItemSelected keeps returning
         * false, in line with isItemSelectable.
         */
        override fun setIsItemSelected(value: Boolean) {
        
        }
}
