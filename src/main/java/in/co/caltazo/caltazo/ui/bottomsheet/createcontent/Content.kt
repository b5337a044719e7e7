/*
 * Lists the content types a user can choose to create. Each entry pairs a name string, a
 * description string and an icon drawable, all given as Android resource IDs.
 */
package `in`.co.caltazo.caltazo.ui.bottomsheet.createcontent

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import `in`.co.caltazo.caltazo.R

/**
 * The properties are declared var, so a value changed at runtime affects that entry everywhere it
 * is used.
 */
enum class Content(
    @StringRes var stringResourceContentName: Int,
    @StringRes var stringResourceContentDescription: Int,
    @DrawableRes var drawableResourceContentIcon: Int
) {
    SHOTS(
        R.string.content_type_name_shots,
        R.string.content_type_desc_shots,
        R.drawable.icon_shots_filled_color_secondary
    ),
    IMAGE_POST(
        R.string.content_type_name_image_post,
        R.string.content_type_desc_image_post,
        R.drawable.icon_image_post
    ),
    SPORTS_EVENT(
        R.string.content_type_name_sports_event,
        R.string.content_type_desc_sports_event,
        R.drawable.icon_events_filled
    ),
    PROFILE_UPDATE(
        R.string.content_type_name_profile_update,
        R.string.content_type_desc_profile_update,
        R.drawable.icon_profile_view_filled
    ),
    /**
     * Referenced by this spelling in the bottom sheet's list and in its click handling.
     */
    PARTCIPATE_CAMPAIGN(
        R.string.content_type_name_participate_campaign,
        R.string.content_type_desc_participate_campaign,
        R.drawable.icon_challenge_filled
    ),
}
