/*
 * Shows campaigns from the shared ChallengeViewModel in a two-column grid that loads more as the
 * user scrolls, plus a media banner slider and chips that filter campaigns by state. onViewCreated
 * builds a fresh CampaignUiState and loads the banner assets. bindUI creates the adapter and wires
 * up scroll pagination, chip selection and pull-to-refresh. Fetched pages go to
 * CampaignsResultHandler, and updateCampaignStateList files each page into per-state lists keyed
 * by the CampaignState class. New keys are published through keysUpdate for CampaignChipMapper,
 * and a chip tap sets selectedCampaignState, whose observer either refills the grid from the
 * cached list or starts a full reload.
 */
package `in`.co.caltazo.caltazo.challenges.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import `in`.co.caltazo.sliderview.SliderItemModel
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.Once
import `in`.co.caltazo.caltazo.authentication.SessionViewModel
import `in`.co.caltazo.caltazo.campaigns_v2.CampaignActivity
import `in`.co.caltazo.caltazo.challenges.ChallengeViewModel
import `in`.co.caltazo.caltazo.core.app.Analytics
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignMinified
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignState
import `in`.co.caltazo.caltazo.core.data.models.ui.CampaignHomeScreenContent
import `in`.co.caltazo.caltazo.core.data.models.ui.MediaType
import `in`.co.caltazo.caltazo.core.extensions.setVisibilityBool
import `in`.co.caltazo.caltazo.core.fragments.AbstractFragment
import `in`.co.caltazo.caltazo.databinding.FragmentLiveCampaignsBinding
import `in`.co.caltazo.caltazo.listeners.NewPaginationScrollListener
import `in`.co.caltazo.caltazo.ui.adapters.CampaignListingsAdapter
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.ui.chip.ChipItemModel
import `in`.co.caltazo.caltazo.ui.chip.ChipRecyclerAdapter
import `in`.co.caltazo.caltazo.ui.picker.ItemClickListener
import `in`.co.caltazo.caltazo.util.CursorBasedPaginationClient
import `in`.co.caltazo.caltazo.util.SliderItemClickImpl
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlin.math.roundToInt
import kotlinx.parcelize.Parcelize
import unnamed.CampaignChipMapper
import unnamed.CampaignUiState

class LiveCampaignsFragment : AbstractFragment<FragmentLiveCampaignsBinding>() {

    /**
     * Parcelable wrapper holding a User; the kotlinx.parcelize plugin generates its Parcelable
     * code.
     */
    @Parcelize
    data class StartData(
        val activeUser: User
    ) : Parcelable

    /**
     * Both view models are scoped to the host activity, so other fragments of that activity share
     * the same instances.
     */
    private val sessionViewModel: SessionViewModel by activityViewModels()
    internal val campaignViewModel: ChallengeViewModel by activityViewModels()

    /**
     * Rebuilt in onViewCreated, so a recreated view starts with empty caches and null selections;
     * anything that reads it before that point fails because it is lateinit.
     */
    internal lateinit var uiState: CampaignUiState

    /**
     * Assigned in bindUI; the observers and loadMoreCampaigns touch it, so it must be set before
     * they run.
     */
    internal lateinit var adapter: CampaignListingsAdapter

    /**
     * VIEW opens a tapped campaign; CHOOSER hands it to the chooser's listener instead.
     */
    enum class FragmentMode { VIEW, CHOOSER }

    /**
     * Set only by the CHOOSER factory; while it is non-null, taps go to it instead of opening
     * CampaignActivity.
     */
    private var campaignChooserListener: ItemClickListener<CampaignMinified>? = null

    companion object {
        fun newInstance(): LiveCampaignsFragment {
            val args = Bundle()
            val fragment = LiveCampaignsFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * In VIEW mode the listener is dropped even if one is passed, so taps always open the
         * campaign.
         */
        fun newInstance(mode: FragmentMode, listener: ItemClickListener<CampaignMinified>? = null): LiveCampaignsFragment =
            newInstance().also { if (mode == FragmentMode.CHOOSER) it.campaignChooserListener = listener }
    }

    /**
     * Available Campaigns Listener
     */
    internal val onAvailableCampaignListener = object : CampaignListingsAdapter.AvailableCampaignListener {
        override fun onAvailableCampaignItemClick(adapterPosition: Int, campaign: CampaignMinified) {
            // The return inside the inline let leaves the whole method, so in chooser mode no
            // analytics event is logged and no activity is started.
            campaignChooserListener?.let { return it.onItemClick(adapterPosition, campaign) }
            Analytics.sponsorshipCampaignOpen(campaign.participationFeeAmount)
            CampaignActivity.startWithCampaignId(requireContext(), campaign._id)
        }

        override fun onAvailableCampaignButtonClick(campaign: CampaignMinified) {
            // A button tap has no adapter position, so the chooser gets null for it.
            campaignChooserListener?.let { return it.onItemClick(null, campaign) }
            Analytics.sponsorshipCampaignOpen(campaign.participationFeeAmount)
            // Same as the item click except that true is passed as the extra argument to
            // startWithCampaignId.
            CampaignActivity.startWithCampaignId(requireContext(), campaign._id, true)
        }
    }

    /**
     * ViewModel Callbacks
     */

    internal fun checkEligibilityAndStartFreeParticipationFlow() {
        // Requires an active user and at least one loaded campaign; only a user who has not
        // taken part in any campaign yet is taken to one.
        if (sessionViewModel.activeUser.value != null) {
            // Needs an active user and at least one loaded campaign; otherwise nothing happens.
            if (uiState.availableCampaignsList.isNotEmpty()) {
                campaignViewModel
                    .getTotalParticipationCountForUser(sessionViewModel.activeUser.value!!.id)
                    .observe(viewLifecycleOwner) { count ->
                        if (count != 0) return@observe
                        // open any one from it
                        val sponsoredCampaign = uiState.availableCampaignsList
                            .lastOrNull { it.isMarketingCampaign() } ?: return@observe
                        CampaignActivity.startWithCampaignId(requireContext(), sponsoredCampaign._id)
                    }
            }
        }
    }

    /**
     * notifyDataSetChanged is used on purpose here, so the lint warning is silenced.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun attachViewModelObservers() {
        // A state with no cached list, including null, triggers a full reload (the initial null
        // gives the first load); otherwise the adapter is refilled from the cache without a
        // network call.
        uiState.selectedCampaignState.observe(viewLifecycleOwner) {
            // reset the previous states for data
            uiState.paginationState.reset(0L)
            adapter.notifyDataSetChanged()

            // Keys are only ever added as classes, so the initial null state never matches and
            // always causes the first full load.
            if (!uiState.campaignStateToListMap.containsKey(it)) {
                // firstly loading is required
                loadMoreCampaigns(true)
            } else {
                // data is already available
                val list = uiState.campaignStateToListMap[it]
                // Replaces the adapter contents with the cached list for the chosen state, e.g. 12
                // cached Live campaigns give an inserted range starting at 0 with the item count
                // after the refill.
                adapter.itemsList.clear()
                adapter.itemsList.addAll(list!!)
                adapter.notifyItemRangeInserted(0, adapter.itemCount)
            }
        }

        // CampaignChipMapper receives the Once-wrapped lists of state classes seen for the first
        // time.
        uiState.keysUpdate.observe(viewLifecycleOwner, CampaignChipMapper(this))
    }

    override fun detachViewModelObservers() {
        val owner = viewLifecycleOwner
        uiState.keysUpdate.removeObservers(owner)
        uiState.selectedCampaignState.removeObservers(owner)
        uiState.screenContent.removeObservers(owner)
    }

    /**
     * Screen Logging Implementation
     */

    override fun getScreenName(): String {
        // Name and class strings reported for screen logging.
        return "live_campaign_screen"
    }

    override fun getScreenClass(): String {
        return "LiveCampaignFragment"
    }

    /**
     * Utility Functions
     */
    fun loadMoreCampaigns(reset: Boolean) {
        // A reset drops the chips, every cached list and the adapter rows, then shows the refresh
        // spinner and shimmer while hiding both the list and the empty illustration.
        if (reset) {
            viewBinding.chipRecycler.removeAll()

            val timestamp = System.currentTimeMillis()
            uiState.paginationState.reset(timestamp)
            uiState.availableCampaignsList.clear()
            uiState.campaignStateToListMap.clear()

            adapter.itemsList.clear()
            adapter.notifyDataSetChanged()

            with(viewBinding) {
                swipeRefreshLayout.isRefreshing = true
                shimmer.startLayoutAnimation()

                imageNoContentIllustration.visibility = View.GONE
                recyclerViewAvailableCampaigns.visibility = View.GONE
            }
        }

        // Requests the page after the current cursor with the page size (30, set in
        // onViewCreated); the handler is told whether this was a reset.
        campaignViewModel
            .loadAvailableCampaign(uiState.paginationState.after(), uiState.paginationState.limit)
            .observe(viewLifecycleOwner, CampaignsResultHandler(this, reset))
    }

    /**
     * Adds a page to the per-state cache and reports where the selected state's new items begin
     * and how many there are. Example: Live is selected with 5 cached, and the page is
     * [Participated, Live, Live] with Participated not yet cached; the result is startPosition 5,
     * itemsCount 2, and keys [Participated]. If the page has no item in the selected state,
     * startPosition stays -1 and itemsCount 0.
     */
    internal fun updateCampaignStateList(items: List<CampaignMinified>): UpdateCampaignStateListResult {
        var startPosition = -1
        var itemsCount = 0
        val currentState = uiState.selectedCampaignState.value
        val keys: MutableList<Class<out CampaignState>> = mutableListOf()

        items.forEach { campaign ->
            if (campaign.campaignStateForChip.javaClass == currentState && startPosition == -1) {
                startPosition = uiState.campaignStateToListMap[campaign.campaignStateForChip.javaClass]?.size ?: 0
            }

            // A class enters keys only the first time it is seen, because the map holds it from
            // then on; so each new state is listed once.
            if (uiState.campaignStateToListMap.containsKey(campaign.campaignStateForChip.javaClass).not()) {
                keys.add(campaign.campaignStateForChip.javaClass)
            }

            uiState
                .campaignStateToListMap[campaign.campaignStateForChip.javaClass]?.add(campaign)
                ?: run {
                    uiState
                        .campaignStateToListMap[campaign.campaignStateForChip.javaClass] = mutableListOf(campaign)
                }

            if (campaign.campaignStateForChip.javaClass == currentState) {
                itemsCount += 1
            }
        }

        // Posted on every call, even with an empty list; the Once wrapper lets each key list be
        // handled once.
        uiState.keysUpdate.value = Once(keys)

        return UpdateCampaignStateListResult(
            campaignState = currentState,
            startPosition = startPosition,
            itemsCount = itemsCount
        )
    }

    /**
     * With no banners the slider is hidden; otherwise every banner is turned into a slider item
     * and the slider is shown.
     */
    private fun parseScreenAssets(content: CampaignHomeScreenContent) {
        if (content.mediaBanners.isEmpty()) {
            viewBinding.campaignSliderView.visibility = View.GONE
        } else {
            viewBinding.campaignSliderView.setPressablePlayer()

            val list = content.mediaBanners.map {
                SliderItemModel(
                    System.currentTimeMillis(),
                    null,
                    null,
                    when (it.media.mediaType!!) {
                        MediaType.IMAGE -> SliderItemModel.ContentType.IMAGE
                        MediaType.LOTTIE_ANIMATION -> SliderItemModel.ContentType.LOTTIE
                        MediaType.VIDEO -> SliderItemModel.ContentType.VIDEO
                        else -> {
                            throw IllegalStateException("not supported")
                        }
                    },
                    it.media.contentUri,
                    it.media.thumbnailUri,
                    it.onClick?.android?.intentFilter,
                    it.onClick?.uri,
                    it.onClick?.android?.extras?.let { bundle ->
                        HashMap<String, String>().apply {
                            putAll(bundle)
                        }
                    }
                )
            }

            viewBinding.campaignSliderView.setSliderItemsList(list)
            viewBinding.campaignSliderView.visibility = View.VISIBLE
        }
    }

    private fun updateCurrentSelectedChip(chipItem: ChipItemModel) {
        // Chip ids are the simple names of the CampaignState subclasses; an unknown id throws.
        val campaignState = when (chipItem.chipId) {
            CampaignState.Live::class.java.simpleName -> CampaignState.Live::class.java
            CampaignState.Participated::class.java.simpleName -> CampaignState.Participated::class.java
            CampaignState.ResultAnnounced::class.java.simpleName -> CampaignState.ResultAnnounced::class.java
            CampaignState.ResultPending::class.java.simpleName -> CampaignState.ResultPending::class.java
            CampaignState.ComingSoon::class.java.simpleName -> CampaignState.ComingSoon::class.java
            CampaignState.ParticipationEnded::class.java.simpleName -> CampaignState.ParticipationEnded::class.java
            else -> throw IllegalStateException("item not supported simpleName=${chipItem.chipId}")
        }
        // Setting the value triggers the selectedCampaignState observer, which shows the cached
        // list or reloads.
        uiState.selectedCampaignState.value = campaignState
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All selections start as null, and the pagination client is built with a page size of 30.
        uiState = CampaignUiState(
            selectedCampaignState = MutableLiveData(null),
            screenContent = MutableLiveData(null),
            campaignStateToListMap = mutableMapOf(),
            availableCampaignsList = mutableListOf(),
            keysUpdate = MutableLiveData(null),
            paginationState = CursorBasedPaginationClient(30)
        )

        // Only a response that carries data updates screenContent and the slider; otherwise the
        // slider keeps its current state.
        campaignViewModel.loadCampaignHomeScreenAssets().observe(viewLifecycleOwner) {
            it.data?.apply {
                uiState.screenContent.value = this
                parseScreenAssets(this)
            }
        }
    }

    /**
     * Overrides Methods
     */
    override fun bindUI(viewBinding: FragmentLiveCampaignsBinding) {
        viewBinding.imageCampaignLogo.setImageResource(R.drawable.icon_live_challenges_main)

        // The adapter starts empty and sends campaign taps to onAvailableCampaignListener.
        adapter = CampaignListingsAdapter(requireContext(), ArrayList<ListItem>(), onAvailableCampaignListener)

        with(viewBinding) {
            campaignSliderView.enableOnTouchStopping(true)
            campaignSliderView.setSliderItemClickListener(SliderItemClickImpl(requireContext()))
            campaignSliderView.setImageCornerRadius(16)
            campaignSliderView.setUnselectedDot(
                ResourcesCompat.getColor(
                    requireContext().resources,
                    R.color.gray_C3C3C3,
                    null
                )
            )
            campaignSliderView.setSelectedDotColor(
                ResourcesCompat.getColor(
                    requireContext().resources,
                    R.color.colorSecondary,
                    null
                )
            )

            // The grid shows two campaigns per row.
            recyclerViewAvailableCampaigns.layoutManager = GridLayoutManager(requireContext(), 2)

            // The grid sits inside the nested scroll view, so paging follows that view's
            // scrolling; the listener asks paginationState whether a page is loading or the last
            // one has arrived before loading more.
            nestedScrollView.setOnScrollChangeListener(object : NewPaginationScrollListener(recyclerViewAvailableCampaigns) {
                override fun isLastPage(): Boolean {
                    return uiState.paginationState.isLastPage
                }

                override fun isLoading(): Boolean {
                    return uiState.paginationState.isLoading
                }

                override fun loadMoreItems() {
                    loadMoreCampaigns(false)
                }
            })

            recyclerViewAvailableCampaigns.adapter = adapter
            recyclerViewAvailableCampaigns.addItemDecoration(
                SpaceItemDecoration(
                    startHorizontal = UIUtils.dpToPx(requireContext(), 4f).roundToInt(),
                    startVertical = UIUtils.dpToPx(requireContext(), 8f).roundToInt(),
                    endHorizontal = UIUtils.dpToPx(requireContext(), 4f).roundToInt(),
                    endVertical = UIUtils.dpToPx(requireContext(), 8f).roundToInt()
                )
            )

            chipRecycler.addOnChipSelectListener(object : ChipRecyclerAdapter.OnChipItemSelectListener {
                override fun onChipSelected(position: Int, chipItem: ChipItemModel?) {
                    // A null chip selection is ignored.
                    chipItem?.apply {
                        updateCurrentSelectedChip(this)
                    }
                }
            })

            layoutFaq.imageViewAlertIcon.setImageResource(R.drawable.icon_faq)
            layoutFaq.textViewAlertTitle.setText(R.string.label_faq_expanded)

            layoutSupport.imageViewAlertIcon.setImageResource(R.drawable.icon_campaign_support)
            layoutSupport.textViewAlertTitle.setText(R.string.label_support)

            swipeRefreshLayout.setOnRefreshListener {
                // Pull-to-refresh does a full reload of every state, not just the selected one.
                loadMoreCampaigns(true)
            }

            layoutFaq.root.setOnClickListener {
                UnevenArticlesActivity.startActivity(requireContext(), UnevenArticlesActivity.Companion.ArticleSources.SponsorshipChallenges)
            }

            layoutSupport.root.setOnClickListener {
                PaymentSupportActivity.startActivity(requireContext(), TransactionType.UnknownTransaction)
            }

            // setup the view
            campaignSliderView.setVisibilityBool(true)
            layoutBottomAlertItems.setVisibilityBool(true)
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        attachToParent: Boolean
    ) = FragmentLiveCampaignsBinding.inflate(inflater, container, attachToParent)

    /**
     * campaignState is null while no chip is selected; startPosition is -1 when the page held
     * nothing for that state.
     */
    data class UpdateCampaignStateListResult(
        val campaignState: Class<out CampaignState>?,
        val startPosition: Int,
        val itemsCount: Int
    )

}
