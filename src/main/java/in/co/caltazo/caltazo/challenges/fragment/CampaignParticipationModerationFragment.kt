/*
 * Shows one campaign's participants for a single moderation status as a list that loads page by
 * page, using a cursor. newInstance packs the campaign id and status into the arguments, and
 * onCreate reads them back into startData. bindUI builds the adapter over the shared items list
 * and wires swipe-to-refresh and the scroll listener, both of which call loadParticipants. That
 * method asks ChallengeViewModel for the next page and routes each result to handleResult, which
 * appends rows and moves the cursor forward. paginationClient's isLoading and isLastPage flags are
 * the state shared with the scroll listener, and they decide whether another page is requested.
 */
package `in`.co.caltazo.caltazo.challenges.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.SessionViewModel
import `in`.co.caltazo.caltazo.challenges.ChallengeViewModel
import `in`.co.caltazo.caltazo.core.data.models.ListHeaderItem
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationModerationStatus
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationWithUser
import `in`.co.caltazo.caltazo.core.fragments.AbstractFragment
import `in`.co.caltazo.caltazo.databinding.FragmentCampaignParticipationModerationChildBinding
import `in`.co.caltazo.caltazo.listeners.NewPaginationScrollListener
import `in`.co.caltazo.caltazo.ui.adapters.CampaignParticipationModerationAdapter
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.util.CursorBasedPaginationClient
import `in`.co.caltazo.caltazo.util.IntentUtils
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlinx.parcelize.Parcelize
import kotlin.math.roundToInt

class CampaignParticipationModerationFragment : AbstractFragment<FragmentCampaignParticipationModerationChildBinding>() {

    companion object {
        private const val KEY_START_DATA = "key_start_data"

        /**
         * Wraps both values in one Parcelable StartData under KEY_START_DATA; onCreate reads the
         * same key back, so the two places must stay in step.
         */
        fun newInstance(
            campaignId: String,
            campaignParticipationModerationStatus: CampaignParticipationModerationStatus
        ): CampaignParticipationModerationFragment {
            campaignId.isBlank()
            return CampaignParticipationModerationFragment().apply {
                val args = Bundle().apply {
                    putParcelable(
                        KEY_START_DATA, StartData(
                            campaignId, campaignParticipationModerationStatus
                        )
                    )
                }
                arguments = args
            }
        }

    }

    private val sessionViewModel by activityViewModels<SessionViewModel>()
    private val challengeViewModel by activityViewModels<ChallengeViewModel>()

    /**
     * Set in onCreate, which runs before the view is bound, so it is ready before any load.
     */
    private lateinit var startData: StartData
    /**
     * Created in bindUI, so handleResult and loadParticipants must not run before the view is
     * bound.
     */
    private lateinit var adapter: CampaignParticipationModerationAdapter
    /**
     * The adapter is given this same list, so each change here must be followed by an adapter
     * notify call. It holds header rows first and participant rows after them.
     */
    private val items = ArrayList<ListItem>()
    /**
     * Page size is 10; a page shorter than this marks the end of the list.
     */
    private val paginationClient = CursorBasedPaginationClient<Any>(10)


    @Parcelize
    data class StartData(
        val campaignId: String,
        val moderationStatus: CampaignParticipationModerationStatus
    ) :
        Parcelable

    /**
     * Error and Success both clear the loading state, so the scroll listener may ask again.
     * Loading only raises the flags; other result types are ignored.
     */
    private fun handleResult(result: TaskResult<List<CampaignParticipationWithUser>>) {
        when (result) {
            is TaskResult.Error -> {
                hideLoadingState()
                // On error the list is left as it was and nothing is shown to the user beyond
                // clearing the spinners.
                Log.e(
                    getScreenClass(),
                    "handleResult: [ERROR] errorCode=${result.errorCode} & errorMessage=${result.message}"
                )
            }
            is TaskResult.Loading -> {
                viewBinding.layoutSwipeRefresh.isRefreshing = true
                paginationClient.isLoading = true
            }
            is TaskResult.Success -> {
                hideLoadingState()
                // Example: after a refresh the list holds 2 header rows, so a first page of 10 is
                // inserted at positions 2 to 11.
                val previousSize = items.size
                // A Success result must carry non-null data; a null throws here.
                val data = result.data!!
                val addSize = data.size
                // Example: a page of 7 marks the last page. A full page of 10 does not, so one
                // more request is made; if it returns 0 rows, that sets the flag.
                if (addSize < paginationClient.limit) {
                    paginationClient.isLastPage = true
                }
                items.addAll(data)
                adapter.notifyItemRangeInserted(previousSize, addSize)
                // Set only on the first page: hidden when it brought at least one item, shown
                // otherwise. Later pages leave it as it is.
                if (paginationClient.isFirstPage()) {
                    viewBinding.noContentIllustration.visibility =
                        if (addSize != 0) View.GONE else View.VISIBLE
                }
                // An empty page leaves the cursor where it was.
                if (addSize > 0) {
                    // The last loaded item becomes the cursor for the next page
                    paginationClient.lastObjectId = data[addSize - 1]._id
                    paginationClient.currentCursorPosition = data[addSize - 1].createdAt
                }
            }
            else -> {}
        }
    }

    override fun attachViewModelObservers() {
        challengeViewModel.requestStateMonitor.observe(viewLifecycleOwner) { }
        challengeViewModel.campaignMLD.observe(viewLifecycleOwner) { }
    }

    /**
     * Removes the same two sources that attachViewModelObservers registers on viewLifecycleOwner.
     */
    override fun detachViewModelObservers() {
        challengeViewModel.requestStateMonitor.removeObservers(viewLifecycleOwner)
        challengeViewModel.campaignMLD.removeObservers(viewLifecycleOwner)
    }

    override fun getScreenClass(): String = CampaignParticipationModerationFragment::class.java.simpleName

    /**
     * With refresh true it clears the list, resets paging and puts the two header rows back before
     * requesting. With false it requests the page after the current cursor.
     */
    internal fun loadParticipants(refresh: Boolean) {
        val pagination = paginationClient
        if (refresh) {
            // Shown while the refresh runs; handleResult hides it on the first page if any rows
            // arrive.
            viewBinding.noContentIllustration.visibility = View.VISIBLE
            viewBinding.layoutShimmer.showShimmer(true)
            viewBinding.layoutShimmer.visibility = View.VISIBLE
            viewBinding.layoutSwipeRefresh.isRefreshing = true
            // The list is cleared and the adapter told before paging resets, so no stale rows
            // remain visible.
            items.clear()
            adapter.notifyDataSetChanged()
            pagination.reset(System.currentTimeMillis())


            val header = arrayOf(
                getString(R.string.string_campaign_participation_moderation_header_item_1),
                getString(R.string.string_campaign_participation_moderation_header_item_2),
                getString(R.string.string_campaign_participation_moderation_header_item_3)
            )
            // The headers come first, so participant rows start at index 2 after a refresh.
            items.add(ListHeaderItem.MultipleHeaderItem(header))
            items.add(ListHeaderItem.SingleHeaderItem(startData.moderationStatus.name))
            adapter.notifyDataSetChanged()
        }
        // Raised before the request, so the scroll listener does not start a second load while
        // this one is pending.
        pagination.isLoading = true
        // Each supported status has its own loader with the same arguments (limit and cursor); any
        // other status makes no request.
        when (startData.moderationStatus) {
            CampaignParticipationModerationStatus.DISQUALIFIED -> challengeViewModel.loadCampaignDisqualifiedParticipants(
                startData.campaignId, pagination.limit, pagination.after()
            )
                .observe(viewLifecycleOwner) { result -> handleResult(result) }
            CampaignParticipationModerationStatus.PROMOTED -> challengeViewModel.loadCampaignPromotedParticipants(
                startData.campaignId, pagination.limit, pagination.after()
            )
                .observe(viewLifecycleOwner) { result -> handleResult(result) }
            CampaignParticipationModerationStatus.DEMOTED -> challengeViewModel.loadCampaignDemotedParticipants(
                startData.campaignId, pagination.limit, pagination.after()
            )
                .observe(viewLifecycleOwner) { result -> handleResult(result) }
            else -> {}
        }
    }

    /**
     * Hides the shimmer and the refresh spinner and clears isLoading, which lets the scroll
     * listener load the next page.
     */
    private fun hideLoadingState() {
        viewBinding.layoutShimmer.hideShimmer()
        viewBinding.layoutShimmer.visibility = View.GONE
        viewBinding.layoutSwipeRefresh.isRefreshing = false
        paginationClient.isLoading = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment has no arguments; the !! below throws if StartData is missing, as
        // when newInstance was not used.
        val args = requireArguments()
        // API 33 and newer use the typed getParcelable; older versions use the deprecated untyped
        // call.
        startData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable(KEY_START_DATA, StartData::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<StartData>(KEY_START_DATA)
        }!!
    }

    /**
     * Swipe-to-refresh reloads from the start; scrolling near the end appends the next page.
     */
    override fun bindUI(viewBinding: FragmentCampaignParticipationModerationChildBinding) {
        viewBinding.layoutSwipeRefresh.setOnRefreshListener {
            loadParticipants(true)
        }
        viewBinding.layoutShimmer.stopNestedScroll()
        adapter = CampaignParticipationModerationAdapter(
            requireContext(),
            items,
            object : CampaignParticipationModerationAdapter.CampaignParticipationModerationListener {
                // Opens the profile of the participant's user, not the item at that position.
                override fun onItemClick(position: Int, data: CampaignParticipationWithUser) {
                    startActivity(
                        IntentUtils.getProfileIntent(
                            requireContext(),
                            data.userId.id
                        )
                    )
                }
            },
            sessionViewModel.activeUser.value!!.id
        )
        viewBinding.recyclerCampaignParticipationModeration.adapter = adapter
        viewBinding.recyclerCampaignParticipationModeration.layoutManager =
            LinearLayoutManager(requireContext())
        // Adds 12dp of spacing, rounded to whole pixels, as the second of the four spacing values.
        viewBinding.recyclerCampaignParticipationModeration.addItemDecoration(
            SpaceItemDecoration(
                0,
                UIUtils.dpToPx(requireContext(), 12f).roundToInt(),
                0,
                0
            )
        )
        viewBinding.recyclerCampaignParticipationModeration.addOnScrollListener(object :
                NewPaginationScrollListener() {
                // These two checks read the flags that handleResult and hideLoadingState update,
                // so loading stops at the last page and never overlaps.
                override fun isLastPage(): Boolean = paginationClient.isLastPage
                override fun isLoading(): Boolean = paginationClient.isLoading
                override fun loadMoreItems() {
                    loadParticipants(false)
                }
            })
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        attachToParent: Boolean,
    ): FragmentCampaignParticipationModerationChildBinding =
        FragmentCampaignParticipationModerationChildBinding.inflate(
            inflater,
            container,
            false
        )

    /**
     * A fixed screen name, separate from getScreenClass, which gives the class's simple name used
     * as the log tag.
     */
    override fun getScreenName(): String = "campaign_participation_moderation_screen"
}
