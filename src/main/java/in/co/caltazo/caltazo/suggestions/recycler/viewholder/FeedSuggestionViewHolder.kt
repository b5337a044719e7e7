/*
 * Fills one RecyclerView row with an OtherUser suggestion through a generated view binding: the
 * name with an optional verified badge, the profile picture loaded by Glide with a placeholder
 * picked from the user's category, a follow button styled by follow state, and a subtitle line
 * chosen by category. Screen density is read once at construction and used to turn dp sizes into
 * pixel corner radii and stroke widths. `bind` is meant to be called on each reuse of the holder,
 * so it sets the name, picture, button, click listener and badge every time.
 */
package `in`.co.caltazo.caltazo.suggestions.recycler.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.databinding.LayoutExploreProfileSuggestionComponentInnerViewProfileBinding
import `in`.co.caltazo.caltazo.ui.userprofile.OtherUser
import `in`.co.caltazo.caltazo.util.ProfilePicUtils
import `in`.co.caltazo.caltazo.util.TextUtils
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlin.math.roundToInt
import unnamed.SuggestionProfileClickListener

class FeedSuggestionViewHolder(val viewBinding: LayoutExploreProfileSuggestionComponentInnerViewProfileBinding, private val context: Context): RecyclerView.ViewHolder(viewBinding.getRoot()) {
    /**
     * Pixels per dp, used to scale the button shape. For example, a density of 3 turns the 4dp
     * radius into 12px and the 1dp stroke into 3px.
     */
    private val density = context.getResources().getDisplayMetrics().density


    fun bind(suggestionData: OtherUser) {
        viewBinding.textProfileName.setText(suggestionData.name)

        // Glide shows the category placeholder until the remote picture has loaded into the image
        // view.
        Glide.with(context)
            .load(suggestionData.profilePic)
            .placeholder(ProfilePicUtils.getDefaultProfilePicForCategory(suggestionData.category))
            .into(viewBinding.imageProfilePic)
        // The label and colours switch together on `amIFollowing`, so the text stays readable on
        // either background.
        viewBinding.textFollowButton.setText(if ((suggestionData.amIFollowing)) R.string.activity_user_profile_following_label_txt else R.string.activity_user_profile_follow_button_txt)
        viewBinding.textFollowButton.setTextColor(Color.parseColor(if ((suggestionData.amIFollowing)) "#000000" else "#ffffff"))
        // A user who is not followed gets a solid fill with 4dp corners and no border. A followed
        // user gets a white fill with a 1dp half-transparent black stroke.
        viewBinding.textFollowButton.setBackground(
            if ((!suggestionData.amIFollowing)) UIUtils.getRoundedBackground(
                Color.parseColor("#287DA8"),
                (4 * density).roundToInt()
            ) else UIUtils.getRoundedBackground(
                Color.parseColor("#FFFFFF"),
                (4 * density).roundToInt(),
                Color.parseColor("#80000000"),
                density.roundToInt())
        )

        // A new listener is created on each bind, so it holds the current suggestion and not one
        // from an earlier use of this recycled row.
        itemView.setOnClickListener(
            SuggestionProfileClickListener(1, suggestionData, this))

        // Both branches set the end drawable explicitly, because a recycled TextView would
        // otherwise keep the previous user's badge.
        if (suggestionData.isUserAccountVerified) {
            viewBinding.textProfileName.setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                R.drawable.icon_verified_profile, 0
            )
        } else {
            viewBinding.textProfileName.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 0, 0
            )
        }

        val category = suggestionData.category
        // These categories show the athlete level, or else the place
        if ((category == 826 || category == 751)) {
            // An athlete level takes priority over the place: the address is hidden whenever a
            // level is shown. For example, a level of "beginner" with a place of "pune" shows only
            // the title-cased level.
            val skillLevel = suggestionData.highestAthleteLevel
            if (skillLevel != null && !skillLevel.isEmpty()) {
                viewBinding.textParticipationLevel.setVisibility(View.VISIBLE)
                viewBinding.textParticipationLevel.setText(TextUtils.toTitleCase(skillLevel))
                viewBinding.textProfileAddress.setVisibility(View.GONE)
            } else {
                viewBinding.textParticipationLevel.setVisibility(View.GONE)
                val playerPlace = suggestionData.place
                if (playerPlace != null && !playerPlace.isEmpty()) {
                    viewBinding.textProfileAddress.setVisibility(View.VISIBLE)
                    viewBinding.textProfileAddress.setText(
                        TextUtils.toTitleCase(
                            playerPlace
                        )
                    )
                } else {
                    viewBinding.textProfileAddress.setVisibility(View.GONE)
                }
            }
            // These categories show only the place
        } else if ((category == 695 || category == 694 ||
                    category == 492 || category == 696 || category == 691)
        ) {
            // For these categories only the address line can show. It is hidden when the place is
            // null or empty.
            val academyOwnerPlace = suggestionData.place
            if (academyOwnerPlace != null && !academyOwnerPlace.isEmpty()) {
                viewBinding.textProfileAddress.setVisibility(View.VISIBLE)
                viewBinding.textProfileAddress.setText(
                    TextUtils.toTitleCase(
                        academyOwnerPlace
                    )
                )
            } else {
                viewBinding.textProfileAddress.setVisibility(View.GONE)
            }
            // The level line is always hidden for these categories, even if the user has a level.
            viewBinding.textParticipationLevel.setVisibility(View.GONE)
        }
    }
}
