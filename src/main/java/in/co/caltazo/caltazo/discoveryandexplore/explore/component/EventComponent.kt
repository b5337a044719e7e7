/*
 * Builds one section of the explore screen: a ViewHolder that hosts a horizontal list of event
 * cards, plus the nested adapter and card holders that fill it. The outer holder wires its inner
 * RecyclerView once, when it is created, to a shared view pool, a horizontal layout manager, the
 * given adapter and a spacing decoration. The adapter treats null entries as header slots and
 * non-null entries as event cards. Each card formats dates, location, prize money and sport icons
 * from an EventItemModel. Both the see-all tap and card taps go to listener objects passed in from
 * outside.
 */
package `in`.co.caltazo.caltazo.discoveryandexplore.explore.component

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.app.CaltaZo
import `in`.co.caltazo.caltazo.core.data.enums.Sport
import `in`.co.caltazo.caltazo.databinding.LayoutExploreEventComponentBinding
import `in`.co.caltazo.caltazo.databinding.LayoutExploreEventComponentRecyclerHeaderBinding
import `in`.co.caltazo.caltazo.databinding.LayoutExploreEventListComponentBinding
import `in`.co.caltazo.caltazo.sports_events.EventItemModel
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.util.DateTimeUtils
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlin.math.roundToInt

/**
 * The list's content comes only from the adapter passed in here; nothing in this class swaps or
 * refreshes that adapter later.
 */
class EventComponent(
    val viewBinding: LayoutExploreEventComponentBinding,
    viewPool: RecyclerView.RecycledViewPool,
    val eventListComponentAdapter: EventListComponentAdapter,
    val listener: EventComponentListener) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Extends the card listener, so one object can handle both see-all taps and taps on single
     * events.
     */
    interface EventComponentListener : EventListComponentAdapter.EventListComponentInteractionListener {
        fun onSeeAllEventClick();
    }

    init {
        val context = viewBinding.root.context
        with(viewBinding) {
            // A pool shared by several sections lets their nested lists reuse card views instead
            // of inflating new ones.
            recyclerViewEvents.setRecycledViewPool(viewPool)
            recyclerViewEvents.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerViewEvents.adapter = this@EventComponent.eventListComponentAdapter
            // Adds SpaceItemDecoration with 16dp, converted to pixels and rounded, as its first
            // value and zero for the other three.
            recyclerViewEvents.addItemDecoration(SpaceItemDecoration(UIUtils.dpToPx(context, 16f).roundToInt(), 0, 0, 0))
        }
    }

    /**
     * Only sets the see-all click handler; it does not touch the event list.
     */
    fun bind() {
        viewBinding.txtButtonSeeAll.setOnClickListener {
            listener.onSeeAllEventClick()
        }
    }

    /**
     * listOfEvents is fixed at construction, and a null entry marks a header slot rather than an
     * event.
     */
    class EventListComponentAdapter(val context: Context, val listOfEvents: List<EventItemModel?>, val listener: EventListComponentInteractionListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        interface EventListComponentInteractionListener {
            fun onEventClick(adapterPosition: Int, event: EventItemModel)
        }

        /**
         * The two values only need to differ from each other; getItemViewType and
         * onCreateViewHolder must use the same pair.
         */
        private val DEFAULT_VIEW_TYPE = 61
        private val HEADER_VIEW_TYPE = 60

        /**
         * Any type other than the two constants throws, so getItemViewType must return only those
         * two.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val viewHolder: RecyclerView.ViewHolder
            when (viewType) {
                DEFAULT_VIEW_TYPE -> {
                    val binding: LayoutExploreEventListComponentBinding =
                        LayoutExploreEventListComponentBinding.inflate(LayoutInflater.from(context), parent, false)
                    viewHolder = ViewHolder(binding, listener)
                }
                HEADER_VIEW_TYPE -> {
                    val binding: LayoutExploreEventComponentRecyclerHeaderBinding =
                        LayoutExploreEventComponentRecyclerHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
                    viewHolder = HeaderViewHolder(binding)
                }
                else -> throw IllegalStateException("view type not specified")
            }

            return viewHolder
        }

        override fun getItemViewType(position: Int): Int {
            // For example, a list [null, e1, e2] gives the types 60, 61 and 61.
            return if (listOfEvents[position] == null) HEADER_VIEW_TYPE else DEFAULT_VIEW_TYPE
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Header slots have nothing to bind, and HeaderViewHolder.bind is empty as well.
            if (listOfEvents[position] == null) {
                return
            }
            // Only card holders are bound, and the null check above means the entry is non-null
            // here.
            when (holder) {
                is ViewHolder -> {
                    holder.bind(listOfEvents[position]!!)
                }
            }

            return
        }

        override fun getItemCount() = listOfEvents.size

        class HeaderViewHolder(val viewBinding: LayoutExploreEventComponentRecyclerHeaderBinding) : RecyclerView.ViewHolder(viewBinding.root) {
            fun bind() {

            }
        }

        class ViewHolder(val viewBinding: LayoutExploreEventListComponentBinding,
                         val listener: EventListComponentInteractionListener
        ) : RecyclerView.ViewHolder(viewBinding.root) {

            private val context = viewBinding.root.context

            init {
                // Sets the bordered, rounded background once per holder, because it is the same
                // for every card and does not depend on the bound data.
                viewBinding.root.background = UIUtils.getRoundedBackground(Color.TRANSPARENT,
                    UIUtils.dpToPx(context, 6f), Color.parseColor("#1A000000"), UIUtils.dpToPx(context, 1f).roundToInt())

            }

            fun bind(data: EventItemModel) {
                with(viewBinding) {
                    // The event_back drawable is shown until the image loads.
                    Glide.with(context).load(data.backgroundInteractiveContentUrl).placeholder(R.drawable.event_back).into(viewBinding.imageEventBanner)

                    // set event name.
                    textEventName.text = data.title
                    // set event duration details.
                    textEventStartDurationMonth.text = DateTimeUtils.parseISODate(DateTimeUtils.DateFormat.ISO_8601_FORMAT,
                        DateTimeUtils.DateFormat.DATE_MONTH_ONLY,
                        data.startDate)
                    // This first shows only the start day; for multi-day events the block below
                    // overwrites it.
                    textEventDurationDay.text = DateTimeUtils.parseISODate(DateTimeUtils.DateFormat.ISO_8601_FORMAT,
                        DateTimeUtils.DateFormat.DATE_DAY_ONLY,
                        data.startDate)
                    // set for multi-day events.
                    if (!data.endDate.isNullOrEmpty()) {
                        textEventEndDurationMonth.text = DateTimeUtils.parseISODate(DateTimeUtils.DateFormat.ISO_8601_FORMAT,
                            DateTimeUtils.DateFormat.DATE_MONTH_ONLY,
                            data.endDate)
                        // If the day format gives "12" for the start and "14" for the end, the
                        // text becomes "12 - 14".
                        textEventDurationDay.text = "%s - %s".format(DateTimeUtils.parseISODate(DateTimeUtils.DateFormat.ISO_8601_FORMAT,
                            DateTimeUtils.DateFormat.DATE_DAY_ONLY,
                            data.startDate),
                            DateTimeUtils.parseISODate(DateTimeUtils.DateFormat.ISO_8601_FORMAT,
                                DateTimeUtils.DateFormat.DATE_DAY_ONLY,
                                data.endDate))
                    } else {
                        // Cleared on purpose because holders are recycled; otherwise a previous
                        // event's end month would stay visible.
                        textEventEndDurationMonth.text = ""
                    }
                    // set location details.
                    if (null != data.address) {
                        textEventLocation.text = "%s, %s".format(data.address.city, data.address.state)
                    } else {
                        // Reset for the same recycling reason as the end month above.
                        textEventLocation.text = ""
                    }
                    // set prize money details.
                    val prizeMoney: String = if (data.prizeMoney == null)
                        // A null prize amount shows the "not disclosed" label in its place.
                        context.getString(R.string.string_explore_event_list_component_txt_label_not_disclosed)
                    else data.prizeMoney.toString()
                    // Puts the prize text into a localized format string that uses the app-wide
                    // locale.
                    val strip = String.format(CaltaZo.locale, context.getString(R.string.explore_event_strip_prize_money_format), prizeMoney)
                    val ss = SpannableStringBuilder(strip)
                    // Colors the characters from 0 up to prizeMoney.length in the formatted strip.
                    // For a prize of "5000", that is the first four characters.
                    ss.setSpan(ForegroundColorSpan(Color.parseColor("#74A11E")), 0, prizeMoney.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    viewBinding.textEventPrizeMoney.setText(ss, TextView.BufferType.SPANNABLE)
                    viewBinding.root.setOnClickListener {
                        // adapterPosition is read when the tap happens, so it gives the card's
                        // position at that moment rather than when it was bound.
                        listener.onEventClick(adapterPosition, data)
                    }

                    // set sport image
                    val sports = mutableSetOf<String>()
                    // A single sport value takes precedence over the sports list, and the set
                    // removes any duplicate codes.
                    if (data.sport.isNullOrEmpty()) {
                        sports.addAll(data.sports)
                    } else {
                        sports.add(data.sport)
                    }
                    // A code that fromCode does not know gets no icon.
                    sportsAvatarView.dataSource = sports.mapNotNull { Sport.fromCode(it)?.sportIconResource }

                }
            }
        }
    }

}
