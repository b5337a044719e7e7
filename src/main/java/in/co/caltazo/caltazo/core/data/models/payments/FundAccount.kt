/*
 * Holds one payout fund account record: Gson fills it using the `@SerializedName` keys, Parcelize
 * lets it pass between Android components, and the `ListItem` methods let a recycler list show it
 * as a selectable data row. Every constructor field is nullable, so a key absent from the JSON
 * simply stays null.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.AccountStatus
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.BankingPartner
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.FundAccountType
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.VerificationStatus
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and restores only the properties declared in the primary constructor.
 */
@Parcelize
data class FundAccount(
    @SerializedName(value = "_id")
    var _id: String?,
    @SerializedName(value = "userId")
    var userId: String?,
    @SerializedName(value = "type")
    var type: FundAccountType?,
    @SerializedName(value = "partnerContactId")
    var partnerContactId: String?,
    @SerializedName(value = "partnerFundAccountId")
    var partnerFundAccountId: String?,
    @SerializedName(value = "partner")
    var partner: BankingPartner?,
    @SerializedName(value = "bankAccount")
    val bankAccount: BankAccount?,
    @SerializedName(value = "documentProofUri")
    val documentProofUri: String?,
    @SerializedName(value = "accountStatus")
    var accountStatus: AccountStatus?,
    @SerializedName(value = "isDefault")
    var isDefault: Boolean?,
    @SerializedName(value = "isActive")
    var isActive: Boolean?,
    @SerializedName(value = "verificationStatus")
    var verificationStatus: VerificationStatus?,
    @SerializedName(value = "verificationComment")
    var verificationComment: String?,
    @SerializedName(value = "verifiedAt")
    var verifiedAt: Long?,
    @SerializedName(value = "verifiedBy")
    var verifiedBy: String?,
    @SerializedName(value = "createdAt")
    var createdAt: Long?
) : Parcelable, ListItem {

    /**
     * Because it is declared in the body, `itemSelected` is left out of the parcel and of the
     * generated `equals`, `hashCode` and `copy`. An unparcelled or copied account therefore starts
     * unselected, and two accounts differing only in selection compare equal.
     */
    @JvmField
    var itemSelected: Boolean = false

    override fun isItemSelected(): Boolean {
        return itemSelected
    }

    /**
     * List selection state lives only on this instance, so callers must keep the same object to
     * see the change.
     */
    override fun setIsItemSelected(value: Boolean) {
        this.itemSelected = value
    }
    override fun getItemKind(): ListItem.ItemKind {
        return ListItem.ItemKind.DATA
    }

    /**
     * Every account can be selected, whatever its `accountStatus`, `isActive` or
     * `verificationStatus` values.
     */
    override fun isItemSelectable(): Boolean {
        return true
    }
}
