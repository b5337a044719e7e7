/*
 * Shows the explore "top near you" screen as a RecyclerView whose rows are explore components,
 * with swipe-to-refresh and a search shortcut. Components wait in a queue and move one at a time
 * into the adapter's backing list: reload() seeds the queue and moves its head in at once, and the
 * pagination scroll listener appends the rest as the user scrolls. The backing list and the
 * adapter are shared with the feed and binding listeners, so both must be set up in onViewCreated
 * before reload() runs. The session is read from the activity-scoped SessionViewModel in onCreate,
 * before any view work.
 */
package `in`.co.caltazo.caltazo.discoveryandexplore.explore.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.SessionViewModel
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.data.repositories.FeedRepository
import `in`.co.caltazo.caltazo.core.data.repositories.FriendshipRepository
import `in`.co.caltazo.caltazo.databinding.FragmentTopNearYouBinding
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.ExploreComponent
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.ExploreParentAdapter
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.ExploreParentInteractionListenersImpl
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.component.ExploreComponentCTA
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.model.CTAItemModel
import `in`.co.caltazo.caltazo.feed.FeedInteractionListenerImpl
import `in`.co.caltazo.caltazo.search.SearchActivity
import `in`.co.caltazo.caltazo.ui.baserecycler.QueueBasedPaginationScrollListener
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.ui.fragments.HomeFragment
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import java.util.LinkedList
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * A simple [Fragment] subclass.
 * Use the [TopNearYouFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class TopNearYouFragment : Fragment(),
    ScreenAnalytics {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentTopNearYouBinding
    /**
     * Built in onViewCreated; the feed listener's getAdapter() reads it when called, so that
     * listener only works once the view exists.
     */
    private lateinit var exploreParentAdapter: ExploreParentAdapter

    @Inject lateinit var _feedRepository: FeedRepository
    @Inject lateinit var friendRepo: FriendshipRepository

    private lateinit var activeSession: Session
    private lateinit var ctaItemModel: CTAItemModel

    /**
     * Items currently shown by the adapter, in display order; the adapter and feed listener hold
     * this same instance, so it is only cleared and refilled, never replaced.
     */
    private val listOfExploreComponent = ArrayList<ListItem>()
    /**
     * Components not yet shown; the scroll listener takes items from here into
     * listOfExploreComponent.
     */
    private val queueOfExploreComponent = LinkedList<ExploreComponent>()
    private val sessionViewModel: SessionViewModel by activityViewModels()


    /**
     * Supplies the feed logic with its repositories, lifecycleScope, child fragment manager and
     * the shared list and adapter, so that logic works on what this screen displays.
     */
    private val feedInteractionListener = object : FeedInteractionListenerImpl() {
        override fun getFeedRepository(): FeedRepository
            = _feedRepository
        override fun getFriendshipRepository(): FriendshipRepository
            = friendRepo
        override fun getScope(): CoroutineScope
            = lifecycleScope
        override fun getContext(): Context
            = this@TopNearYouFragment.requireContext()
        override fun getFragmentManager(): FragmentManager
            = this@TopNearYouFragment.childFragmentManager
        override fun getMutableItemList(): List<ListItem>
            = listOfExploreComponent
        override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>
            = exploreParentAdapter
    }


    private val topNearYouAdapterBindingListener = object :
        ExploreParentAdapter.ExploreParentAdapterInternalListener {
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            // Any holder type other than ExploreComponentCTA throws; a CTA holder whose item is
            // not CTABestContent is left unbound.
            when (holder) {
                is ExploreComponentCTA -> {
                    when (listOfExploreComponent[position]) {
                        ExploreComponent.CTABestContent -> holder.bind(ctaItemModel)
                    }
                }
                else -> throw IllegalStateException("component not supported")
            }
        }

    }

    /**
     * Rebuilds the list from scratch; the refresh indicator is turned on and off in the same
     * synchronous call.
     */
    internal fun reload() {
        binding.layoutSwipeRefresh.isRefreshing = true

            queueOfExploreComponent.clear()
            // CTABestContent is the only component queued here, so after a reload the list holds
            // just that one item and the queue is empty.
            queueOfExploreComponent.add(ExploreComponent.CTABestContent)
            listOfExploreComponent.clear()

            listOfExploreComponent.add(queueOfExploreComponent.remove())
            exploreParentAdapter.notifyDataSetChanged()

            binding.layoutSwipeRefresh.isRefreshing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The `!!` throws NullPointerException if no active session has been set when this
        // fragment is created.
        activeSession = sessionViewModel.activeSession.value!!
        activeSession.user
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentTopNearYouBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built before reload() below, because binding a CTA row reads this model.
        ctaItemModel =
            CTAItemModel(
                1L,
                getString(R.string.label_explore_content)
            )


        binding.textViewOpenSearch.setOnClickListener { SearchActivity.start(requireContext()) }
        // A swipe rebuilds the component list through reload().
        binding.layoutSwipeRefresh.setOnRefreshListener(this::reload)

        exploreParentAdapter = ExploreParentAdapter(
            requireContext(),
            listOfExploreComponent,
            object : ExploreParentInteractionListenersImpl(
                requireContext(),
                activeSession.sessionId,
                childFragmentManager
            ) {
                // Compares with equals against this fragment's own model; on a match the parent
                // view pager switches to position 2, and requireParentFragment() plus the cast
                // throw if the parent is missing or is not a HomeFragment.
                override fun onCTAClickListener(adapterPosition: Int, ctaItemModel: CTAItemModel) {
                    when (ctaItemModel) {
                        this@TopNearYouFragment.ctaItemModel -> {
                            (this@TopNearYouFragment.requireParentFragment() as HomeFragment).updateCurrentViewPagerPosition(2)
                        }
                    }
                }
            }, topNearYouAdapterBindingListener,
            feedInteractionListener
            ).apply { this.setHasStableIds(true) }
        binding.recyclerExploreComponent.adapter = exploreParentAdapter


        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerExploreComponent.layoutManager = layoutManager
        // The listener is given the same queue that reload() fills.
        binding.recyclerExploreComponent.addOnScrollListener(object :
            QueueBasedPaginationScrollListener<ExploreComponent>(
                requireContext(),
                queueOfExploreComponent,
                layoutManager
            ) {
            override fun loadMoreItems(node: ExploreComponent?, isQueueEmpty: Boolean) {
                if (null != node) {
                    // Appends the component handed over by the listener; a null node adds nothing.
                    listOfExploreComponent.add(node)
                    exploreParentAdapter.notifyItemRangeInserted(listOfExploreComponent.size, 1)
                }
            }

            override fun isLastPage(): Boolean {
                // Pagination stops once every queued component has been shown.
                return queueOfExploreComponent.isEmpty()
            }

            override fun isLoading(): Boolean {
                // Items come from the in-memory queue with no asynchronous fetch, so there is
                // never a load in progress.
                return false
            }
        })


        // Fills the list for the first display, only after the adapter and scroll listener are
        // attached.
        reload()

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment TopNearYouFragment.
         */
        fun newInstance() =
            TopNearYouFragment()
                .apply {
                    // Attaches an empty Bundle, so the fragment has arguments but no keys.
                    arguments = Bundle().apply {}
                }
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, including returns from other screens, not just on
        // first display.
        logScreenViewEvent()
    }

    /**
     * Fixed name reported in screen view analytics events.
     */
    override fun getScreenName(): String = "explore_top_near_you"

    override fun getScreenClass(): String = javaClass.simpleName


}
