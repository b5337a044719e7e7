/*
 * Holds a short alert shown as a non-selectable data row in a list, built from an AlertBanner's
 * icon, title, summary and click target.
 */
package `in`.co.caltazo.caltazo.core.data.models

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.ui.AlertBanner
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem

data class CompactAlert(
    @SerializedName("headerIconUri")
    val alertHeaderIconUri: String,
    @SerializedName("title")
    val alertTitle: String,
    @SerializedName("description")
    val alertDescription: String,
    @SerializedName("onClickUri")
    val alertOnClickUri: String
): ListItem {

    companion object {

        /**
         * Throws NullPointerException if the banner has no header icon, summary or click uri.
         */
        fun fromAlertBanner(alertBanner: AlertBanner): CompactAlert {
            return CompactAlert(
                alertHeaderIconUri = alertBanner.headerIcon!!.uri,
                alertTitle = alertBanner.title.text,
                alertDescription = alertBanner.summary!!.text,
                alertOnClickUri = alertBanner.actionButton.onClick.uri!!
            )
        }

    }

    override fun getItemKind(): ListItem.ItemKind = ListItem.ItemKind.DATA

    /**
     * Selection stays off: setIsItemSelected ignores its value and isItemSelectable returns false.
     */
    override fun isItemSelected(): Boolean = false

    override fun setIsItemSelected(value: Boolean) {}

    override fun isItemSelectable(): Boolean = false

}
