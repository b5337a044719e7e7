/*
 * Shows a full-screen dialog with a campaign's leaderboard, loaded one page at a time through the
 * view model it shares with the hosting activity. The companion start method packs the campaign
 * and the active user id into the arguments. onViewCreated unpacks them, builds a fresh UiState,
 * wires the adapter and a pagination scroll listener, then requests the first page. Each page
 * request goes through loadLeaderboard, which passes the returned LiveData, the shared item list,
 * the pagination client and the views to CampaignResultObserver. Empty results come back through
 * isLeaderBoardEmpty, which onResume observes and onPause stops observing, switching between the
 * empty-state view and the list.
 */
package `in`.co.caltazo.caltazo.campaigns_v2.dialog

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.campaigns_v2.SharedCampaignViewModel
import `in`.co.caltazo.caltazo.core.app.Analytics
import `in`.co.caltazo.caltazo.core.data.models.ListHeaderItem
import `in`.co.caltazo.caltazo.core.data.models.campaigns.Campaign
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationWithUser
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignWinnerCutoffRank
import `in`.co.caltazo.caltazo.databinding.DialogCampaignLeaderboardBinding
import `in`.co.caltazo.caltazo.listeners.ListItemInteractionListener
import `in`.co.caltazo.caltazo.listeners.NewPaginationScrollListener
import `in`.co.caltazo.caltazo.post_collection.CursorBasedPaginationClient
import `in`.co.caltazo.caltazo.ui.adapters.CampaignLeaderboardRecyclerAdapter
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.util.IntentUtils
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlinx.parcelize.Parcelize

class CampaignLeaderBoardDialog : DialogFragment() {

    /**
     * Used only as the log tag when the arguments cannot be read.
     */
    private val tag = CampaignLeaderBoardDialog::class.simpleName
    /**
     * Scoped to the activity, so this dialog and the activity's other screens use the same view
     * model instance.
     */
    private val viewModel: SharedCampaignViewModel by activityViewModels()
    /**
     * Set in onCreateView and read through binding, which throws if it is used before inflation.
     */
    private var _binding: DialogCampaignLeaderboardBinding? = null

    /**
     * Assigned only when parsing succeeds; every step after the early return in onViewCreated
     * relies on it.
     */
    private lateinit var _startData: StartData
    private var pendingIndex: Int = 0
    private lateinit var leaderboardAdapter: CampaignLeaderboardRecyclerAdapter
    private lateinit var winnerCutoffRank: CampaignWinnerCutoffRank

    /**
     * Built in onViewCreated; onResume and onPause both read it, so they rely on that assignment
     * having happened.
     */
    private lateinit var uiState: UiState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NORMAL keeps the title area and frame, and the full-screen theme supplies the
        // look.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogCampaignLeaderboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        // The observer is bound to the activity's lifecycle, not to the fragment's, so it has to
        // be removed here. Otherwise it would keep toggling views after the dialog leaves the
        // foreground. This removes every observer owned by the activity on this LiveData.
        uiState.isLeaderBoardEmpty.removeObservers(requireActivity())
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Registered again on each resume; with the removal in onPause, only one observer is
        // attached at a time.
        uiState.isLeaderBoardEmpty.observe(requireActivity()) { isEmpty ->
            binding.emptyStateCampaignLeaderboard.visibility = if (isEmpty) View.VISIBLE else View.GONE
            binding.recyclerViewCampaignLeaderboard.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // The window exists only once the dialog has been created, so its size and animation are
        // set here, in onStart.
        if (dialog != null && dialog.window != null) {
            val width = WindowManager.LayoutParams.MATCH_PARENT
            val height = WindowManager.LayoutParams.MATCH_PARENT
            dialog.window!!.setLayout(width, height)
            dialog.window!!.setWindowAnimations(R.style.AppTheme_Slide)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isDataParsed = parseIncomingDataAndIndicateResult()
        // With missing or unreadable arguments, the dialog closes before any state, adapter or
        // load is set up.
        if (isDataParsed.not()) {
            // The state-loss variant lets dismissal proceed even if the fragment state has already
            // been saved.
            dismissAllowingStateLoss()
            return
        }
        winnerCutoffRank = CampaignWinnerCutoffRank(_startData.campaign.winnerCutoffRank)
        // Page size is 10. The empty flag starts false, so the list is shown until a result
        // reports otherwise.
        uiState = UiState(
            leaderBoardPagination = CursorBasedPaginationClient(10),
            campaignLeaderboardList = mutableListOf(),
            isLeaderBoardEmpty = MutableLiveData(false),
        )
        with(binding) {
            // Hidden here only briefly: the loadLeaderboard call at the end of this method shows
            // the shimmer again.
            shimmerCampaignParticipation.visibility = View.GONE
            recyclerViewCampaignLeaderboard.visibility = View.VISIBLE

            toolbar.title = getString(R.string.campaign_leaderboard)
            toolbar.setNavigationOnClickListener { dismiss() }
            animationNoContent.setAnimationFromUrl("https://cdn.example/design/animation/nothing.json")

            // The adapter holds the same list instance as uiState, so items appended by
            // loadLeaderboard appear after a notify, with no new list handed over.
            leaderboardAdapter = CampaignLeaderboardRecyclerAdapter(
                context = requireContext(),
                activeUserId = _startData.activeUserId,
                campaignState = _startData.campaign.campaignState,
                winnerCutoffRank = _startData.campaign.winnerCutoffRank,
                isCompleteLeaderBoardList = true,
                itemsList = uiState.campaignLeaderboardList,
                listItemInteractionListener = object : ListItemInteractionListener<CampaignParticipationWithUser> {
                    override fun onItemClick(position: Int, data: CampaignParticipationWithUser) {
                        // The analytics event is logged before the profile of the tapped row's
                        // user is opened.
                        Analytics.sponsorshipCampaignOpenUserProfile()
                        startActivity(
                            IntentUtils.getProfileIntent(
                                requireContext(),
                                data.userId.id,
                            ),
                        )
                    }

                    // Long presses on rows are ignored.
                    override fun onItemLongClick(position: Int, data: CampaignParticipationWithUser, view: View) = Unit
                },
            )
            // The listener asks the pagination client whether a load is in flight or the last page
            // was reached. In any other case it requests the next page with refresh false, so the
            // results are appended.
            recyclerViewCampaignLeaderboard.addOnScrollListener(object : NewPaginationScrollListener(recyclerViewCampaignLeaderboard) {
                override fun isLoading(): Boolean {
                    return uiState.leaderBoardPagination.isLoading()
                }
                override fun isLastPage(): Boolean {
                    return uiState.leaderBoardPagination.isLastPage()
                }
                override fun loadMoreItems() {
                    loadLeaderboard(refresh = false)
                }
            })
            // Adds 8dp, converted to pixels, as vertical spacing at the start and end of each
            // item.
            recyclerViewCampaignLeaderboard.addItemDecoration(SpaceItemDecoration(startVertical = UIUtils.dpToPx(requireContext(), 8f).toInt(), endVertical = UIUtils.dpToPx(requireContext(), 8f).toInt()))
            recyclerViewCampaignLeaderboard.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false,
            )
            recyclerViewCampaignLeaderboard.adapter = leaderboardAdapter
            leaderboardAdapter.notifyDataSetChanged()
        }
        // The first load uses refresh true, which resets the cursor and puts the header row in
        // place.
        loadLeaderboard(refresh = true)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadLeaderboard(refresh: Boolean) {
        with(binding) {
            // Every call, including calls for appended pages, shows the shimmer and hides the list
            // while the request is pending.
            shimmerCampaignParticipation.visibility = View.VISIBLE
            recyclerViewCampaignLeaderboard.visibility = View.GONE
            if (refresh) {
                // The reset runs before after() is read below, so a refresh sends the reset
                // cursor, not the cursor left by the last page.
                uiState.leaderBoardPagination.reset(null)
                uiState.campaignLeaderboardList.clear()
                // Three column titles form one header item at index 0, so leaderboard entries
                // begin at position 1.
                val header = arrayOf(
                    getString(R.string.string_campaign_leaderboard_hearder_column_1),
                    getString(R.string.string_campaign_leaderboard_hearder_column_2),
                    getString(R.string.string_campaign_leaderboard_hearder_column_3),
                )
                uiState.campaignLeaderboardList.add(ListHeaderItem.MultipleHeaderItem(header))
                leaderboardAdapter.notifyDataSetChanged()
            }

            // The cursor comes from after() and the page size from the client's limit (10). The
            // observation is tied to viewLifecycleOwner, and each call adds a new observation of
            // the LiveData returned for that request.
            viewModel.loadCampaignLeaderboard(
                campaignId = _startData.campaign._id,
                orderId = uiState.leaderBoardPagination.after(),
                limit = uiState.leaderBoardPagination.limit,
            ).observe(
                viewLifecycleOwner,
                CampaignResultObserver(
                    shimmerView = shimmerCampaignParticipation,
                    recyclerView = recyclerViewCampaignLeaderboard,
                    emptyStateView = emptyStateCampaignLeaderboard,
                    animationNoContent = animationNoContent,
                    textViewNoContent = textViewNoContent,
                    pagination = uiState.leaderBoardPagination,
                    itemList = uiState.campaignLeaderboardList,
                    recyclerViewAdapter = leaderboardAdapter,
                    isEmptyStateLayoutV2 = true,
                    isEmptyCheck = { it.isEmpty() },
                    onSuccessfulApiCall = {
                        it.forEach { item -> uiState.campaignLeaderboardList.add(item) }
                    },
                    onEmptyCallback = { isEmpty: Boolean ->
                        uiState.isLeaderBoardEmpty.postValue(isEmpty)
                    },
                    onError = { isError: Boolean, errorMsg: String?, title: String? ->
                    },
                ),
            )
        }
    }

    /**
     * Returns false when there are no arguments, when the key is absent, or when the parcelable
     * reads back as null; only the true path sets _startData.
     */
    private fun parseIncomingDataAndIndicateResult(): Boolean {
        if (arguments == null || requireArguments().containsKey(KEY_START_DATA).not()) {
            Log.e(tag, "parseIncomingDataAndIndicateResult: not enough start data")
            return false
        }
        // From API 33 the typed getParcelable overload is used; older versions use the untyped,
        // deprecated call.
        val startData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(KEY_START_DATA, StartData::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable(KEY_START_DATA)
        }
        if (startData != null) {
            this._startData = startData
            return true
        }
        return false
    }

    /**
     * Parcelize generates the Parcelable code that lets the campaign and user id travel in the
     * fragment arguments.
     */
    @Parcelize
    data class StartData(
        val campaign: Campaign,
        val activeUserId: String,
    ) : Parcelable

    companion object {

        /**
         * The same key is used by start to write the data and by
         * parseIncomingDataAndIndicateResult to read it back.
         */
        const val KEY_START_DATA = "x-start-data"

        /**
         * Creates the dialog, attaches the start data, shows it with no fragment tag and returns
         * the instance.
         */
        fun start(
            fragmentManager: FragmentManager,
            campaign: Campaign,
            activeUserId: String,
        ): CampaignLeaderBoardDialog {
            return CampaignLeaderBoardDialog().apply {
                arguments = bundleOf(KEY_START_DATA to StartData(campaign, activeUserId))
            }.also { it.show(fragmentManager, null) }
        }
    }

    /**
     * Holds the mutable list and the pagination cursor. Because it is rebuilt in each
     * onViewCreated, a recreated view starts again from the first page.
     */
    data class UiState(
        val leaderBoardPagination: CursorBasedPaginationClient<Double>,
        val campaignLeaderboardList: MutableList<ListItem>,
        val isLeaderBoardEmpty: MutableLiveData<Boolean>,
    )

    /**
     * Non-null accessor; it throws if called before onCreateView has inflated the binding.
     */
    private val binding get() = _binding!!
}
