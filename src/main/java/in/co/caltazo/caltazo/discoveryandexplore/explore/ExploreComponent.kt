/*
 * Lists the explore sections as singleton list items, each carrying its own view type id taken
 * from View.generateViewId.
 */
package `in`.co.caltazo.caltazo.discoveryandexplore.explore

import android.view.View

import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem

/**
 * Every component is a data item that can never be selected; the selection setter ignores its
 * value.
 */
sealed class ExploreComponent(val id: Int) : ListItem {
    override fun getItemKind() = ListItem.ItemKind.DATA

    override fun isItemSelectable() = false
    override fun isItemSelected() = false
    override fun setIsItemSelected(value: Boolean) { }

    /**
     * Each id is generated when its object is first initialized, so ids differ from one another,
     * but their numbers can change between app launches.
     */
    object SportsStars : ExploreComponent(View.generateViewId())
    object Header : ExploreComponent(View.generateViewId())
    object ActiveCampaign : ExploreComponent(View.generateViewId())
    object LatestCampaignRank : ExploreComponent(View.generateViewId())
    object CTABestContent : ExploreComponent(View.generateViewId())

    object ProfileCompletion : ExploreComponent(View.generateViewId())
    object ShotsSuggestion : ExploreComponent(View.generateViewId())

    object CampaignWinners : ExploreComponent(View.generateViewId())

}
