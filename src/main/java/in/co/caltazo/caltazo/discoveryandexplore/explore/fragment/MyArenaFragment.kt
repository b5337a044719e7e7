/*
 * Builds the list one step at a time: sections wait in a queue and move into the visible list as
 * the user scrolls. After the sections, pages of explore posts follow. reloadFeed puts the three
 * sections back in the queue and shows the first one at once. The scroll listener's loadMoreItems
 * then appends each queued section in turn. Once the queue reports empty, it calls loadFeed, which
 * appends pages of 10 posts until a short page arrives. bindingListener feeds each section's
 * holder from ExploreViewModel when it binds. The adapter and feedInteractionListener share
 * listOfExploreComponent.
 */
package `in`.co.caltazo.caltazo.discoveryandexplore.explore.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.SessionViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.repositories.FeedRepository
import `in`.co.caltazo.caltazo.core.data.repositories.FriendshipRepository
import `in`.co.caltazo.caltazo.databinding.FragmentTopNearYouBinding
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.ExploreComponent
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.ExploreParentAdapter
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.ExploreParentInteractionListenersImpl
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.ExploreViewModel
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.component.ActiveCampaignsComponent
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.component.ShotsSuggestionComponent
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.component.SportsStarsComponent
import `in`.co.caltazo.caltazo.feed.FeedInteractionListenerImpl
import `in`.co.caltazo.caltazo.ui.baserecycler.QueueBasedPaginationScrollListener
import `in`.co.caltazo.caltazo.ui.baserecycler.model.InfoItem
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.util.PaginationClient
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import java.util.LinkedList
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import unnamed.ShotsSuggestionUpdater
import unnamed.SportsStarsUpdateAction

/**
 * The "For you" tab of HomeFragment: campaign banners, top challengers and shots, then pages of
 * the explore feed under a "suggested posts" header.
 */
@AndroidEntryPoint
class MyArenaFragment : Hilt_MyArenaFragment(), ScreenAnalytics {
    @Inject lateinit var _feedRepository: FeedRepository
    @Inject lateinit var friendRepo: FriendshipRepository

    private lateinit var binding: FragmentTopNearYouBinding
    lateinit var exploreParentAdapter: ExploreParentAdapter

    /**
     * The adapter and feedInteractionListener both hold this exact list, so it is only changed in
     * place.
     */
    val listOfExploreComponent = ArrayList<ListItem>()
    /**
     * This queue holds sections not yet shown. QueueBasedPaginationScrollListener takes them from
     * it one at a time.
     */
    private val queueOfExploreComponent = LinkedList<ExploreComponent>()
    /**
     * A page with fewer than 10 posts marks the end of the feed.
     */
    val paginationClient = PaginationClient(10)
    /**
     * This header is built in onViewCreated before any feed request. It is inserted only once,
     * just ahead of the first non-empty page.
     */
    lateinit var suggestedPostsInfoItem: InfoItem

    private val exploreViewModel: ExploreViewModel by activityViewModels()
    private val sessionViewModel: SessionViewModel by activityViewModels()

    private val feedInteractionListener = object : FeedInteractionListenerImpl() {
        override fun getFeedRepository(): FeedRepository = _feedRepository
        override fun getFriendshipRepository(): FriendshipRepository = friendRepo
        override fun getScope(): CoroutineScope = lifecycleScope
        override fun getContext(): Context = this@MyArenaFragment.requireContext()
        override fun getFragmentManager(): FragmentManager = this@MyArenaFragment.childFragmentManager
        override fun getMutableItemList(): List<ListItem> = listOfExploreComponent
        override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> = exploreParentAdapter
    }


    /**
     * The property can be created before the view exists because viewLifecycleOwner is read only
     * when a holder binds. Any holder type other than the three listed here throws.
     */
    private val bindingListener = object : ExploreParentAdapter.ExploreParentAdapterInternalListener {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is ActiveCampaignsComponent -> loadActiveCampaigns(holder)
                is SportsStarsComponent ->
                    exploreViewModel.getPostsInCampaigns().observe(viewLifecycleOwner, SportsStarsUpdateAction(this@MyArenaFragment, holder))
                is ShotsSuggestionComponent ->
                    exploreViewModel.getRecommendedShots().observe(viewLifecycleOwner, ShotsSuggestionUpdater(this@MyArenaFragment, holder))
                else -> throw IllegalStateException("component $holder not supported here")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTopNearYouBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        suggestedPostsInfoItem = InfoItem.Builder(requireContext())
            .setInfoMessage(getString(R.string.label_my_arena_suggested_posts))
            .setItemPadding(16, 12)
            .build()

        // Pulling to refresh runs the same rebuild that first fills the screen.
        binding.layoutSwipeRefresh.setOnRefreshListener(this::reloadFeed)

        exploreParentAdapter = ExploreParentAdapter(
            requireContext(),
            listOfExploreComponent,
            ExploreParentInteractionListenersImpl(
                requireContext(),
                sessionViewModel.activeSession.value!!.sessionId,
                childFragmentManager
            ),
            bindingListener,
            feedInteractionListener
        )
        binding.recyclerExploreComponent.adapter = exploreParentAdapter

        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerExploreComponent.layoutManager = layoutManager
        // This listener works through the queue first. Its isLoading and isLastPage also decide
        // when feed pages are requested.
        binding.recyclerExploreComponent.addOnScrollListener(object :
            QueueBasedPaginationScrollListener<ExploreComponent>(requireContext(), queueOfExploreComponent, layoutManager) {
            // node is null when no section is left to add. Posts are requested only after the
            // listener reports the queue empty. For example, after a reload the queue holds
            // SportsStars and ShotsSuggestion. Scrolling appends them in turn, and once the queue
            // is reported empty, loadFeed asks for page 1.
            override fun loadMoreItems(node: ExploreComponent?, isQueueEmpty: Boolean) {
                if (node != null) {
                    listOfExploreComponent.add(node)
                    // The node was appended, so it was inserted at the last index.
                    exploreParentAdapter.notifyItemInserted(listOfExploreComponent.size - 1)
                }
                if (isQueueEmpty) {
                    loadFeed()
                }
            }

            // Paging ends only when no sections are waiting and a short page of posts has arrived.
            override fun isLastPage(): Boolean = queueOfExploreComponent.isEmpty() && paginationClient.isLastPage

            // Only feed requests count as loading; moving sections out of the queue is never
            // blocked.
            override fun isLoading(): Boolean = paginationClient.isLoading
        })

        reloadFeed()
    }

    /**
     * Starts over: the sections go back in the queue, the first one is shown at once and the feed
     * restarts from page 1 once the queue is drained.
     */
    fun reloadFeed() {
        binding.layoutSwipeRefresh.isRefreshing = true

        // Clearing first stops a second refresh from queuing the sections twice.
        queueOfExploreComponent.clear()
        queueOfExploreComponent.add(ExploreComponent.ActiveCampaign)
        queueOfExploreComponent.add(ExploreComponent.SportsStars)
        queueOfExploreComponent.add(ExploreComponent.ShotsSuggestion)

        // Resetting pagination makes the next loadFeed ask for page 1 again. It also re-enables
        // the header rule, which checks for currentPage 1.
        paginationClient.reset()
        listOfExploreComponent.clear()
        // ActiveCampaign leaves the queue and is shown immediately. No feed request is made here;
        // posts load later through the scroll listener.
        listOfExploreComponent.add(queueOfExploreComponent.remove())
        exploreParentAdapter.notifyDataSetChanged()

        // The spinner is cleared right away because nothing asynchronous has started at this
        // point.
        binding.layoutSwipeRefresh.isRefreshing = false
    }

    private fun loadActiveCampaigns(component: ActiveCampaignsComponent) {
        exploreViewModel.getActiveCampaign(10).observe(viewLifecycleOwner) { result ->
            when (result) {
                is TaskResult.Error -> Log.e(screenClass, "getActiveCampaigns: [ERROR] errorCode=${result.errorCode}; errorMessage=${result.message}")
                is TaskResult.Loading -> Log.d(screenClass, "getActiveCampaigns: [Loading] : Campaign")
                is TaskResult.Success -> if (isAdded) {
                    // The isAdded check skips results that arrive after the fragment has detached.
                    // A Success result must carry data, or the !! throws.
                    component.bind(result.data!!.toMutableList())
                }
            }
        }
    }

    /**
     * The next page of the explore feed; the first non-empty page is preceded by the suggested
     * posts header, and an empty first page ends paging.
     */
    private fun loadFeed() {
        // isLoading is set before the request so the scroll listener does not ask for the same
        // page twice.
        paginationClient.isLoading = true
        exploreViewModel.loadFeed(paginationClient.currentPage, paginationClient.pageLimit).observe(viewLifecycleOwner) { result ->
            when (result) {
                is TaskResult.Loading -> paginationClient.isLoading = true
                is TaskResult.Error -> {
                    // After an error the flag is cleared, and currentPage is left unchanged so the
                    // next scroll retries the same page.
                    paginationClient.isLoading = false
                    Log.e(screenClass, "loadFeed: [ERROR] errorCode=${result.errorCode} and message=${result.message}")
                }
                is TaskResult.Success -> if (isAdded) {
                    paginationClient.isLoading = false
                    val posts = result.data!!
                    // start is recorded before any add, so the insert range covers both the header
                    // and the posts. Example: with 3 sections shown, page 1 returns 10 posts. The
                    // header goes to index 3 and the posts to 4–13, giving
                    // notifyItemRangeInserted(3, 11) and currentPage 2. If page 2 then returns 4
                    // posts, 4 is less than 10, so isLastPage is set and the range is (14, 4).
                    val start = listOfExploreComponent.size
                    var insertedCount = posts.size
                    if (paginationClient.currentPage == 1 && posts.isNotEmpty()) {
                        listOfExploreComponent.add(suggestedPostsInfoItem)
                        insertedCount++
                    }
                    if (posts.size < paginationClient.pageLimit) {
                        paginationClient.isLastPage = true
                    }
                    listOfExploreComponent.addAll(posts)
                    exploreParentAdapter.notifyItemRangeInserted(start, insertedCount)
                    paginationClient.currentPage++
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        logScreenViewEvent()
    }

    override fun getScreenName(): String = "explore_my_arena"

    override fun getScreenClass(): String = javaClass.simpleName

    companion object {
        /**
         * The arguments Bundle is empty but always present.
         */
        fun newInstance() = MyArenaFragment().apply { arguments = Bundle() }
    }
}
