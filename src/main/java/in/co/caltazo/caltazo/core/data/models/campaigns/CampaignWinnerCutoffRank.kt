/*
 * Wraps a cutoff rank number as a data-kind list item that can never be selected and ignores any
 * request to select it.
 */
package `in`.co.caltazo.caltazo.core.data.models.campaigns

import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem

data class CampaignWinnerCutoffRank(val cutOffRankValue: Int) : ListItem {
    override fun getItemKind(): ListItem.ItemKind = ListItem.ItemKind.DATA
    override fun isItemSelectable(): Boolean = false
    override fun isItemSelected(): Boolean = false
    override fun setIsItemSelected(value: Boolean) {}
}
