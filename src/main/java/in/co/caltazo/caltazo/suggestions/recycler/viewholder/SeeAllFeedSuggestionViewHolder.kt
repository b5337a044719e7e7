/*
 * Fills one suggestion row, looked up with `findViewById` on the item view, from an OtherUser. The
 * views are found once in the constructor, and `init` gives the dot separator its rounded shape.
 * `bindToSuggestionsRecycler` then sets the name and badge, the Glide picture, the follow button,
 * both click listeners and a category-driven line of place or level plus age and gender. The
 * follow button and profile image are public properties, and the holder passes itself to both
 * click listeners.
 */
package `in`.co.caltazo.caltazo.suggestions.recycler.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.SessionV2
import `in`.co.caltazo.caltazo.ui.userprofile.OtherUser
import `in`.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView
import `in`.co.caltazo.caltazo.util.ProfilePicUtils
import `in`.co.caltazo.caltazo.util.TextUtils
import `in`.co.caltazo.caltazo.util.UIUtils
import unnamed.FollowButtonClickListener
import unnamed.SuggestionItemClickListener

class SeeAllFeedSuggestionViewHolder(itemView: View, private val context: Context, private val activeSession: SessionV2): RecyclerView.ViewHolder(itemView) {
    /**
     * The view is fetched as a plain View and then cast, so the layout's `name` view must be a
     * ResizableDrawableTextView or construction throws.
     */
    private val nameText = itemView.findViewById<View>(R.id.name) as ResizableDrawableTextView
    private val placeAndLevelText: TextView = itemView.findViewById(R.id.place_and_level)
    private val ageText: TextView = itemView.findViewById(R.id.age)
    private val genderText: TextView = itemView.findViewById(R.id.gender)
    val buttonFollowUser: TextView = itemView.findViewById(R.id.followBtn)
    val imageViewProfilePic: CircleImageView = itemView.findViewById(R.id.profileImage)
    private val ageAndGenderLayout: LinearLayout = itemView.findViewById(R.id.layout_age_and_gender)
    /**
     * Although declared nullable, the separator is dereferenced with `!!` in `init`, so the layout
     * must contain `dot_separator` or the constructor fails.
     */
    private val dotSeparator: View? = itemView.findViewById(R.id.dot_separator)

    private val density = context.getResources().getDisplayMetrics().density

    init {
        // Gives the separator a 1.5dp rounded, half-transparent black shape. For example, a
        // density of 2 gives a 3px radius.
        dotSeparator!!.background = UIUtils.getRoundedBackground(
            Color.parseColor("#80000000"),
            Math.round(density * 1.5f)
        )
    }

    fun bindToSuggestionsRecycler(suggestionData: OtherUser, position: Int) {
        nameText.setText(suggestionData.name)
        if (suggestionData.isUserAccountVerified) {
            nameText.setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                R.drawable.icon_verified_profile, 0
            )
        } else {
            nameText.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 0, 0
            )
        }

        Glide.with(context)
            .load(suggestionData.profilePic)
            .placeholder(ProfilePicUtils.getDefaultProfilePicForCategory(suggestionData.category))
            .into(imageViewProfilePic)

        // The followed state gives white with a 1dp light grey stroke. Here the 4dp radius is
        // passed as an unrounded float, while the other branch rounds it to an Int.
        if ((suggestionData.amIFollowing)) {
            buttonFollowUser.setText(buttonFollowUser.context.getString(R.string.tab_text_2))
            buttonFollowUser.setTextColor(Color.parseColor("#000000"))
            buttonFollowUser.setBackground(
                UIUtils.getRoundedBackground(
                    Color.parseColor("#FFFFFF"),
                    (4 * density),
                    Color.parseColor("#D3D3D3"),
                    Math.round(density)
                )
            )
        } else {
            buttonFollowUser.setText(R.string.activity_user_profile_follow_button_txt)
            buttonFollowUser.setTextColor(Color.parseColor("#FFFFFF"))
            buttonFollowUser.setBackground(
                UIUtils.getRoundedBackground(
                    Color.parseColor("#287DA8"),
                    Math.round(4 * density)
                )
            )
        }
        // The follow listener is rebuilt on every bind with this holder and the constant 5.
        buttonFollowUser!!.setOnClickListener(FollowButtonClickListener(this, 5))

        // The row click listener takes this holder, the current suggestion and 0, and is replaced
        // on each bind.
        itemView.setOnClickListener(
            SuggestionItemClickListener(this, suggestionData, 0)
        )

        val category = suggestionData.category
        // These categories show the athlete level or place, plus age and gender
        if ((category == 826 || category == 751)) {
            val skillLevel = suggestionData.highestAthleteLevel
            val playerPlace = suggestionData.place
            placeAndLevelText!!.setVisibility(View.VISIBLE)
            if (skillLevel != null && !skillLevel.isEmpty()) {
                placeAndLevelText!!.setText(TextUtils.toTitleCase(skillLevel))
            } else if (playerPlace != null && !playerPlace.isEmpty()) {
                placeAndLevelText!!.setText(TextUtils.toTitleCase(playerPlace))
            } else {
                placeAndLevelText!!.setVisibility(View.GONE)
            }

            ageAndGenderLayout.setVisibility(View.VISIBLE)
            val age = suggestionData.age
            // The literal "N/A" counts as no age. An age of "24" is shown as "24y".
            if (age != null && !age.isEmpty() && age != "N/A") {
                ageText.setVisibility(View.VISIBLE)
                ageText.setText("%sy".format(age))
                dotSeparator!!.visibility = View.VISIBLE
            } else {
                dotSeparator!!
                    .setVisibility(View.GONE)
                ageText.setVisibility(View.GONE)
            }
            val gender = suggestionData.gender
            // The gender check uses the literal "NA", not the "N/A" used for age.
            if (gender != null && !gender.isEmpty() && gender != "NA") {
                genderText.setVisibility(View.VISIBLE)
                genderText.setText(gender)
                dotSeparator!!.visibility = View.VISIBLE
            } else {
                dotSeparator!!.visibility = View.GONE
                genderText.setVisibility(View.GONE)
            }

            // These categories show only the place
        } else if ((category == 695 || category == 694 ||
                    category == 492 || category == 696 || category == 691)
        ) {
            // Only the place is used here, never the level. The line is hidden when the place is
            // null or empty.
            val place = suggestionData.place
            if (place != null && !place.isEmpty()) {
                placeAndLevelText!!.setVisibility(View.VISIBLE)
                placeAndLevelText!!.setText(TextUtils.toTitleCase(place))
            } else {
                placeAndLevelText!!.setVisibility(View.GONE)
            }
            // The age and gender row is hidden for these categories whatever the user's age or
            // gender is.
            ageAndGenderLayout!!.setVisibility(View.GONE)
        }
    }
}
