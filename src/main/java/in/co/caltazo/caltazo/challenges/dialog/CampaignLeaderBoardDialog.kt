/*
 * Shows a full-screen dialog that lists a campaign's leaderboard, loading it page by page with
 * cursor pagination. start() puts the campaign and the active user id into the fragment arguments
 * and shows the dialog. onViewCreated reads them back, builds the ui state, wires the adapter and
 * the scroll listener, and then asks for the first page. loadLeaderboard requests a page from the
 * activity-scoped ChallengeViewModel and observes the result with
 * CampaignLeaderboardResultHandler, which appends rows, advances page and updates the pagination
 * flags and cursor that the scroll listener reads. An empty result is posted to
 * isLeaderBoardEmpty, and the observer added in onResume turns that into the empty-state
 * animation.
 */
package `in`.co.caltazo.caltazo.challenges.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.challenges.ChallengeViewModel
import `in`.co.caltazo.caltazo.core.app.Analytics
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.ListHeaderItem
import `in`.co.caltazo.caltazo.core.data.models.campaigns.Campaign
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationWithUser
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignWinnerCutoffRank
import `in`.co.caltazo.caltazo.databinding.DialogCampaignLeaderboardBinding
import `in`.co.caltazo.caltazo.listeners.ListItemInteractionListener
import `in`.co.caltazo.caltazo.listeners.NewPaginationScrollListener
import `in`.co.caltazo.caltazo.ui.adapters.CampaignLeaderboardRecyclerAdapter
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.util.CursorBasedPaginationClient
import `in`.co.caltazo.caltazo.util.IntentUtils
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlinx.parcelize.Parcelize
import unnamed.LeaderBoardUiState

/**
 * uiState, _startData and leaderboardAdapter are only assigned once onViewCreated gets past its
 * argument checks, so loadLeaderboard and the result handler depend on that having happened.
 */
class CampaignLeaderBoardDialog : DialogFragment() {
    internal val tag = CampaignLeaderBoardDialog::class.simpleName
    private val viewModel: ChallengeViewModel by activityViewModels()
    internal lateinit var _startData: StartData
    internal lateinit var uiState: LeaderBoardUiState
    internal var winnerCutoffRank: CampaignWinnerCutoffRank? =
        null
    private var binding: DialogCampaignLeaderboardBinding? = null
    internal val viewBinding: DialogCampaignLeaderboardBinding
        get() = binding!!
    internal lateinit var leaderboardAdapter : CampaignLeaderboardRecyclerAdapter
    /**
     * Counts the pages appended so far. onSuccess multiplies it by the page size to find where new
     * rows start in the adapter.
     */
    internal var page = 0

    companion object {
        const val KEY_START_DATA = "x-start-data"
        fun start(
            fragmentManager: FragmentManager,
            campaign: Campaign,
            activeUserId: String,
        ): CampaignLeaderBoardDialog {
            val fragment = CampaignLeaderBoardDialog()
            val args = Bundle()
            // Storing StartData as a Parcelable in the arguments lets the fragment read it again
            // after it is recreated.
            args.putParcelable(KEY_START_DATA, StartData(campaign, activeUserId))
            fragment.arguments = args
            fragment.show(fragmentManager, null)
            return fragment
        }
    }

    @Parcelize
    data class StartData(
        val campaign: Campaign,
        val activeUserId : String
    ) : Parcelable


    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        // The dialog window exists by onStart, so the full-screen size and slide animations are
        // applied here and not in onCreate.
        if (dialog != null && dialog.window != null) {
            dialog.window!!.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            dialog.window!!.setWindowAnimations(R.style.AppTheme_Slide)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogCampaignLeaderboardBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the start data is missing, the dialog dismisses and returns before any lateinit
        // field is assigned.
        if (arguments == null || !requireArguments().containsKey(KEY_START_DATA)) {
            Log.e(tag, "parseIncomingDataAndIndicateResult: not enough start data")
            // dismissAllowingStateLoss does not throw if the state has already been saved.
            dismissAllowingStateLoss()
            return
        }
        // From TIRAMISU on, the read goes through DialogStartDataReader. Older versions use the
        // deprecated untyped getParcelable.
        val startData: StartData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            DialogStartDataReader.getLeaderBoardStartData(requireArguments()) as StartData?
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable(KEY_START_DATA)
        }
        if (startData == null) {
            dismissAllowingStateLoss()
            return
        }
        this._startData = startData

        winnerCutoffRank = CampaignWinnerCutoffRank(
            startData.campaign.winnerCutoffRank
        )

        // The list starts empty and the empty flag starts false. loadLeaderboard(true) later adds
        // the header row.
        uiState = LeaderBoardUiState(
            isLeaderBoardEmpty = MutableLiveData(false),
            leaderBoardPagination = CursorBasedPaginationClient(
                10, null, null, false, false
            ),
            campaignLeaderboardList = mutableListOf(),
        )

        viewBinding.run {
            shimmerCampaignParticipation.visibility = View.GONE
            recyclerViewCampaignLeaderboard.visibility = View.VISIBLE
            toolbar.title = getString(R.string.sponsorship_rank_list)
            toolbar.setNavigationOnClickListener {
                dismissAllowingStateLoss()
            }
            // The empty-state animation is loaded up front, and the isLeaderBoardEmpty observer
            // makes it visible.
            animationNoContent.setAnimationFromUrl("https://cdn.app.example/design/animation/nothing.json")
            leaderboardAdapter = CampaignLeaderboardRecyclerAdapter(
                context = requireContext(),
                activeUserId = startData.activeUserId,
                campaignState = startData.campaign.campaignState,
                winnerCutoffRank = startData.campaign.winnerCutoffRank,
                isCompleteLeaderBoardList = true,
                itemsList = uiState.campaignLeaderboardList,
                listItemInteractionListener =
                object : ListItemInteractionListener<CampaignParticipationWithUser> {
                    // Tapping a row logs an analytics event and opens the profile of that row's
                    // user.
                    override fun onItemClick(position: Int, data: CampaignParticipationWithUser) {
                        Analytics.sponsorshipCampaignOpenUserProfile()
                        startActivity(IntentUtils.getProfileIntent(
                            requireContext(),
                            data.userId.id
                        ))
                    }
                }
            )
            recyclerViewCampaignLeaderboard.addOnScrollListener(object :
                NewPaginationScrollListener(
                    recyclerViewCampaignLeaderboard
                ) {
                // Both checks read flags that onLoading, onSuccess and onError set, so no new page
                // is requested while one is in flight or after a short page.
                override fun isLastPage(): Boolean = uiState.leaderBoardPagination.isLastPage()
                override fun isLoading(): Boolean = uiState.leaderBoardPagination.isLoading()

                override fun loadMoreItems() {
                    loadLeaderboard(false)
                }
            })
            // Adds 8 dp of spacing, converted to pixels, in the second and fourth arguments of the
            // decoration.
            recyclerViewCampaignLeaderboard.addItemDecoration(
                SpaceItemDecoration(
                    0,
                    UIUtils.dpToPx(requireContext(), 8F).toInt(),
                    0,
                    UIUtils.dpToPx(requireContext(), 8F).toInt()
                )
            )
            recyclerViewCampaignLeaderboard.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            recyclerViewCampaignLeaderboard.adapter = leaderboardAdapter
            leaderboardAdapter.notifyDataSetChanged()
            // The first load runs as a refresh, so it resets the cursor and inserts the header
            // row.
            loadLeaderboard(true)
        }
    }

    private class CampaignLeaderboardResultHandler(
        private val dialog: CampaignLeaderBoardDialog
    ) : ResultHandler<List<CampaignParticipationWithUser>,
            CampaignLeaderBoardDialog>(dialog) {
        override fun onSuccess(data: List<CampaignParticipationWithUser>) {
            with(dialog) {
                // The shimmer is hidden and the list shown again, undoing what loadLeaderboard did
                // before the request.
                viewBinding.shimmerCampaignParticipation.visibility = View.GONE
                viewBinding.recyclerViewCampaignLeaderboard.visibility = View.VISIBLE
                uiState.campaignLeaderboardList.addAll(data)
                // Position 0 holds the header row
                leaderboardAdapter.notifyItemRangeInserted(page * uiState.leaderBoardPagination.limit + 1, data.size)
                page++
                // A short page is the last one; the last row's points and id are the next cursor.
                uiState.leaderBoardPagination.isLoading = false
                // A page of exactly 10 rows with a limit of 10 leaves isLastPage false. One more
                // request is then made, and when it returns 0 rows the flag is set.
                if (data.size < uiState.leaderBoardPagination.limit) uiState.leaderBoardPagination.isLastPage = true
                // An empty page keeps the previous cursor and last id.
                if (data.isNotEmpty()) {
                    uiState.leaderBoardPagination.currentCursorPosition = data.last().userPoints
                    uiState.leaderBoardPagination.lastObjectId = data.last()._id
                }
                // filterIsInstance skips the header row, so a list holding only the header counts
                // as empty and posts true.
                if (uiState.campaignLeaderboardList.filterIsInstance<CampaignParticipationWithUser>().isEmpty()) {
                    uiState.isLeaderBoardEmpty.postValue(true)
                }
            }
        }

        override fun onLoading() {
            // Marks a request as in flight, so the scroll listener's isLoading() check reports
            // true until success or error clears it.
            dialog.uiState.leaderBoardPagination.isLoading = true
        }

        override fun onError(errorCode: ErrorCode?, message: String?) {
            // Rows already loaded are kept on error. Clearing the loading flag lets a later scroll
            // ask again.
            dialog.uiState.leaderBoardPagination.isLoading = false
            dialog.viewBinding.shimmerCampaignParticipation.visibility = View.GONE
            dialog.viewBinding.recyclerViewCampaignLeaderboard.visibility = View.VISIBLE
        }
    }

    fun loadLeaderboard(refresh: Boolean) {
        viewBinding.run {
            // The shimmer replaces the list until the result handler swaps them back, on every
            // call, not only on refresh.
            shimmerCampaignParticipation.visibility = View.VISIBLE
            recyclerViewCampaignLeaderboard.visibility = View.GONE
            if (refresh) {
                // A refresh resets the pagination with a null cursor, clears the rows and puts the
                // three-column header back at position 0.
                uiState.leaderBoardPagination.reset(null)
                uiState.campaignLeaderboardList.clear()
                uiState.campaignLeaderboardList.add(ListHeaderItem.MultipleHeaderItem(
                    arrayOf(
                    getString(R.string.string_campaign_leaderboard_hearder_column_1),
                    getString(R.string.string_campaign_leaderboard_hearder_column_2),
                    getString(R.string.string_campaign_leaderboard_hearder_column_3)
                )))
                leaderboardAdapter.notifyDataSetChanged()
            }
            // The result is observed with viewLifecycleOwner, so the handler is tied to the
            // dialog's view lifecycle.
            viewModel.loadCampaignLeaderboard(
                campaignId = _startData.campaign._id,
                after = uiState.leaderBoardPagination.after(),
                pageSize = uiState.leaderBoardPagination.limit
            ).observe(viewLifecycleOwner,
                CampaignLeaderboardResultHandler(this@CampaignLeaderBoardDialog))
        }
    }

    override fun onResume() {
        super.onResume()
        // The observer's owner is the activity and not the dialog, so onPause removes it to keep
        // each resume from adding one more observer.
        uiState.isLeaderBoardEmpty.observe(requireActivity(), Observer {
            if (it) {
                // Only a true value changes the views. A false value leaves the list and animation
                // visibility as they are.
                viewBinding.recyclerViewCampaignLeaderboard.visibility = View.GONE
                viewBinding.animationNoContent.visibility = View.VISIBLE
            }
        })
    }

    override fun onPause() {
        uiState.isLeaderBoardEmpty.removeObservers(requireActivity())
        super.onPause()
    }
}
