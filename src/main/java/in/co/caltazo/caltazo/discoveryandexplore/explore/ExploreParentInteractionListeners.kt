package `in`.co.caltazo.caltazo.discoveryandexplore.explore

import `in`.co.caltazo.caltazo.discoveryandexplore.explore.component.ActiveCampaignsComponent
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.component.CampaignWinnersComponent
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.component.ExploreComponentCTA
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.component.ShotsSuggestionComponent
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.component.UserProfileStatusComponent

/**
 * Every callback the explore components raise, so one listener serves the whole explore list.
 */
interface ExploreParentInteractionListeners :
    ActiveCampaignsComponent.InteractionListeners,
    CampaignWinnersComponent.CampaignWinnersComponentListener,
    ShotsSuggestionComponent.InteractionListener,
    UserProfileStatusComponent.UserProfileStatusComponentListener,
    ExploreComponentCTA.CTAClickListener
