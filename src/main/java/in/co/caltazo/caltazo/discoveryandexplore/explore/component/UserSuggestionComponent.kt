/*
 * Shows one explore row of user suggestions for a single user category. UserSuggestionComponent is
 * the outer holder, with a header and a horizontal list, and UserSuggestionAdapter fills that list
 * with OtherUser entries. The adapter's category picks the inner holder: academy cards for ACADEMY
 * and profile tiles for every other category. The component's init attaches the layout manager,
 * adapter, shared view pool and spacing once, while bind(category) restyles the header on every
 * reuse. Taps leave through listener interfaces as an adapter position plus the OtherUser that was
 * bound.
 */
package `in`.co.caltazo.caltazo.discoveryandexplore.explore.component

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.marginBottom
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.core.view.marginTop
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.enums.ParticipationLevel
import `in`.co.caltazo.caltazo.core.data.enums.Sport
import `in`.co.caltazo.caltazo.core.data.enums.UserCategory
import `in`.co.caltazo.caltazo.databinding.LayoutExploreAcademyListComponentBinding
import `in`.co.caltazo.caltazo.databinding.LayoutExploreProfileSuggestionComponentBinding
import `in`.co.caltazo.caltazo.databinding.LayoutExploreProfileSuggestionComponentInnerViewProfileBinding
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.ui.userprofile.OtherUser
import `in`.co.caltazo.caltazo.util.ProfilePicUtils
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlin.math.roundToInt

/**
 * Outer holder for one suggestion row. The adapter, category and pool arrive through the
 * constructor and are attached in init, so a holder keeps the same UserSuggestionAdapter for its
 * whole life. bind only changes the header, the decorations and the see-all click.
 */
class UserSuggestionComponent(val viewBinding: LayoutExploreProfileSuggestionComponentBinding,
    val userSuggestionAdapter: UserSuggestionAdapter,
    val userCategory: UserCategory,
    val viewPool: RecyclerView.RecycledViewPool,
    val listener: UserSuggestionComponentListeners
) : RecyclerView.ViewHolder(viewBinding.root) {
    /**
     * Declared before the background fields and the init block because Kotlin runs property
     * initializers and init blocks in source order, and those later steps read this context.
     */
    private val context = viewBinding.root.context

    /**
     * Callbacks for taps inside the nested list. Both inner holders call them with the position
     * read at tap time and the OtherUser captured at bind time.
     */
    interface UserSuggestionInteractionListeners {
        fun onProfileClick(adapterPosition: Int, suggestionData: OtherUser)
        fun onFollowClick(adapter: UserSuggestionAdapter, adapterPosition: Int, suggestionData: OtherUser)
    }

    /**
     * Extends the inner callbacks with the see-all tap, so one implementation can serve both the
     * component and its adapter.
     */
    interface UserSuggestionComponentListeners : UserSuggestionInteractionListeners {
        fun onSeeAllUserSuggestionClick(adapterPosition: Int, userCategory: UserCategory)
    }

    /**
     * Feeds the nested horizontal list. The item count is the size of listOfUserSuggestions, so an
     * empty list shows no items. The category fixes the view type of every item.
     */
    class UserSuggestionAdapter(private val context: Context,
        val listOfUserSuggestions: List<OtherUser>,
        private val listeners: UserSuggestionInteractionListeners,
        private val userCategory: UserCategory
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The type depends only on the adapter's category, never on position, so all items of one
         * adapter share a type. Only ACADEMY gives 1, and each other category gives 0. The when
         * has no else, so a new UserCategory constant will not compile here until it is mapped.
         */
        override fun getItemViewType(position: Int): Int {
            return when (userCategory) {
                UserCategory.ATHLETE -> 0
                UserCategory.COACH -> 0
                UserCategory.SPONSOR -> 0
                UserCategory.ACADEMY -> 1
                UserCategory.ASSOCIATION -> 0
                UserCategory.PHYSIOTHERAPIST -> 0
                UserCategory.NUTRITIONIST -> 0
            }
        }

        /**
         * Before binding, each holder gets this adapter as its owner. The follow callback then
         * reports the adapter that bound the row, not the one that created the holder. Example: a
         * type 0 tile created for a coach row and reused in an athlete row reports the athlete
         * row's adapter.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is AcademySuggestionViewHolder -> {
                    holder.adapter = this
                    holder.bindToRecycler(listOfUserSuggestions[position])
                }
                is OtherCategoriesViewHolder -> {
                    holder.adapter = this
                    holder.bind(listOfUserSuggestions[position])
                }
                else -> {
                    // Reached only if a holder of neither class arrives, which onCreateViewHolder
                    // below never returns.
                    throw IllegalStateException("Invalid ViewHolder binding")
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // These numbers must match getItemViewType. The nested recyclers share one
            // RecycledViewPool, so a holder of type 0 or 1 may be reused by another suggestion row
            // of the same type; onBindViewHolder hands it the adapter that binds it.
            return when (viewType) {
                0 -> {
                    val viewBinding =
                        LayoutExploreProfileSuggestionComponentInnerViewProfileBinding.inflate(
                            LayoutInflater.from(context), parent, false)

                    OtherCategoriesViewHolder(this, viewBinding, listeners)
                }
                1 -> {
                    val viewBinding =
                        LayoutExploreAcademyListComponentBinding.inflate(LayoutInflater.from(context),
                            parent,
                            false)
                    AcademySuggestionViewHolder(this, viewBinding, listeners)
                }
                else -> throw IllegalStateException("Invalid View Type")
            }
        }

        override fun getItemCount(): Int {
            return listOfUserSuggestions.size
        }

        /**
         * Card for academy suggestions, view type 1. Its adapter field is replaced on each bind by
         * onBindViewHolder.
         */
        class AcademySuggestionViewHolder(
            var adapter: UserSuggestionAdapter,
            private val viewBinding: LayoutExploreAcademyListComponentBinding,
            private val listeners: UserSuggestionInteractionListeners
        ) : RecyclerView.ViewHolder(viewBinding.root) {
            /**
             * Index 0 is used as the follow fill, index 2 as the follow border colour, and index 1
             * as the follow text colour.
             */
            private val colors =
                arrayOf(Color.TRANSPARENT, Color.parseColor("#287DA8"), Color.parseColor("#D3D3D3"))

            /**
             * Built once per holder and reused across binds. Its arguments are colors[0], a 4 dp
             * value, colors[2] and a 1 dp value rounded to whole pixels.
             */
            private val followBackground =
                UIUtils.getRoundedBackground(colors[0],
                    UIUtils.dpToPx(viewBinding.root.context, 4f),
                    colors[2],
                    UIUtils.dpToPx(viewBinding.root.context, 1f).roundToInt())

            /**
             * The card border does not depend on data, so it is set once when the holder is
             * created rather than on each bind.
             */
            init {
                viewBinding.root.background =
                    UIUtils.getRoundedBackground(Color.TRANSPARENT, 0f, Color.parseColor("#1A000000"), UIUtils.dpToPx(viewBinding.root.context, 1f).roundToInt())
            }

            /**
             * Sets the card's fields from one OtherUser. Location, name, images and sports are
             * written on every bind, since a pooled holder may still show the values of an earlier
             * user.
             */
            fun bindToRecycler(data: OtherUser) {

                // Glide.with(view) ties the request to that view, so a new load into a reused
                // image view replaces the earlier one. The placeholder shows until the image
                // arrives.
                Glide.with(viewBinding.imageAcademyCoverPic).load(data.coverPic)
                    .placeholder(R.drawable.event_back).into(viewBinding.imageAcademyCoverPic)

                Glide.with(viewBinding.imageAcademyProfilePic).load(data.profilePic)
                    .placeholder(ProfilePicUtils.getDefaultProfilePicForCategory(data.category)).into(viewBinding.imageAcademyProfilePic)

                // Location order: an address gives "city, state"; otherwise a non-empty place is
                // shown; otherwise the not-filled string. Example: a null address and place ""
                // give the not-filled text.
                if (data.address == null) {
                    if (data.place.isNullOrEmpty()) {
                        viewBinding.textAcademyLocation.setText(
                            R.string.string_explore_profile_completion_txt_label_address_not_filled)
                    } else {
                        viewBinding.textAcademyLocation.text = data.place
                    }
                } else {

                    viewBinding.textAcademyLocation.text = String.format("%s, %s",
                        data.address.city,
                        data.address.state)
                }

                viewBinding.textAcademyName.text = data.name

                // mapNotNull drops codes that Sport.fromCode cannot map and sports without an
                // icon, so three codes with one unknown give two icons. Null or empty sports set
                // an empty list, which clears icons left by an earlier user.
                if (!data.preferredSports.isNullOrEmpty()) {
                    viewBinding.sportsAvatarView.dataSource = (
                        data.preferredSports.mapNotNull { Sport.fromCode(it)?.sportIconResource })
                } else {
                    viewBinding.sportsAvatarView.dataSource = emptyList()
                }

                // The not-following branch sets text, background and text colour. The following
                // branch sets only the text.
                if(!data.amIFollowing) {
                    viewBinding.textButtonFollow.text = "Follow"
                    viewBinding.textButtonFollow.background = followBackground
                    viewBinding.textButtonFollow.setTextColor(colors[1])
                } else {
                    viewBinding.textButtonFollow.text = "Following"
                }


                // adapterPosition is read when the tap happens, not when binding, so it follows
                // later moves in the list. It is RecyclerView.NO_POSITION if the holder is no
                // longer in the adapter. Setting the listener on each bind replaces the old one,
                // so the callback gets this bind's data.
                viewBinding.textButtonFollow.setOnClickListener {
                    listeners.onFollowClick(
                        adapter,
                        adapterPosition,
                        data
                    )
                }

                // Tapping anywhere on the card opens the profile. The follow button has its own
                // listener above.
                viewBinding.root.setOnClickListener {
                    listeners.onProfileClick(
                        adapterPosition,
                        data
                    )
                }

            }
        }

        /**
         * Tile for every category except ACADEMY, view type 0. Profile taps are wired to the name
         * and the picture only.
         */
        class OtherCategoriesViewHolder(var adapter: UserSuggestionAdapter,
            val viewBinding: LayoutExploreProfileSuggestionComponentInnerViewProfileBinding,
            val listener: UserSuggestionInteractionListeners
        ) : RecyclerView.ViewHolder(viewBinding.root) {
            private val context = viewBinding.root.context
            companion object {
            /**
             * Used as a colour int, 0 is fully transparent, so the follow fill has no colour.
             */
            private const val zeroValue = 0

        }
            /**
             * In each level array, index 0 is the badge background and index 1 is its text colour.
             */
            private val stateLevelColors =
                arrayOf(Color.parseColor("#C74F3F"), Color.parseColor("#FFFFFF"))

            private val internationalLevelColors =
                arrayOf(Color.parseColor("#FFFFFF"), Color.parseColor("#000000"))

            private val nationalLevelColors =
                arrayOf(Color.parseColor("#287DA8"), Color.parseColor("#FFFFFF"))

            /**
             * Laid out like colors in the academy card: index 0 for the fill and index 2 for the
             * border. Index 1 is not read in this holder.
             */
            private val integers =
                arrayOf(zeroValue, Color.parseColor("#287DA8"), Color.parseColor("#D3D3D3"))

            /**
             * Built once per holder from the context above, so it is declared after context and
             * reused by every bind.
             */
            private val followBackground =
                UIUtils.getRoundedBackground(integers[0],
                    UIUtils.dpToPx(context, 4f),
                    integers[2],
                    UIUtils.dpToPx(context, 1f).roundToInt())

            /**
             * Binds one suggestion to the tile. Each view with optional content is shown or hidden
             * in both directions, so nothing from an earlier user stays on a pooled tile.
             */
            fun bind(
                suggestion: OtherUser
            ) {

                viewBinding.root.setBackgroundColor(Color.TRANSPARENT)

                // Listeners are set again on each bind so the lambdas capture this suggestion. As
                // in the academy card, the position is read at tap time.
                viewBinding.textFollowButton.setOnClickListener {
                    listener.onFollowClick(
                        adapter,
                        adapterPosition,
                        suggestion
                    )
                }

                viewBinding.textProfileName.setOnClickListener {
                    listener.onProfileClick(
                        adapterPosition,
                        suggestion
                    )
                }

                viewBinding.imageProfilePic.setOnClickListener {
                    listener.onProfileClick(
                        adapterPosition,
                        suggestion
                    )
                }

                Glide.with(viewBinding.imageProfilePic)
                    .load(suggestion.profilePic)
                    .placeholder(ProfilePicUtils.getDefaultProfilePicForCategory(suggestion.category))
                    .into(viewBinding.imageProfilePic)

                viewBinding.textProfileName.setText(suggestion.name)

                // The verified icon goes in the end slot of the name. Passing 0 for every slot
                // removes an icon that a reused tile may still carry.
                if (suggestion.isUserAccountVerified) {
                    viewBinding.textProfileName.setCompoundDrawablesWithIntrinsicBounds(0,
                        0,
                        R.drawable.icon_verified_profile,
                        0)
                } else {
                    viewBinding.textProfileName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }

                // Only category 826 goes through the level badge handling. Other categories hide
                // the badge, which a recycled holder may still show.
                if (suggestion.category == 826) {
                    if (!suggestion.highestAthleteLevel.isNullOrEmpty()) {
                        // fromCode returns null for unknown codes, which the null branch handles.
                        // Example: an INTERNATIONAL code sets the badge text from the enum's
                        // string resource, applies the colours from internationalLevelColors and
                        // then shows the badge.
                        when (ParticipationLevel.fromCode(suggestion.highestAthleteLevel)) {
                            ParticipationLevel.INTERNATIONAL -> {
                                viewBinding.textParticipationLevel.setText(ParticipationLevel.INTERNATIONAL.participationLevelStringResource)
                                viewBinding.textParticipationLevel.setTextColor(internationalLevelColors[1])
                                viewBinding.textParticipationLevel.setBackgroundColor(
                                    internationalLevelColors[0])
                                viewBinding.textParticipationLevel.visibility = View.VISIBLE
                            }
                            ParticipationLevel.NATIONAL -> {
                                viewBinding.textParticipationLevel.setText(ParticipationLevel.NATIONAL.participationLevelStringResource)
                                viewBinding.textParticipationLevel.setTextColor(nationalLevelColors[1])
                                viewBinding.textParticipationLevel.setBackgroundColor(nationalLevelColors[0])
                                viewBinding.textParticipationLevel.visibility = View.VISIBLE
                            }
                            ParticipationLevel.STATE -> {
                                viewBinding.textParticipationLevel.setText(ParticipationLevel.STATE.participationLevelStringResource)
                                viewBinding.textParticipationLevel.setTextColor(
                                    stateLevelColors[1])
                                viewBinding.textParticipationLevel.setBackgroundColor(stateLevelColors[0])
                                viewBinding.textParticipationLevel.visibility = View.VISIBLE
                            }
                            ParticipationLevel.OTHERS -> {
                                viewBinding.textParticipationLevel.visibility = View.GONE
                            }
                            // A non-empty level code that fromCode cannot map hides the badge, as
                            // an empty or null code does.
                            null -> {
                                viewBinding.textParticipationLevel.visibility = View.GONE
                            }
                        }
                    } else {
                        viewBinding.textParticipationLevel.visibility = View.GONE
                    }
                } else {
                    viewBinding.textParticipationLevel.visibility = View.GONE
                }

                // Same order as the academy card, except that with no address and no place the
                // line is hidden instead of showing a not-filled string.
                if (suggestion.address != null) {
                    viewBinding.textProfileAddress.visibility = View.VISIBLE
                    viewBinding.textProfileAddress.text = String.format("%s, %s",
                        suggestion.address.city,
                        suggestion.address.state)
                } else {
                    if (!suggestion.place.isNullOrEmpty()) {
                        viewBinding.textProfileAddress.visibility = View.VISIBLE
                        viewBinding.textProfileAddress.text = suggestion.place
                    } else {
                        viewBinding.textProfileAddress.visibility = View.GONE
                    }
                }

                // Both states set the same background, so only the text differs between follow and
                // following.
                if (!suggestion.amIFollowing) {
                    viewBinding.textFollowButton.background = followBackground
                    viewBinding.textFollowButton.text = "follow"
                } else {
                    viewBinding.textFollowButton.background = followBackground
                    viewBinding.textFollowButton.text = "following"
                }

            }
        }

    }

    /**
     * Header backgrounds are made once per holder. Each takes a fill colour and eight float
     * values: zeros in the first two and last two, and 12 dp in the middle four.
     */
    private val athleteBackground = UIUtils.getRoundedBackground(Color.parseColor("#000000"), floatArrayOf(0f, 0f, UIUtils.dpToPx(context, 12f), UIUtils.dpToPx(context, 12f), UIUtils.dpToPx(context, 12f), UIUtils.dpToPx(context, 12f), 0f, 0f))
    private val coachBackground = UIUtils.getRoundedBackground(Color.parseColor("#C74F3F"), floatArrayOf(0f, 0f, UIUtils.dpToPx(context, 12f), UIUtils.dpToPx(context, 12f), UIUtils.dpToPx(context, 12f), UIUtils.dpToPx(context, 12f), 0f, 0f))
    private val academyBackground = UIUtils.getRoundedBackground(Color.parseColor("#90C222"), floatArrayOf(0f, 0f, UIUtils.dpToPx(context, 12f), UIUtils.dpToPx(context, 12f), UIUtils.dpToPx(context, 12f), UIUtils.dpToPx(context, 12f), 0f, 0f))
    private val blackColor = Color.parseColor("#000000")
    private val whiteColor = Color.parseColor("#FFFFFF")
    /**
     * Restyles the header for the given category. It first restores the defaults: no backgrounds,
     * hidden lines, a 24 dp top margin on the header and a 24 dp bottom margin on the list. Only
     * SPONSOR changes these, and a pooled holder bound earlier as SPONSOR would otherwise keep
     * them.
     */
    fun bind(category: UserCategory) {

        viewBinding.textProfileSuggestionType.background = null
        viewBinding.root.background = null
        viewBinding.lineDecor1.visibility = View.GONE
        viewBinding.lineDecor2.visibility = View.GONE

        // The layout params are cast to ConstraintLayout.LayoutParams, so the header must stay
        // inside a ConstraintLayout. Start, end and bottom keep their current values, and only the
        // top changes. Assigning layoutParams back requests a new layout.
        val profileLayoutParams = viewBinding.textProfileSuggestionType.layoutParams as ConstraintLayout.LayoutParams
        profileLayoutParams.setMargins(viewBinding.textProfileSuggestionType.marginStart,
            UIUtils.dpToPx(context, 24f).roundToInt(),
            viewBinding.textProfileSuggestionType.marginEnd,
            viewBinding.textProfileSuggestionType.marginBottom)
        viewBinding.textProfileSuggestionType.layoutParams = profileLayoutParams

        val profileRecyclerLayoutParams = viewBinding.recyclerProfiles.layoutParams as ConstraintLayout.LayoutParams
        profileRecyclerLayoutParams.setMargins(viewBinding.recyclerProfiles.marginStart,
            viewBinding.recyclerProfiles.marginTop,
            viewBinding.recyclerProfiles.marginEnd,
            UIUtils.dpToPx(context, 24f).roundToInt())
        viewBinding.recyclerProfiles.layoutParams = profileRecyclerLayoutParams

        // ASSOCIATION reuses the coach background, while PHYSIOTHERAPIST and NUTRITIONIST reuse
        // the academy one.
        when (category) {
            UserCategory.ATHLETE -> {
                viewBinding.textProfileSuggestionType.setTextColor(whiteColor)
                viewBinding.textProfileSuggestionType.background = athleteBackground
                viewBinding.textProfileSuggestionType.setText(R.string.string_explore_user_suggestion_component_txt_header_label_athlete)
            }
            UserCategory.COACH -> {
                viewBinding.textProfileSuggestionType.setTextColor(whiteColor)
                viewBinding.textProfileSuggestionType.background = coachBackground
                viewBinding.textProfileSuggestionType.setText(R.string.string_explore_user_suggestion_component_txt_header_label_coach)
            }
            UserCategory.ACADEMY -> {
                viewBinding.textProfileSuggestionType.setTextColor(whiteColor)
                viewBinding.textProfileSuggestionType.background = academyBackground
                viewBinding.textProfileSuggestionType.setText(R.string.string_explore_user_suggestion_component_txt_header_label_academy)
            }
            UserCategory.SPONSOR -> {
                // Reads the params again after the defaults above and raises both margins to 40
                // dp. roundToInt rounds halves up, so 87.5 px becomes 88.
                val profileLayoutParams =
                    viewBinding.textProfileSuggestionType.layoutParams as ConstraintLayout.LayoutParams
                profileLayoutParams.setMargins(viewBinding.textProfileSuggestionType.marginStart,
                    UIUtils.dpToPx(context, 40f).roundToInt(),
                    viewBinding.textProfileSuggestionType.marginEnd,
                    viewBinding.textProfileSuggestionType.marginBottom)
                viewBinding.textProfileSuggestionType.layoutParams = profileLayoutParams

                val recyclerLayoutParams =
                    viewBinding.recyclerProfiles.layoutParams as ConstraintLayout.LayoutParams
                // The safe cast gives the same top margin that marginTop gives, falling back to 0
                // if the params were not margin params.
                recyclerLayoutParams.setMargins(viewBinding.recyclerProfiles.marginStart,
                    (viewBinding.recyclerProfiles.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                        ?: 0,
                    viewBinding.recyclerProfiles.marginEnd,
                    UIUtils.dpToPx(context, 40f).roundToInt())
                viewBinding.recyclerProfiles.layoutParams = recyclerLayoutParams
                viewBinding.lineDecor1.visibility = View.VISIBLE
                viewBinding.lineDecor2.visibility = View.VISIBLE
                viewBinding.textProfileSuggestionType.setTextColor(blackColor)
                // The sponsor header comes from an HTML string resource parsed in legacy mode, so
                // markup in that resource becomes styled spans, set with BufferType.SPANNABLE.
                viewBinding.textProfileSuggestionType.setText(HtmlCompat.fromHtml(context.getString(R.string.string_explore_user_suggestion_component_txt_header_label_sponsor), HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
                // Only SPONSOR colours the row background. The reset at the top of bind clears it
                // for other categories.
                viewBinding.root.setBackgroundColor(Color.parseColor("#F5F5F5"))
            }
            UserCategory.ASSOCIATION -> {
                viewBinding.textProfileSuggestionType.background = coachBackground
                viewBinding.textProfileSuggestionType.setTextColor(whiteColor)
                viewBinding.textProfileSuggestionType.setText(R.string.string_explore_user_suggestion_component_txt_header_label_association)
            }
            UserCategory.PHYSIOTHERAPIST -> {
                viewBinding.textProfileSuggestionType.background = academyBackground
                viewBinding.textProfileSuggestionType.setTextColor(whiteColor)
                viewBinding.textProfileSuggestionType.setText(R.string.string_explore_user_suggestion_component_txt_header_label_physiotherapist)
            }
            UserCategory.NUTRITIONIST -> {
                viewBinding.textProfileSuggestionType.background = academyBackground
                viewBinding.textProfileSuggestionType.setTextColor(whiteColor)
                viewBinding.textProfileSuggestionType.setText(R.string.string_explore_user_suggestion_component_txt_header_label_nutritionist)
            }
        }

        // Reports the category passed to this bind, not the constructor's userCategory, together
        // with the position read at tap time.
        viewBinding.textLabelSeeAll.setOnClickListener {
            listener.onSeeAllUserSuggestionClick(adapterPosition,
                category)
        }

    }

    /**
     * Runs once per holder, after the fields above. The item decoration is added here and not in
     * bind, because addItemDecoration appends to a list and each bind would add another spacing.
     */
    init {
        viewBinding.recyclerProfiles.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.recyclerProfiles.adapter = userSuggestionAdapter
        // Every component given the same pool object draws inner holders of a matching view type
        // from it.
        viewBinding.recyclerProfiles.setRecycledViewPool(this@UserSuggestionComponent.viewPool)
        viewBinding.recyclerProfiles.addItemDecoration(SpaceItemDecoration(UIUtils.dpToPx(context,
            9f).roundToInt(),
            0,
            UIUtils.dpToPx(context, 9f).roundToInt(),
            0))
    }

}
