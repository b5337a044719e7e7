/*
 * Shows a horizontal strip of job cards inside one row of an outer RecyclerView. The holder sets
 * up the inner list once, when it is built: it uses the shared view pool, a horizontal
 * LinearLayoutManager, the adapter passed in, and a spacing decoration. After that, bind() only
 * attaches the "see all" click. The nested adapter reads a list where null entries become header
 * cells and non-null entries become job cards. Card taps go to ItemInteractionListener.
 * JobComponentInteractionListener extends that interface, so one object can handle both card taps
 * and the "see all" tap.
 */
package `in`.co.caltazo.caltazo.discoveryandexplore.explore.component

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.enums.Sport
import `in`.co.caltazo.caltazo.databinding.LayoutExploreJobComponentRecyclerHeaderBinding
import `in`.co.caltazo.caltazo.databinding.LayoutExploreJobListingComponentBinding
import `in`.co.caltazo.caltazo.databinding.LayoutExploreJobListingItemBinding
import `in`.co.caltazo.caltazo.sports_jobs.models.JobItemModel
import `in`.co.caltazo.caltazo.ui.avatargroupview.AvatarGroupView
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlin.math.roundToInt

class JobsListingComponent(
    val viewBinding: LayoutExploreJobListingComponentBinding,
    viewPool: RecyclerView.RecycledViewPool,
    val jobListingAdapter: JobsListingAdapter,
    val listener: JobComponentInteractionListener
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * This runs once per holder, not on each bind. Sharing the pool lets inner item views be
     * reused across several instances of this component.
     */
    init {
        val context = viewBinding.root.context

        viewBinding.recyclerViewJobs.setRecycledViewPool(viewPool)
        viewBinding.recyclerViewJobs.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.recyclerViewJobs.adapter = jobListingAdapter
        // The decoration gets 16 dp, converted to whole pixels, as the first of its four spacing
        // values. The other three are zero.
        viewBinding.recyclerViewJobs.addItemDecoration(
            SpaceItemDecoration(UIUtils.dpToPx(context, 16f).roundToInt(), 0, 0, 0)
        )
    }

    fun bind() {
        viewBinding.textViewJobComponentSeeAllJobs.setOnClickListener {
            listener.onSeeAllJobsClick()
        }
    }

    /**
     * Each null in jobsList is a header slot. For example, [null, jobA, jobB] shows a header and
     * then two cards.
     */
    class JobsListingAdapter(
        val context: Context,
        val jobsList: List<JobItemModel?>,
        val listener: ItemInteractionListener,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The view-type ids are generated per adapter instance. A RecycledViewPool groups views by
         * type, so holders made by one adapter instance are never handed to another instance that
         * shares the pool.
         */
        private val headerViewType = View.generateViewId()
        private val jobItemViewType = View.generateViewId()

        override fun getItemViewType(position: Int): Int =
            if (jobsList[position] == null) headerViewType else jobItemViewType

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val data = jobsList[position]
            if (data == null) {
                // this would be case for the header view,
                // in header item viewholder bind() should be empty
            } else {
                // The `!!` cannot fail here because data was just checked to be non-null. The `is`
                // check skips binding if the holder is not a job card.
                if (holder is JobItemViewHolder)
                    holder.bind(jobsList[position]!!)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val viewHolder = if (viewType == jobItemViewType) {
                val jobItemBinding = LayoutExploreJobListingItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                JobItemViewHolder(jobItemBinding,listener)
            } else if (viewType == headerViewType) {
                val headerViewBinding = LayoutExploreJobComponentRecyclerHeaderBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                HeaderViewHolder(headerViewBinding)
            } else {
                // Any view type other than the two generated ids fails fast instead of returning a
                // holder of the wrong kind.
                throw IllegalArgumentException("view type $viewType not specified")
            }
            return viewHolder
        }

        override fun getItemCount(): Int = jobsList.size

        class JobItemViewHolder(val viewBinding: LayoutExploreJobListingItemBinding,val listener: ItemInteractionListener) :
            RecyclerView.ViewHolder(viewBinding.root) {
            private val context = viewBinding.root.context

            init {
                // The card outline is a transparent fill with 6 dp corners and a 1 dp stroke. It
                // is set once per holder, so rebinding does not rebuild it.
                viewBinding.root.background = UIUtils.getRoundedBackground(
                    Color.TRANSPARENT,
                    UIUtils.dpToPx(context, 6f),
                    Color.parseColor("#1A000000"),
                    UIUtils.dpToPx(context, 1f).roundToInt()
                )
            }

            fun bind(job: JobItemModel) {
                Glide.with(context).load(job.interactiveContentUrl).placeholder(R.drawable.event_back)
                    .into(viewBinding.imageJobBanner)
                viewBinding.textJobName.text = job.title
                viewBinding.textJobType.text = job.jobType
                viewBinding.textJobCtc.text =
                    String.format(context.getString(R.string.label_salary), job.ctc)
                // The location is cleared first because holders are recycled. Without this, a job
                // with no address would keep the previous job's city and state.
                viewBinding.textJobLocation.text = ""
                job.address?.let {
                    viewBinding.textJobLocation.text =
                        String.format("%s, %s", it.city, it.state)
                }
                // The listener is replaced on every bind so that it captures the current job.
                // adapterPosition is read when the click happens, not when the listener is bound.
                viewBinding.root.setOnClickListener {
                    listener.onJobClick(adapterPosition,job)
                }
                // Copying into a set drops repeated sport codes while keeping the order they first
                // appear in. For example, ["a","a","b"] becomes two entries.
                val listOfSports = mutableSetOf<String>().apply {
                    addAll(job.sports)
                }

                viewBinding.sportsjobsAvatarView.dataSource = (
                    listOfSports.map {
                        // A code with no matching Sport, or a Sport with no icon, is dropped by
                        // filterNotNull, so the avatar view only gets resolved icons.
                        Sport.fromCode(it)?.sportIconResource
                    }.filterNotNull()
                )
            }
        }

        class HeaderViewHolder(val viewBinding: LayoutExploreJobComponentRecyclerHeaderBinding) :
            RecyclerView.ViewHolder(viewBinding.root) {

            /**
             * onBindViewHolder never calls this method, because header slots need no data.
             */
            fun bind() {
                // the header has nothing to bind
            }
        }

        interface ItemInteractionListener {
            fun onJobClick(adapterPosition: Int, job: JobItemModel)
        }
    }

    /**
     * This extends the item listener, so the component's single listener receives both job taps
     * and the "see all" tap.
     */
    interface JobComponentInteractionListener : JobsListingAdapter.ItemInteractionListener {
        fun onSeeAllJobsClick()
    }
}
