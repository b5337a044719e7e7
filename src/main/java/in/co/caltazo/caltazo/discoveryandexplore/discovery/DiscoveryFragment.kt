/*
 * Shows a three-column grid of discovery posts: it first pages through the combined feed, then, as
 * the user scrolls, loads posts for one user category at a time taken from a queue. onViewCreated
 * wires the grid, its adapter and a scroll listener, fills chipQueue with every UserCategory and
 * starts the first refresh with allChip. loadPost is the single entry point for fetching, and its
 * observers append results to listOfPost, which the adapter and feedInteractionListenerImpl both
 * read and edit. paginateModel holds the shared paging state: loadPost sets isLoading and advances
 * currentPage, and the scroll listener reads isLoading and isLastPage. A screen view is reported
 * to analytics on each resume.
 */
package `in`.co.caltazo.caltazo.discoveryandexplore.discovery

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.SessionViewModel
import `in`.co.caltazo.caltazo.core.data.enums.UserCategory
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.models.feed.PostType
import `in`.co.caltazo.caltazo.core.data.models.feed.Reaction
import `in`.co.caltazo.caltazo.feed.FeedInteractionListenerImpl
import `in`.co.caltazo.caltazo.feed.FeedViewModel
import `in`.co.caltazo.caltazo.shots.CaltaZoShotsActivity
import `in`.co.caltazo.caltazo.ui.baserecycler.QueueBasedPaginationScrollListener
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.ui.baserecycler.model.InfoItem
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.ui.baserecycler.spannablegrid.SpanSize
import `in`.co.caltazo.caltazo.ui.baserecycler.spannablegrid.SpannedGridLayoutManager
import `in`.co.caltazo.caltazo.ui.baserecycler.viewholder.InfoItemViewHolder
import `in`.co.caltazo.caltazo.ui.chip.ChipItemModel
import `in`.co.caltazo.caltazo.ui.postgrid.PostSpannableGridAdapter
import `in`.co.caltazo.caltazo.util.PaginateClientModel
import `in`.co.caltazo.caltazo.util.TimestampUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.ScreenAnalyticsLogger
import java.util.LinkedList

class DiscoveryFragment : Fragment(), ScreenAnalytics {

    private val tag = "DiscoveryFragment"

    companion object {
        const val NO_VALUE = 0
    }

    private lateinit var activeSession: Session

    private lateinit var postRecyclerView: RecyclerView
    private lateinit var postSpannableGridAdapter: PostSpannableGridAdapter
    private lateinit var postRecyclerLayoutManager: SpannedGridLayoutManager

    private lateinit var infoItemViewHolder: InfoItemViewHolder
    private lateinit var feedInteractionListenerImpl: FeedInteractionListenerImpl

    /**
     * Backing list shared by the adapter and feedInteractionListenerImpl; it holds posts and, when
     * a fetch comes back empty into an empty list, a single InfoItem row.
     */
    private val listOfPost = arrayListOf<ListItem>()
    /**
     * Categories still waiting to be loaded; the scroll listener receives this queue and hands one
     * entry at a time to loadMoreItems.
     */
    private val chipQueue = LinkedList<ChipItemModel>()
    private val spanSizes = SparseArray<SpanSize>()

    private val allChip = ChipItemModel(R.drawable.icon_avatar_athlete, "#all", "All")
    /**
     * The same range is sent with every page request until the next refresh regenerates it.
     */
    private var timestampRange = TimestampUtils.generateTimestampRangePair()
    /**
     * Page size 6 is passed as paginationSize on every request.
     */
    private var paginateModel = PaginateClientModel(pageLimit = 6)

    private val feedViewModel: FeedViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().run {
            val sessionViewModel = ViewModelProvider(this).get(SessionViewModel::class.java)
            // Throws if there is no active session.
            this@DiscoveryFragment.activeSession = sessionViewModel.activeSession.value!!
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen logs a fresh view event.
        logScreenViewEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_discovery, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Its getters are only called after onViewCreated finishes, so returning
        // postSpannableGridAdapter here is fine even though that field is assigned further down.
        feedInteractionListenerImpl = object : FeedInteractionListenerImpl() {
            override fun getContext(): Context {
                return this@DiscoveryFragment.requireContext()
            }

            override fun getFragmentManager(): FragmentManager {
                return this@DiscoveryFragment.childFragmentManager
            }

            override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
                return postSpannableGridAdapter
            }

            // Returns the live list rather than a copy, so any change the listener makes shows up
            // in the grid.
            override fun getMutableItemList(): MutableList<ListItem> {
                return listOfPost
            }
        }

        postRecyclerView = view.findViewById(R.id.post_recycler_view_today)
        postRecyclerLayoutManager = SpannedGridLayoutManager(
            orientation = SpannedGridLayoutManager.Orientation.VERTICAL,
            spans = 3
        ).apply {
            itemOrderIsStable = true
            isMeasurementCacheEnabled = true
            // Positions are resolved through getSpanSize, which falls back to a default size.
            spanSizeLookup = SpannedGridLayoutManager.SpanSizeLookup(::getSpanSize)
        }
        postRecyclerView.layoutManager = postRecyclerLayoutManager

        postSpannableGridAdapter = PostSpannableGridAdapter(requireContext(), listOfPost, object : PostSpannableGridAdapter.PostSpannableGridListener {
            override fun onPostSpannableGridItemClickListener(position: Int, feedPost: FeedPost) {
                // Video posts open the shots player; any other post opens the generic content
                // screen.
                if (feedPost.type == PostType.video) {
                    CaltaZoShotsActivity.startWithPost(
                        requireContext(),
                        feedPost
                    )
                } else {
                    startActivity(
                        MoreFeedContentActivity.getPostIntent(requireContext(), feedPost)
                    )
                }
            }

            override fun onPostSpannableGridItemLikeClick(adapterPosition: Int, feedPost: FeedPost, imageView: ImageView, textView: TextView) {
                // The tile shows the new state at once; the listener turns it back if the server
                // refuses.
                val liked = feedPost._selfReaction != null
                // Toggles on _selfReaction alone: a post with a reaction loses a like and its
                // reaction becomes null; a post without one gains a like and gets
                // Reaction.LIKE.code.
                if (liked) feedPost.decrementLikeCount() else feedPost.incrementLikeCount()
                feedPost._selfReaction = if (liked) null else Reaction.LIKE.code
                postSpannableGridAdapter.notifyItemChanged(adapterPosition)
                feedInteractionListenerImpl.onLikeUnlikeClick(feedPost)
            }

            override fun onPostView(post: FeedPost) {
                // Both _id and type are forced non-null, so a post missing either throws here.
                feedInteractionListenerImpl.onFeedPostView(post._id!!, post.type!!)
            }
        })

        postRecyclerView.adapter = postSpannableGridAdapter
        postRecyclerView.addItemDecoration(SpaceItemDecoration(1, 1, 1, 1))
        // paginateModel is read live on each check, so loadPost's updates are seen at once.
        postRecyclerView.addOnScrollListener(object : QueueBasedPaginationScrollListener<ChipItemModel>(context = requireContext(), queue = chipQueue, layoutManager = postRecyclerLayoutManager) {
            override fun isLastPage(): Boolean {
                return paginateModel.isLastPage
            }

            override fun isLoading(): Boolean {
                return paginateModel.isLoading
            }

            override fun loadMoreItems(node: ChipItemModel?, isQueueEmpty: Boolean) {
                if (node != null) {
                    loadPost(node, false)
                }

                // Set after loadPost returns but before its observer runs, so a category fetch
                // that comes back empty can overwrite this flag with chipQueue.isEmpty().
                paginateModel.isLastPage = isQueueEmpty
            }
        })

        infoItemViewHolder = InfoItemViewHolder(
            LayoutInflater.from(
                requireContext()
            ).inflate(R.layout.layout_info_message_recycler_view_item, null, false)
        )

        // Fragment fields outlive the view, so without clearing, a recreated view would queue
        // every category a second time.
        chipQueue.clear()
        for (categoryChip in UserCategory.values()) {
            chipQueue.add(ChipItemModel(categoryChip.categoryIconResource, categoryChip.categoryStringCode, getString(categoryChip.categoryNameResource)))
        }
        // The combined feed always loads first; categories come only from the queue.
        loadPost(allChip, true)
    }

    /**
     * With isRefresh, the list, paging state, laid-out views and timestamp range are all reset
     * before fetching; otherwise results are appended to what is already shown.
     */
    private fun loadPost(model: ChipItemModel, isRefresh: Boolean) {
        if (isRefresh) {
            listOfPost.clear()
            paginateModel.reset()
            postSpannableGridAdapter.notifyDataSetChanged()
            // Drops the views the layout manager still holds after the list was emptied.
            postRecyclerLayoutManager.removeAndRecycleAllViews(postRecyclerView.Recycler())
            timestampRange = TimestampUtils.generateTimestampRangePair()
        }

        // Stays true until the observer runs, which the scroll listener sees through isLoading.
        paginateModel.isLoading = true
        // Chooses the branch by comparing the chip with allChip; any other chip is treated as a
        // category.
        if (model == allChip) {
            feedViewModel.getAllPostsForDiscovery(paginationPage = paginateModel.currentPage, paginationSize = paginateModel.pageLimit, timestampStart = timestampRange.first, timestampEnd = timestampRange.second, observer = { allPost ->
                paginateModel.isLoading = false

                if (allPost.isNullOrEmpty()) {
                    // An empty combined page ends paging for the combined feed by setting
                    // isLastPage.
                    paginateModel.isLastPage = true
                    if (listOfPost.isEmpty()) {
                        listOfPost.add(
                            InfoItem.Builder(requireContext())
                                .setInfoMessageCompoundDrawableVisibility(true)
                                .setInfoMessageCompoundDrawable(R.drawable.icon_gavel, 0, 0, 0)
                                .setItemPadding(16, 12)
                                .setItemMargin(0, 0, 0, 0)
                                .setInfoMessage(getString(R.string.post_info_how_to_post_use_caltazo_going_on_in_your_favourite_sports))
                                .setInfoMessageClickableTextVisibility(false)
                                .setInfoMessageBackgroundColor(R.color.white)
                                .setInfoMessageTextColor(R.color.black)
                                .setInfoMessageTextSize(16F)
                                .build()
                        )
                        // The info row is added only when nothing else is shown, so a later empty
                        // page never adds a second one.
                        postSpannableGridAdapter.notifyItemInserted(listOfPost.size - 1)
                    }
                } else {
                    // Only a non-empty page advances the page, so an empty response leaves
                    // currentPage where it was.
                    paginateModel.currentPage++

                    listOfPost.addAll(allPost)
                    // Start index is the old size: with 6 items shown and 6 new ones, the range
                    // starts at 12 - 6 = 6 and spans 6 items.
                    postSpannableGridAdapter.notifyItemRangeInserted(listOfPost.size - allPost.size, allPost.size)
                }
            })
        } else {
            // A chip id with no matching category gives null, and the !! below then throws.
            val userCategory = UserCategory.fromStringCode(model.chipId)
            // Every category request asks for page 1, so each queued category contributes at most
            // one page of up to 6 posts.
            paginateModel.currentPage = 1

            feedViewModel.getFeedForDiscovery(category = userCategory!!, paginationPage = paginateModel.currentPage, paginationSize = paginateModel.pageLimit, timestampStart = timestampRange.first, timestampEnd = timestampRange.second, observer = { allPost ->
                paginateModel.isLoading = false
                if (allPost.isNullOrEmpty()) {
                    // Stop paging only when no category is left queued, and show the category's
                    // info row only if the list is still empty.
                    paginateModel.isLastPage = chipQueue.isEmpty()
                    if (listOfPost.isEmpty()) {
                        listOfPost.add(
                            buildInfoItem(model)
                        )
                        postSpannableGridAdapter.notifyItemInserted(listOfPost.size - 1)
                    }
                } else {
                    paginateModel.currentPage++

                    listOfPost.addAll(allPost)
                    postSpannableGridAdapter.notifyItemRangeInserted(listOfPost.size - allPost.size, allPost.size)
                }
            })
        }
    }

    /**
     * Builds the row shown when a category has no posts: the chip's icon (0 when it has none), its
     * title, and a bold see-all link.
     */
    private fun buildInfoItem(chipItem: ChipItemModel): InfoItem {
        return InfoItem.Builder(requireContext())
            .setInfoMessageCompoundDrawableVisibility(true)
            .setInfoMessageCompoundDrawable(chipItem.chipIconResource ?: 0, 0, 0, 0)
            .setItemPadding(16, 12)
            .setItemMargin(0, 16, 0, 0)
            .setInfoMessage(chipItem.chipTitle)
            .setInfoMessageTextColor(ResourcesCompat.getColor(requireContext().resources, R.color.black, null))
            .setInfoMessageTextSize(16F)
            .setInfoMessageClickableTextStyle(Typeface.BOLD)
            .setInfoMessageBackgroundColor(ResourcesCompat.getColor(requireContext().resources, R.color.white, null))
            .setInfoMessageClickableTextVisibility(true)
            .setInfoMessageClickableText(getString(R.string.askme_detailed_question_suggestion_label_see_all))
            .setInfoMessageSubTextColor(ResourcesCompat.getColor(requireContext().resources, R.color.colorSecondary, null))
            .setInfoMessageSubTextSize(12F)
            .setInfoMessageSubTextStyle(Typeface.BOLD)
            .setInfoMessageClickableTextDrawableTextPadding(8F)
            .setClickableTextCompoundDrawable(0, 0, R.drawable.icon_askme_next, 0)
            .setInfoItemClickListener(object : InfoItem.InfoItemClickListener {
                // Opens the grouped feed in TODAY mode filtered to this chip's id.
                override fun onInfoItemClickListener(infoItemModel: InfoItem) {
                    startActivity(
                        TimeRangeGroupedFeedActivity.getStartIntent(
                            requireContext(),
                            TimeRangeBasedGridFeedFragment.MODE.TODAY,
                            chipItem.chipId
                        )
                    )
                }
            })
            .build()
    }

    /**
     * Positions with no entry in spanSizes get SpanSize(1, 3).
     */
    private fun getSpanSize(int: Int): SpanSize {
        return spanSizes[int].takeIf { it != null } ?: SpanSize(1, 3)
    }

    override fun getScreenClass(): String = DiscoveryFragment::class.java.simpleName

    override fun getScreenName(): String = "discovery_screen"

    override fun logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this)
    }
}
