/*
 * Holds one notification as parsed by Gson, with each property bound to its JSON key through
 * SerializedName. It also lets the notification sit in the shared list as a data row that can
 * never be selected.
 */
package `in`.co.caltazo.caltazo.notifications.models

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.uicore.widgets.Button

/**
 * Every field is nullable, and readAt is the only var, so only its value can be changed on an
 * existing instance.
 */
data class Notification(
    @SerializedName("_id") val _id: String?,
    @SerializedName("forUserId") val forUserId: String?,
    @SerializedName("titleHtml") val titleHtml: String?,
    @SerializedName("titlePlain") val titlePlain: String?,
    @SerializedName("bodyHtml") val bodyHtml: String?,
    @SerializedName("bodyPlain") val bodyPlain: String?,
    @SerializedName("iconUri") val iconUri: String?,
    @SerializedName("smallImageUri") val smallImageUri: String?,
    @SerializedName("bigImageUri") val bigImageUri: String?,
    @SerializedName("onClickUri") val onClickUri: String?,
    @SerializedName("actionButton") val actionButton: Button?,
    @SerializedName("readAt") var readAt: Long?,
    @SerializedName("updatedAt") val updatedAt: Long?,
    @SerializedName("createdAt") val createdAt: Long?,
    @SerializedName("__v") val __v: Long?,
) : ListItem {
    override fun getItemKind(): ListItem.ItemKind = ListItem.ItemKind.DATA
    /**
     * Selection changes are ignored, which matches the false returns below.
     */
    override fun setIsItemSelected(value: Boolean) = Unit
    override fun isItemSelected(): Boolean = false
    override fun isItemSelectable(): Boolean = false
}
