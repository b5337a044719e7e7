/*
 * Shows a selected contest's header (picture, title, end date) above a vertical leaderboard of its
 * winners and a horizontal strip of the other contests, all inside one RecyclerView row. Assigning
 * currentContest takes the chosen contest out of the strip and puts the previous one back. It then
 * rebinds the header and hands the contest and the leaderboard adapter to the listener. The
 * leaderboard adapter shows up to three ranked rows plus one "more winners" row, and the contest
 * adapter shows one picture per contest and reports clicks. Both inner lists draw holders from the
 * same shared view pool.
 */
package `in`.co.caltazo.caltazo.discoveryandexplore.explore.component

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.marginBottom
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.core.view.marginTop
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignMinified
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationWithUser
import `in`.co.caltazo.caltazo.databinding.LayoutExploreCampaginWinnersComponentInnerViewCamapignsBinding
import `in`.co.caltazo.caltazo.databinding.LayoutExploreCampaginWinnersComponentInnerViewWinnersBinding
import `in`.co.caltazo.caltazo.databinding.LayoutExploreCampaignWinnersComponentBinding
import `in`.co.caltazo.caltazo.databinding.LayoutExploreCampaignWinnersComponentInnerViewMoreWinnersBinding
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.util.DateTimeUtils
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlin.math.roundToInt

/**
 * Row view holder that owns the two inner adapters; listeners receives contest changes,
 * leaderboard clicks and winner clicks.
 */
class CampaignWinnersComponent(
    val viewBinding: LayoutExploreCampaignWinnersComponentBinding,
    viewPool: RecyclerView.RecycledViewPool,
    val campaignLeaderboardAdapter: CampaignLeaderboardAdapter,
    val contestListAdapter: ContestListAdapter,
    val listeners: CampaignWinnersComponentListener
) : RecyclerView.ViewHolder(viewBinding.root) {

    companion object {
        const val initialIndex = 0
    }

    /**
     * Only non-null values do any work; assigning null just clears the field. Example: the strip
     * holds [B, C] and the current contest is A; setting B removes B and appends A, giving [C, A],
     * then the header shows B and the listener is called.
     */
    var currentContest : CampaignMinified? = null
        set(value) {
            if(value != null) {
                contestListAdapter.listOfContest.remove(value)
                if(field != null) {
                    contestListAdapter.listOfContest.add(element = field!!)
                }
                // Both the removal and the append shift positions, so the whole strip is redrawn.
                contestListAdapter.notifyDataSetChanged()
                bind(value)
                listeners.onContestChangeListener(value, campaignLeaderboardAdapter)
            }
            // The field is written last, so bind and the listener still see the previous contest
            // through currentContest.
            field = value
        }

    /**
     * Taken from the root view and used for dp conversion and string lookup.
     */
    private val context = viewBinding.root.context

    init {
        viewBinding.run {
            recyclerContestWinners.setHasFixedSize(true)
            // The space decoration is built from 12dp rounded to whole pixels, with its other
            // three values zero.
            recyclerOtherContests.addItemDecoration(
                SpaceItemDecoration(
                    UIUtils.dpToPx(context,12F).roundToInt(), 0, 0, 0
                )
            )

            recyclerContestWinners.run {
                // The label picks the holder's context property rather than the RecyclerView's own
                // getContext inside this run block.
                layoutManager = LinearLayoutManager(this@CampaignWinnersComponent.context)
                adapter = campaignLeaderboardAdapter
                this.setHasFixedSize(true)
            }

            recyclerOtherContests.run {
                layoutManager = LinearLayoutManager(this@CampaignWinnersComponent.context, RecyclerView.HORIZONTAL, false)
                this.adapter = contestListAdapter
            }

            // The contest adapter uses the default view type 0 and the leaderboard uses 1 and 2,
            // so the two lists never take each other's holders from the shared pool.
            recyclerContestWinners.setRecycledViewPool(viewPool)
            recyclerOtherContests.setRecycledViewPool(viewPool)
        }
    }

    /**
     * Updates only the header views; the two inner lists are changed through currentContest and
     * the adapters.
     */
    fun bind(selectedCampaign: CampaignMinified) {
        viewBinding.run {
            Glide.with(imageSelectedContestPostedByProfilePic)
                .load(selectedCampaign.displayPictureUri)
                .placeholder(R.drawable.image_placeholder)
                .into(imageSelectedContestPostedByProfilePic)

            textSelectedContestPostedByName.text = selectedCampaign.title
            // The click listener is replaced on every bind, so it always reports the most recently
            // bound contest.
            labelSeeLeaderboard.setOnClickListener { listeners.onSeeLeaderboardClick(selectedCampaign) }

            textCampaignsEndedAt.visibility = View.VISIBLE
            // The end timestamp is formatted with the DATE_ONLY_MONTH_NAME pattern and placed into
            // the format string, and the result is parsed as HTML so any markup in the resource is
            // rendered.
            textCampaignsEndedAt.text = HtmlCompat.fromHtml(
                String.format(
                    context.getString(R.string.string_explore_campaign_winners_component_txt_format_campaigns_ended_at),
                    DateTimeUtils.getDateFromTimeStamp(
                        DateTimeUtils.DateFormat.DATE_ONLY_MONTH_NAME.format,
                        selectedCampaign.endsAtTimestamp
                    )
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }

    /**
     * Extends the winner-click interface, so one object can serve the component and its
     * leaderboard adapter.
     */
    interface CampaignWinnersComponentListener: CampaignLeaderboardAdapter.OnContestWinnerInteractionListeners {
        fun onContestChangeListener(current: CampaignMinified, adapter: CampaignLeaderboardAdapter)
        fun onSeeLeaderboardClick(current: CampaignMinified)
    }

    /**
     * Shows at most four rows for a fixed winners list: ranked rows for indices 0 to 2 and one
     * summary row at index 3.
     */
    class CampaignLeaderboardAdapter(
        private val context: Context,
        val listOfWinners: List<CampaignParticipationWithUser>,
        private val listeners: OnContestWinnerInteractionListeners
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Handed to each "more winners" holder when it is created, so it must be set before those
         * holders are built; otherwise their clicks do nothing.
         */
        private var internalListener : OnContestWinnerInternalInteractionListeners? = null

        /**
         * Ranked row for places one to three, styled by the position passed to bind.
         */
        class ContestWinnersViewHolder(
            val viewBinding: LayoutExploreCampaginWinnersComponentInnerViewWinnersBinding,
            val listeners: OnContestWinnerInteractionListeners
        ) : RecyclerView.ViewHolder(viewBinding.root) {

            companion object {
                const val initialIndex = 0
            }

            private val context = viewBinding.root.context

            /**
             * Parsed once per holder and reused for both the text colour and the matching
             * background.
             */
            private val goldColor = Color.parseColor("#D7AF36")
            private val silverColor = Color.parseColor("#A9A8B0")
            private val bronzeColor = Color.parseColor("#A77142")

            /**
             * Rounded backgrounds with a 20dp radius are built once per holder and reused on every
             * bind instead of being recreated.
             */
            private val goldBackground =
                UIUtils.getRoundedBackground(goldColor, UIUtils.dpToPx(context,20F))
            private val silverBackground =
                UIUtils.getRoundedBackground(silverColor, UIUtils.dpToPx(context,20F))
            private val bronzeBackground =
                UIUtils.getRoundedBackground(bronzeColor, UIUtils.dpToPx(context,20F))

            // End margin from the inflated layout, restored for first place.
            private val defaultEndMargin = viewBinding.root.marginEnd

            init {
                viewBinding.run {
                    // Hidden once at creation; bind never shows it again.
                    textWinningAmount.visibility = View.GONE
                }
            }

            fun bind(
                position: Int, campaignParticipation: CampaignParticipationWithUser
            ) {
                viewBinding.run {
                    // Every case sets its own colour, background, label and end margin, because a
                    // recycled holder may have shown a different rank before. Positions above 2
                    // never reach here, because getItemViewType sends them to the summary row.
                    when(position) {
                        0 -> {
                            textPosition.setTextColor(goldColor)
                            layoutWinnerDetails.background = goldBackground
                            textPosition.text = "I"

                            // The source is typed as ViewGroup.LayoutParams, so this constructor
                            // copies only width and height; the start, top and bottom margins are
                            // read back from the view and set again by hand.
                            val params = ViewGroup.MarginLayoutParams(root.layoutParams)
                            params.setMargins(
                                root.marginStart,
                                root.marginTop,

                                defaultEndMargin,

                                root.marginBottom
                            )
                            root.layoutParams = params
                        }
                        1 ->{
                            textPosition.setTextColor(silverColor)
                            layoutWinnerDetails.background = silverBackground
                            textPosition.text = "II"

                            val params = ViewGroup.MarginLayoutParams(root.layoutParams)
                            params.setMargins(
                                root.marginStart,
                                root.marginTop,

                                UIUtils.dpToPx(context, 81F).roundToInt(),

                                root.marginBottom
                            )
                            root.layoutParams = params
                        }
                        2 ->{
                            textPosition.setTextColor(bronzeColor)
                            layoutWinnerDetails.background = bronzeBackground
                            textPosition.text = "III"

                            val params = ViewGroup.MarginLayoutParams(root.layoutParams)
                            params.setMargins(
                                root.marginStart,
                                root.marginTop,

                                UIUtils.dpToPx(context, 122F).roundToInt(),

                                root.marginBottom
                            )
                            root.layoutParams = params
                        }

                        else -> {
                            throw IllegalStateException("ContestWinnersViewHolder is unable to handle item position : position")
                        }
                    }

                    // The profile picture may be missing, so its URL is read null-safely; the
                    // default profile picture is shown as the placeholder.
                    Glide.with(imageWinnerProfilePic)
                        .load(campaignParticipation.userId.profilePic?.url())
                        .placeholder(AppConfiguration.DEFAULT_PROFILE_PIC)
                        .into(imageWinnerProfilePic)
                    textWinnerName.text = campaignParticipation.userId.name
                    // Reports the position captured at bind time together with the participation.
                    root.setOnClickListener { listeners.onWinnerProfileClick(position, campaignParticipation) }
                }
            }
        }

        /**
         * Summary row that gives the number of winners beyond the top three and opens the full
         * leaderboard on click.
         */
        class ContestMoreWinnersViewHolder(
            val viewBinding: LayoutExploreCampaignWinnersComponentInnerViewMoreWinnersBinding,
            var listenerInternalListener: OnContestWinnerInternalInteractionListeners?
        ) : RecyclerView.ViewHolder(viewBinding.root) {

            companion object {
                const val initialIndex = 0
            }

            private val context = viewBinding.root.context

            /**
             * Example: 10 winners gives 10 - 3 = 7. This row exists only when the list has at
             * least four entries, so the number is at least 1.
             */
            fun bind(totalWinners: Int) {
                viewBinding.run {
                    textLabelMoreWinnners.text = HtmlCompat.fromHtml(
                        String.format(
                            context.getString(R.string.string_explore_campaign_winners_component_inner_view_more_winners_txt_format),
                            totalWinners - 3
                        ), HtmlCompat.FROM_HTML_MODE_LEGACY
                    )

                    // Uses the listener given at creation; a null listener makes the click do
                    // nothing.
                    root.setOnClickListener { listenerInternalListener?.onViewLeaderBoardClick() }
                }
            }
        }

        interface OnContestWinnerInteractionListeners {
            fun onWinnerProfileClick(adapterPosition: Int, otherUser: CampaignParticipationWithUser)
        }

        interface OnContestWinnerInternalInteractionListeners {
            fun onViewLeaderBoardClick()
        }

        /**
         * Holders already created keep the listener they were given, so call this before the list
         * is first laid out.
         */
        fun addOnContestWinnerInternalInteractionListeners(listener: OnContestWinnerInternalInteractionListeners) {
            this.internalListener = listener
        }

        /**
         * Example: 0 winners gives an empty list, 2 winners gives two ranked rows, and 4 or more
         * gives three ranked rows plus the summary row.
         */
        override fun getItemCount() = minOf(4, listOfWinners.size)

        // 1: top three winners, 2: "more winners" row
        override fun getItemViewType(position: Int) = when(position) {
            in 0..2 -> 1
            else -> 2
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Ranked rows bind the winner at the same index; the summary row binds the total list
            // size.
            when (holder) {
                is ContestWinnersViewHolder -> holder.bind(position, listOfWinners[position])
                is ContestMoreWinnersViewHolder -> holder.bind(listOfWinners.size)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when(viewType) {
                1 -> {
                    // Inflated with the adapter's own context and not attached to the parent,
                    // because RecyclerView attaches the view itself.
                    val viewBinding =
                        LayoutExploreCampaginWinnersComponentInnerViewWinnersBinding
                            .inflate(LayoutInflater.from(context), parent, false)
                    ContestWinnersViewHolder(viewBinding, listeners)
                }
                2 -> {
                    val viewBinding =
                        LayoutExploreCampaignWinnersComponentInnerViewMoreWinnersBinding
                            .inflate(LayoutInflater.from(context), parent, false)
                    // Passes the internal listener's current value, which is why it has to be
                    // registered before holders are created.
                    ContestMoreWinnersViewHolder(viewBinding, this.internalListener)
                }
                else ->{
                    throw IllegalStateException("Not Valid viewType")
                }
            }
        }
    }

    /**
     * listOfContest is mutable because the outer currentContest setter removes from it and appends
     * to it directly.
     */
    class ContestListAdapter(
        private val context: Context,
        val listOfContest: MutableList<CampaignMinified>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * One contest thumbnail per row; the root view itself is the image target.
         */
        class OtherContestViewHolder(
            private val viewBinding: LayoutExploreCampaginWinnersComponentInnerViewCamapignsBinding,
            var internalListener: OnOtherContestRecyclerInteractionListeners?
        ) : RecyclerView.ViewHolder(viewBinding.root) {

            companion object {
                const val initialIndex = 0
            }

            fun bind(campaignMinified: CampaignMinified) {
                viewBinding.run {
                    Glide.with(root)
                        .load(campaignMinified.displayPictureUri)
                        .placeholder(R.drawable.image_placeholder)
                        .into(root)
                    // adapterPosition is read at click time, so it reflects the contest's position
                    // after any earlier swaps rather than its position at bind time.
                    root.setOnClickListener { internalListener?.onContestClickListener(adapterPosition, campaignMinified) }
                }
            }
        }

        interface OnOtherContestRecyclerInteractionListeners {
            fun onContestClickListener(adapterPosition: Int, campaignMinified: CampaignMinified)
        }

        /**
         * Given to each holder when it is created, so changing it later does not reach holders
         * that already exist.
         */
        var internalListener : OnOtherContestRecyclerInteractionListeners? = null

        override fun getItemCount() = listOfContest.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The type check keeps this method from failing if a holder of another type is ever
            // bound here, since the shared pool also holds leaderboard holders.
            if(holder is OtherContestViewHolder) {
                holder.bind(listOfContest[position])
            }
        }

        /**
         * This adapter has one row type, so viewType is not used.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OtherContestViewHolder {
            return OtherContestViewHolder(
                LayoutExploreCampaginWinnersComponentInnerViewCamapignsBinding
                    .inflate(LayoutInflater.from(context), parent, false),
                internalListener
            )
        }

        /**
         * Register this before the strip first creates its holders, because existing holders keep
         * the listener they were built with.
         */
        fun addOnOtherContestRecyclerInteractionListeners(listener: OnOtherContestRecyclerInteractionListeners) {
            this.internalListener = listener
        }
    }
}
