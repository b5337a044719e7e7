/*
 * Shows one campaign's participants for a single moderation status (disqualified, promoted or
 * demoted) in a paged list that loads more as the user scrolls. The fragment reads its campaign id
 * and status from its arguments, builds the adapter over a shared `items` list, and asks
 * `SharedCampaignViewModel` for one page at a time. A cursor-based pagination client holds the
 * page size, the cursor, the loading flag and the last-page flag. A generation counter drops
 * results that arrive after a refresh. A successful campaign request, or a swipe refresh, clears
 * the list, re-adds the two header rows and loads from the first page again.
 */
package `in`.co.caltazo.caltazo.campaigns_v2.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.SessionViewModel
import `in`.co.caltazo.caltazo.campaigns_v2.SharedCampaignViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.ListHeaderItem
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationModerationStatus
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationWithUser
import `in`.co.caltazo.caltazo.core.fragments.AbstractFragment
import `in`.co.caltazo.caltazo.databinding.FragmentCampaignParticipationModerationChildBinding
import `in`.co.caltazo.caltazo.listeners.NewPaginationScrollListener
import `in`.co.caltazo.caltazo.post_collection.CursorBasedPaginationClient
import `in`.co.caltazo.caltazo.ui.adapters.CampaignParticipationModerationAdapter
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.util.IntentUtils
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlinx.parcelize.Parcelize
import kotlin.math.roundToInt

class CampaignParticipationModerationFragment :
    AbstractFragment<FragmentCampaignParticipationModerationChildBinding>() {
    override fun getScreenName(): String = "campaign_participation_moderation_screen"
    override fun getScreenClass(): String = "CampaignParticipationModerationFragment"

    /**
     * Parcelable bundle of the launch arguments, stored under `KEY_START_DATA` so they survive
     * fragment re-creation.
     */
    @Parcelize
    data class StartData(
        val campaignId: String,
        val moderationStatus: CampaignParticipationModerationStatus
    ) : Parcelable

    companion object {

        fun newInstance(
            campaignId: String,
            campaignParticipationModerationStatus: CampaignParticipationModerationStatus
        ): CampaignParticipationModerationFragment {
            // Kotlin `assert` is only checked when JVM assertions are enabled, so a blank id can
            // still get through at runtime.
            assert(campaignId.isNotBlank())

            val fragmentArgs = Bundle().apply {
                putParcelable(
                    KEY_START_DATA,
                    StartData(
                        campaignId,
                        campaignParticipationModerationStatus
                    )
                )
            }
            return CampaignParticipationModerationFragment().apply {
                arguments = fragmentArgs
            }
        }

        private const val KEY_START_DATA: String = "key_start_data"
    }

    private val sessionViewModel: SessionViewModel by activityViewModels()
    private val sharedViewModel: SharedCampaignViewModel by activityViewModels()

    /**
     * Set once in `onCreate`, before `bindUI` or any load reads it.
     */
    private lateinit var _startData: StartData

    /**
     * The adapter holds this same list, so every change here must be followed by a matching notify
     * call. After a refresh it starts with two header rows and then the participants.
     */
    private val items = arrayListOf<ListItem>()
    private lateinit var participationModerationAdapter: CampaignParticipationModerationAdapter

    /**
     * Each request asks for 10 rows. A shorter page marks the end of the list in `handleResult`.
     */
    private val paginationClient =
        CursorBasedPaginationClient<Long>(limit = 10)

    /**
     * Bumped on every refresh. Each request captures its value, and results whose captured value
     * no longer matches are ignored.
     */
    private var loadGeneration = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = requireArguments()
        // The typed `getParcelable` overload exists only from API 33, so older devices use the
        // untyped form. The `!!` throws if the fragment was created without `newInstance`.
        _startData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(KEY_START_DATA, StartData::class.java)!!
        } else {
            bundle.getParcelable<StartData>(KEY_START_DATA)!!
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        attachToParent: Boolean
    ): FragmentCampaignParticipationModerationChildBinding {
        // The `attachToParent` parameter is not used and `false` is passed instead. The fragment
        // framework adds the returned view to the container itself.
        return FragmentCampaignParticipationModerationChildBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun bindUI(viewBinding: FragmentCampaignParticipationModerationChildBinding) {
        with(viewBinding) {
            layoutSwipeRefresh.setOnRefreshListener {
                loadParticipants(true)
            }

            layoutShimmer.stopNestedScroll()

            // The adapter receives the active user's id. `!!` throws if the session has no active
            // user when the view is bound.
            participationModerationAdapter =
                CampaignParticipationModerationAdapter(requireContext(),
                    items,
                    object : CampaignParticipationModerationAdapter.CampaignParticipationModerationListener {
                        override fun onItemLongClick(
                            position: Int,
                            data: CampaignParticipationWithUser,
                            view: View
                        ) {
                        }

                        // Tapping a participant opens the profile of the user referenced by
                        // `data.userId.id`.
                        override fun onItemClick(position: Int, data: CampaignParticipationWithUser) {
                            startActivity(
                                IntentUtils.getProfileIntent(
                                    requireContext(),
                                    data.userId.id
                                )
                            )
                        }

                    },
                    sessionViewModel.activeUser.value!!.id)
            recyclerCampaignParticipationModeration.adapter = participationModerationAdapter
            recyclerCampaignParticipationModeration.layoutManager =
                LinearLayoutManager(requireContext())
            // Adds 12 dp, converted to pixels and rounded, as the second spacing argument between
            // rows.
            recyclerCampaignParticipationModeration.addItemDecoration(
                SpaceItemDecoration(
                    0,
                    UIUtils.dpToPx(requireContext(), 12F).roundToInt(),
                    0,
                    0
                )
            )

            // The listener asks the pagination client whether to fetch more. A call to
            // `loadParticipants()` without refresh appends the next page after the current cursor.
            recyclerCampaignParticipationModeration.addOnScrollListener(object:
                NewPaginationScrollListener() {
                override fun isLastPage() = paginationClient.isLastPage
                override fun isLoading() = paginationClient.isLoading
                override fun loadMoreItems() = loadParticipants()
            })
        }
    }

    override fun attachViewModelObservers() {
        // Mirrors the shared request state onto the swipe-refresh spinner: on while loading, off
        // for any other state.
        sharedViewModel.requestStateMonitor.observe(viewLifecycleOwner, Observer {
            when (it) {
                is TaskResult.Loading -> {
                    viewBinding.layoutSwipeRefresh.isRefreshing = true
                }

                else -> {
                    viewBinding.layoutSwipeRefresh.isRefreshing = false
                }
            }
        })
        // While the campaign request is loading, setting `isLoading` keeps the scroll listener
        // from fetching pages. A success restarts the list from scratch. Any other result releases
        // the loading flag.
        sharedViewModel.requestStateMonitor.observe(viewLifecycleOwner, Observer {
            when (it) {
                is TaskResult.Loading -> {
                    viewBinding.layoutSwipeRefresh.isRefreshing = true
                    paginationClient.isLoading = true
                }

                // Start over with the participants once the campaign is available
                is TaskResult.Success -> {
                    loadParticipants(true)
                }

                else -> {
                    paginationClient.isLoading = false
                }
            }
        })
    }

    /**
     * Removes every observer this fragment's view lifecycle registered on the two shared LiveData
     * objects.
     */
    override fun detachViewModelObservers() {
        sharedViewModel.requestStateMonitor.removeObservers(viewLifecycleOwner)
        sharedViewModel.campaign.removeObservers(viewLifecycleOwner)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadParticipants(isRefresh: Boolean = false) {

        if (isRefresh) {
            with(viewBinding) {
                noContentIllustration.visibility = View.VISIBLE
                layoutShimmer.showShimmer(true)
                layoutShimmer.visibility = View.VISIBLE

                layoutSwipeRefresh.isRefreshing = true
            }
            items.clear()
            // This notify must run right after the clear. The adapter must not see the list shrink
            // while still expecting the old item count.
            participationModerationAdapter.notifyDataSetChanged()
            paginationClient.reset(System.currentTimeMillis())
            loadGeneration++

            // Header rows come before the participants
            items.add(
                ListHeaderItem.MultipleHeaderItem(
                        arrayOf(
                            getString(R.string.string_campaign_participation_moderation_header_item_1),
                            getString(R.string.string_campaign_participation_moderation_header_item_2),
                            getString(R.string.string_campaign_participation_moderation_header_item_3)
                        )
                    )
            )
            // The second header shows the enum constant's name, for example `PROMOTED`.
            items.add(ListHeaderItem.SingleHeaderItem(_startData.moderationStatus.name))
            participationModerationAdapter.notifyDataSetChanged()

        }

        // Set before the request goes out, so a scroll during the network call does not start a
        // second request for the same page.
        paginationClient.isLoading = true

        // Captured here so the observer lambdas below compare it with the counter's value when
        // each result arrives.
        val generation = loadGeneration
        when (_startData.moderationStatus) {
            CampaignParticipationModerationStatus.DISQUALIFIED -> {
                // Each call returns a new LiveData that keeps its observer until the view is
                // destroyed. The generation check is what stops older requests from changing the
                // list.
                sharedViewModel.loadCampaignDisqualifiedParticipants(_startData.campaignId,
                    paginationClient.limit,
                    paginationClient.after()).observe(viewLifecycleOwner, Observer {
                    if (generation == loadGeneration) handleResult(it)
                })
            }

            CampaignParticipationModerationStatus.PROMOTED -> {
                sharedViewModel.loadCampaignPromotedParticipants(_startData.campaignId,
                    paginationClient.limit,
                    paginationClient.after()).observe(viewLifecycleOwner, Observer {
                    if (generation == loadGeneration) handleResult(it)
                })
            }

            CampaignParticipationModerationStatus.DEMOTED -> {
                sharedViewModel.loadCampaignDemotedParticipants(_startData.campaignId,
                    paginationClient.limit,
                    paginationClient.after()).observe(viewLifecycleOwner, Observer {
                    if (generation == loadGeneration) handleResult(it)
                })
            }
            else -> {}
        }
    }

    private fun handleResult(result: TaskResult<List<CampaignParticipationWithUser>>) {
        // Handles every emission for the current generation. Loading keeps the spinner and the
        // busy flag on. Success appends a page. Error leaves the list as it was.
        when (result) {
            is TaskResult.Loading -> {
                with(viewBinding) {
                    layoutSwipeRefresh.isRefreshing = true
                }
                paginationClient.isLoading = true
            }
            is TaskResult.Success<List<CampaignParticipationWithUser>> -> {
                hideLoadingState()

                val previousSize = items.size
                val newItems = result.data!!
                val newItemsSize = newItems.size
                // Example: with a limit of 10, a page of 7 rows sets `isLastPage`, and the scroll
                // listener stops asking for more.
                if (newItemsSize < paginationClient.limit) {
                    paginationClient.isLastPage = true
                }

                items.addAll(newItems)
                // Example: after a refresh the list holds 2 headers, so 7 new rows are reported as
                // inserted from position 2 with a count of 7.
                participationModerationAdapter.notifyItemRangeInserted(previousSize, newItemsSize)
                // Read before the cursor fields below are updated from this page.
                val isFirstPage = paginationClient.isFirstPage()

                viewBinding.noContentIllustration.visibility =
                    if (isFirstPage && newItemsSize == 0) View.VISIBLE else View.GONE
                if (newItemsSize > 0) {
                    // The last row's id and `createdAt` become the cursor that `after()` uses for
                    // the next request. An empty page leaves the cursor unchanged.
                    paginationClient.lastObjectId = result.data[newItemsSize - 1]._id
                    paginationClient.currentCursorPosition = result.data[newItemsSize-1].createdAt
                }
            }
            is TaskResult.Error -> {
                // `isLastPage` is not set on error, so a later scroll can retry the same page.
                hideLoadingState()
                Log.e(screenClass, "handleResult: [ERROR] errorCode=${result.errorCode} & errorMessage=${result.message}")
            }
        }
    }

    /**
     * Clearing `isLoading` is what lets the scroll listener request the next page again.
     */
    private fun hideLoadingState() {
        with(viewBinding) {
            layoutShimmer.hideShimmer()
            layoutShimmer.visibility = View.GONE
            layoutSwipeRefresh.isRefreshing = false
        }
        paginationClient.isLoading = false
    }
}
