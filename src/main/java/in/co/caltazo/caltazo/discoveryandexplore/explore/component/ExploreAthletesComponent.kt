/*
 * Shows one section of a list as a horizontally scrolling grid of athlete cards with an "explore
 * all" label. The outer holder owns a nested RecyclerView and sets it up once in init: spacing,
 * the supplied adapter, a shared view pool, a three-row horizontal grid and a snap helper. The
 * nested adapter binds each card from an ExploreAthleteModel: picture, name, first known sport, a
 * coloured level badge, age and gender, and value. Clicks from both levels go to one
 * InteractionListener: the label reports the outer holder's position, and a card reports its own
 * position inside the nested list together with its model.
 */
package `in`.co.caltazo.caltazo.discoveryandexplore.explore.component

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.Valuation.SponsorSide.Models.ExploreAthleteModel
import `in`.co.caltazo.caltazo.core.data.enums.ParticipationLevel
import `in`.co.caltazo.caltazo.core.data.enums.Sport
import `in`.co.caltazo.caltazo.databinding.LayoutExploreAthletesComponentBinding
import `in`.co.caltazo.caltazo.databinding.LayoutExploreAthletesComponentRecyclerItemBinding
import `in`.co.caltazo.caltazo.ui.baserecycler.HorizontalOneByOneSnapHelper
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.util.DateTimeUtils
import `in`.co.caltazo.caltazo.util.NumberFormatUtils
import `in`.co.caltazo.caltazo.util.ProfilePicUtils
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlin.math.roundToInt

/**
 * The adapter and listener are built by the caller and kept as properties; recyclerViewPool is
 * used only in init, so holders passed the same pool can share recycled card views between their
 * nested lists.
 */
class ExploreAthletesComponent(
    val viewBinding: LayoutExploreAthletesComponentBinding,
    val adapter: ExploreAthleteListAdapter,
    recyclerViewPool: RecyclerView.RecycledViewPool,
    val listener: InteractionListener

) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * The two callbacks report positions from different adapters: onExploreAllAthleteClick gets
     * the outer component's position, onExploreProfileClick the card's position within the nested
     * athlete list.
     */
    interface InteractionListener {
        fun onExploreAllAthleteClick(adapterPosition: Int)
        fun onExploreProfileClick(adapterPosition: Int, exploreAthleteModel: ExploreAthleteModel)
    }

    /**
     * Both getItemCount and onBindViewHolder read list directly, so an adapter position is also
     * the index of the athlete in list.
     */
    class ExploreAthleteListAdapter(
        val list: List<ExploreAthleteModel>,
        val listener: InteractionListener
    )
        : RecyclerView.Adapter<ExploreAthleteListAdapter.ExploreAthleteListViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ExploreAthleteListViewHolder {
            // attachToParent is false because RecyclerView adds the item view to the parent
            // itself.
            val view = LayoutExploreAthletesComponentRecyclerItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ExploreAthleteListViewHolder(
                view, listener
            )
        }

        override fun onBindViewHolder(holder: ExploreAthleteListViewHolder, position: Int) {
            holder.bind(list[position])
        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Clearing the Glide request on recycle stops a load that finishes late from putting the
         * previous athlete's picture into a card reused for someone else.
         */
        override fun onViewRecycled(holder: ExploreAthleteListViewHolder) {
            super.onViewRecycled(holder)
            Glide.with(holder.viewBinding.imageAthleteProfilePic)
                .clear(holder.viewBinding.imageAthleteProfilePic)
        }

        /**
         * Each holder keeps its own background and text colour pairs and sets every view's
         * visibility on each bind, because a recycled card may still carry state from an earlier
         * athlete.
         */
        class ExploreAthleteListViewHolder(
            val viewBinding: LayoutExploreAthletesComponentRecyclerItemBinding,
            val listener: InteractionListener
        ) : RecyclerView.ViewHolder(viewBinding.root) {

            // Colors background, text pair
            private val stateColors = arrayOf(Color.parseColor("#C74F3F"), Color.parseColor("#FFFFFF"))
            private val internationalColors = arrayOf(Color.parseColor("#FFFFFF"), Color.parseColor("#000000"))
            private val nationalColors = arrayOf(Color.parseColor("#287DA8"), Color.parseColor("#FFFFFF"))

            fun bind(
                exploreAthleteModel: ExploreAthleteModel
            ) {

                // Bind profile picture
                Glide.with(viewBinding.imageAthleteProfilePic)
                    .load(exploreAthleteModel.user.profilePic)
                    .placeholder(
                        ProfilePicUtils.getDefaultProfilePicForCategory(exploreAthleteModel.user.category)
                    ).into(viewBinding.imageAthleteProfilePic)

                // Bind athlete name
                viewBinding.textAthleteName.text = exploreAthleteModel.user.name

                // Bind athlete sport. Codes the app does not know are dropped, so a list of only
                // such codes counts as empty.
                val sportsList = exploreAthleteModel.user.preferredSports.filter { Sport.fromCode(it) != null }
                // Hiding the sport also hides the dot separator; the level step below can then
                // change the dot again.
                if (sportsList.isNullOrEmpty()) {
                    viewBinding.textAthleteSport.visibility = View.GONE
                    viewBinding.dotSeparators.visibility = View.GONE
                } else {
                    // Only the first known entry of preferredSports is shown; any further sports
                    // are ignored.
                    val sportModel = sportsList.toList()[0]
                    // The filter above kept only codes that Sport.fromCode recognises.
                    val sport = Sport.fromCode(sportModel)!!
                    // setText gets a string resource id, so the sport name is resolved in the
                    // device locale.
                    viewBinding.textAthleteSport.setText(sport.sportNameResource)
                    viewBinding.textAthleteSport.visibility = View.VISIBLE
                    viewBinding.dotSeparators.visibility = View.VISIBLE
                }

                // Bind what level the athlete has achieved
                val level = exploreAthleteModel.user.highestAthleteLevel
                // The dot is hidden here even when a sport is shown, which overrides the VISIBLE
                // set for the sport; a sport with no level therefore shows no dot.
                if (level.isNullOrEmpty()) {
                    viewBinding.textAthleteParticipationLevel.visibility = View.GONE
                    viewBinding.dotSeparators.visibility = View.GONE
                } else {

                    // A non-empty level code that ParticipationLevel does not recognise is taken as
                    // OTHERS, which hides the badge as an empty code does.
                    val participationLevel = ParticipationLevel.fromCode(level)
                        ?: ParticipationLevel.OTHERS
                    // Each of the three recognised levels sets the badge text and its own colour
                    // pair; OTHERS hides both the badge and the dot.
                    when (participationLevel) {
                        ParticipationLevel.INTERNATIONAL -> {
                            viewBinding.textAthleteParticipationLevel.setText(
                                participationLevel.participationLevelStringResource
                            )
                            viewBinding.textAthleteParticipationLevel.setTextColor(
                                internationalColors[1]
                            )
                            viewBinding.textAthleteParticipationLevel.setBackgroundColor(
                                internationalColors[0]
                            )
                        }

                        ParticipationLevel.NATIONAL -> {
                            viewBinding.textAthleteParticipationLevel.setText(
                                participationLevel.participationLevelStringResource
                            )
                            viewBinding.textAthleteParticipationLevel.setTextColor(
                                nationalColors[1]
                            )
                            viewBinding.textAthleteParticipationLevel.setBackgroundColor(
                                nationalColors[0]
                            )
                        }

                        ParticipationLevel.STATE -> {
                            viewBinding.textAthleteParticipationLevel.setText(
                                participationLevel.participationLevelStringResource
                            )
                            viewBinding.textAthleteParticipationLevel.setTextColor(
                                stateColors[1]
                            )
                            viewBinding.textAthleteParticipationLevel
                                .setBackgroundColor(stateColors[0])
                        }

                        ParticipationLevel.OTHERS -> {
                            viewBinding.textAthleteParticipationLevel.visibility = View.GONE
                            viewBinding.dotSeparators.visibility = View.GONE
                        }

                    }
                    // Visibility is restored after the when, because a recycled card may have had
                    // the badge hidden. The dot appears only if a sport is shown too: for example
                    // NATIONAL with no known sport gives a visible badge and a hidden dot.
                    if (participationLevel != ParticipationLevel.OTHERS) {
                        viewBinding.textAthleteParticipationLevel.visibility = View.VISIBLE
                        if (sportsList.isNullOrEmpty()) {
                            viewBinding.dotSeparators.visibility = View.GONE
                        }
                        else
                        {
                            viewBinding.dotSeparators.visibility = View.VISIBLE
                        }
                    }


                }

                // Bind the age and gender of athlete
                var age = exploreAthleteModel.user.dateOfBirth?.let { DateTimeUtils.getAgeFromDOB(DateTimeUtils.DateFormat.DATE_ONLY_MONTH_NAME_SLASH.formatTimestamp(it.time)) }
                // ageString is empty when there is no date of birth or getAgeFromDOB gives null or
                // empty; otherwise it is the age placed into R.string.format_user_age.
                var ageString = if (age.isNullOrEmpty()) {
                    ""
                } else {
                    String.format(viewBinding.root.context.getString(R.string.format_user_age, age))
                }


                // gender becomes the localised display text from the gender's string resource, or
                // null when the model has no gender.
                var gender = exploreAthleteModel.user.gender?.let { viewBinding.root.context.getString(it.stringDisplayResource) }
                // The four branches cover each mix of age and gender: with ageString "A" and
                // gender "G" the text is "A, G"; with only one of them, that one alone is shown.
                if (!gender.isNullOrEmpty() && ageString.isNotEmpty()) {
                    viewBinding.textAgeAndGender.text = java.lang.String.format(
                        "%s, %s",
                        ageString,
                        gender
                    )
                    viewBinding.textAgeAndGender.visibility = View.VISIBLE

                } else if (!gender.isNullOrEmpty() && ageString.isEmpty()) {
                    viewBinding.textAgeAndGender.text = gender
                    viewBinding.textAgeAndGender.visibility = View.VISIBLE

                } else if (ageString.isNotEmpty() && gender.isNullOrEmpty()) {
                    viewBinding.textAgeAndGender.text = ageString
                    viewBinding.textAgeAndGender.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the line's space, so cards without age or
                    // gender keep the same height.
                    viewBinding.textAgeAndGender.visibility = View.INVISIBLE
                }

                // Display athlete value
                viewBinding.textAthleteValue.text = NumberFormatUtils.formatIndianCurrency(
                    exploreAthleteModel.value.toDouble()
                )

                // The listener is set again on every bind so it holds the current model;
                // adapterPosition is read at click time and can be RecyclerView.NO_POSITION if the
                // card is no longer bound to an item.
                viewBinding.root.setOnClickListener {
                    listener.onExploreProfileClick(adapterPosition, exploreAthleteModel)
                }

            }

            companion object {
                const val DEFAULT_VALUE = 0
            }
        }
    }

    /**
     * The setup runs once per outer holder; later binds of the section only change what the
     * supplied adapter holds, not this setup.
     */
    init {
        // 24 dp is converted to pixels for the current screen density and rounded, e.g. 48 px at
        // density 2.0; the other two spacing arguments are zero.
        viewBinding.recyclerViewExploreAthletes.addItemDecoration(
            SpaceItemDecoration(
                0,
                UIUtils.dpToPx(viewBinding.root.context, 24f).roundToInt(),
                UIUtils.dpToPx(viewBinding.root.context, 24f).roundToInt(),
                0,
            )
        )
        viewBinding.recyclerViewExploreAthletes.adapter = adapter
        viewBinding.recyclerViewExploreAthletes.setRecycledViewPool(recyclerViewPool)
        // With three spans in horizontal orientation, items fill each column of three rows top to
        // bottom before the next column; seven athletes give columns [0,1,2], [3,4,5] and [6].
        viewBinding.recyclerViewExploreAthletes.layoutManager = GridLayoutManager(
            viewBinding.root.context, 3, GridLayoutManager.HORIZONTAL, false
        )
        // The snap helper is attached to the nested list only, so it affects horizontal scrolling
        // of the cards and not the outer list.
        HorizontalOneByOneSnapHelper(viewBinding.root.context).attachToRecyclerView(
            viewBinding.recyclerViewExploreAthletes
        )

        viewBinding.textLabelActionExploreAll.setOnClickListener {
            // adapterPosition here is this component's position in the outer list, read when the
            // label is tapped.
            listener.onExploreAllAthleteClick(adapterPosition)
        }

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
