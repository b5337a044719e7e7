/*
 * Shows one campaign on two swipeable pages, details and posts, and runs the user's participation
 * in it. onCreate takes the campaign id from a parcelled StartData extra or from a view deep link,
 * then loads the campaign through the activity's view model, whose LiveData observers drive the
 * loading state and the participate button. Participation follows a set order: startParticipation
 * checks capacity and exclusivity and opens post creation. The returned post is kept in postItem.
 * A free campaign creates the participation directly, while a paid one goes through the cart and
 * onPaymentResult. On success, onParticipationSuccess reloads the participation and hands postItem
 * to CreateFeedPostService.
 */
package `in`.co.caltazo.caltazo.campaigns_v2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.authenticationv2.ui.Event
import `in`.co.caltazo.caltazo.campaigns_v2.dialog.VideoPlayerDialogFragment
import `in`.co.caltazo.caltazo.campaigns_v2.fragment.CampaignDetailsFragment
import `in`.co.caltazo.caltazo.campaigns_v2.fragment.CampaignPostsFragment
import `in`.co.caltazo.caltazo.core.app.Analytics
import `in`.co.caltazo.caltazo.core.app.MixpanelAnalytics
import `in`.co.caltazo.caltazo.core.app.CaltaZo
import `in`.co.caltazo.caltazo.core.crypto.Base64Utils
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.enums.VideoType
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.enums.UserCategory
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignRankReward
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignState
import `in`.co.caltazo.caltazo.core.data.models.payments.CartItem
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.CartItemType
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.PaymentGateway
import `in`.co.caltazo.caltazo.databinding.ActivityCampaignBinding
import `in`.co.caltazo.caltazo.feed.create_post.CreateFeedPostService
import `in`.co.caltazo.caltazo.feed.create_post.CreatePostActivity
import `in`.co.caltazo.caltazo.feed.models.FeedPostItemKt
import `in`.co.caltazo.caltazo.payments.v3.CartActivity
import `in`.co.caltazo.caltazo.util.DateTimeUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import kotlin.math.roundToInt
import kotlinx.parcelize.Parcelize
import unnamed.CampaignActivityLambda
import unnamed.CampaignWinnerHandler
import unnamed.StringConcat
import java.util.HashMap

/**
 * Only a user with an active session and the ATHLETE category gets past the first checks in
 * onCreate; the rest of the screen is built only after that.
 */
class CampaignActivity : SessionActivity(), ScreenAnalytics {
    
    /**
     * Set in onCreate after the start data is validated and cleared in onDestroy; every access
     * uses !!, so it is usable only between those two points.
     */
    private var binding: ActivityCampaignBinding? = null
    /**
     * Obtained with viewModels(), so the instance is scoped to this activity and outlives
     * configuration changes.
     */
    internal val viewModel: SharedCampaignViewModel by viewModels()
    /**
     * Page index, 0 for details and 1 for posts. A deep link can preset it, it is applied as the
     * pager's first item, and pageChangeCallback keeps it current.
     */
    private var currentPage: Int = 0
    /**
     * Assigned only in the createPostLauncher callback, before either participation path can reach
     * onParticipationSuccess, which reads it.
     */
    private lateinit var postItem: FeedPostItemKt

    /**
     * Controls the sheet holding the participate button; updateParticipationButton switches it
     * between hidden and expanded.
     */
    private lateinit var participationBottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both checks return before any view, observer or pager is set up.
        if (notHasActiveSession()) return
        if (userNotIs(UserCategory.ATHLETE)) return

        // parse data
        var isDataValid = false
        // An explicit extra wins over a deep link when both are present.
        if (intent.hasExtra(KEY_START_DATA)) {
            // API 33 and above use the type-checked overload; the !! throws if the extra is
            // present but no StartData comes back.
            startData = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(KEY_START_DATA, StartData::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(KEY_START_DATA)
            }!!
            // Wraps the launch flag in a one-shot Event that the last branch of
            // updateParticipationButton reads.
            startParticipationEvent = Event(startData.startParticipationFlow)
            isDataValid = true
        }
        else if (intent.action == Intent.ACTION_VIEW && intent.data != null) {
            val data = intent.data!!
            // The link is rejected when the host or scheme check fails or the path does not start
            // with "/campaign".
            if (AppConfiguration.notAValidDeepLinkHost(data.host) ||
                AppConfiguration.notAValidDeepLinkScheme(data.scheme) ||
                data.path == null || !data.path!!.startsWith("/campaign"))
            {
                Log.d(logTag, "parseIncomingDataAndIndicateSuccess: host/scheme/path invalid")
            }
            else {
                // The query parameter "id" takes precedence, then the second path segment. For
                // example, /campaign/abc/activity has the segments [campaign, abc, activity] and
                // gives the id "abc".
                val campaignId: String? = data.getQueryParameter("id") ?: data.pathSegments.getOrNull(1)
                if (campaignId == null || campaignId.isBlank()) {
                    Log.d(logTag, "parseIncomingDataAndIndicateSuccess: campaign id invalid")
                }
                else {
                    // The id in the link is Base64-encoded and decoded here. Deep links always
                    // pass false, so they never start participation on their own.
                    startData = StartData(Base64Utils.fromBase64(campaignId), false)
                    isDataValid = true
                    // A third segment equal to "activity" opens on the posts page. In the example
                    // above that gives page 1; with no third segment it gives page 0.
                    currentPage = if (data.pathSegments.size >= 3 && data.pathSegments[2] == "activity") 1 else 0
                }
            }
        }

        // With neither a valid extra nor a valid link, the activity closes before inflating any
        // layout.
        if (!isDataValid) {
            Log.d(logTag, "onCreate: unable to parse data or not enough data to start activity")
            finish()
            return
        }
        
        binding = ActivityCampaignBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // While a request is Loading, pull-to-refresh is disabled and the progress bar shows; any
        // other result reverses both.
        viewModel.requestStateMonitor.observe(this) {
            binding!!.swipeRefreshSharedCampaignHome.isEnabled = it !is TaskResult.Loading
            binding!!.progressBar.isVisible = it is TaskResult.Loading
        }
        // Only non-null campaign values are passed on.
        viewModel.campaign.observe(this) {
            if (it != null) {
                CampaignActivityLambda(this, 0)(it)
            }
        }
        viewModel.activeUserParticipation.observe(this, CampaignWinnerHandler(this))
        
        setSupportActionBar(binding!!.toolbar)
        
        // The adapter is attached before currentItem is set, so the preset page can be applied.
        binding!!.viewPager.adapter = CampaignActivityViewPagerAdapter(this)
        binding!!.viewPager.currentItem = currentPage
        // Unregistered again in onDestroy.
        binding!!.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        binding!!.viewPager.isUserInputEnabled = true
        // Attaching the mediator creates one tab per pager page and keeps the tab and page
        // selection in sync.
        TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager, StringConcat()).attach()

        participationBottomSheetBehavior = BottomSheetBehavior.from(binding!!.campaignBottomSheet)
        // The sheet starts hidden and cannot be dragged, so only updateParticipationButton changes
        // its state.
        participationBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        participationBottomSheetBehavior.isHideable = true
        participationBottomSheetBehavior.isDraggable = false

        // After the first load result arrives, pull-to-refresh is switched off and its spinner is
        // cleared. A failed load (an unknown campaign) tells the user and closes the screen.
        viewModel.loadCampaignById(startData.campaignId).observe(this) {
            binding!!.swipeRefreshSharedCampaignHome.apply {
                isEnabled = false
                isRefreshing = false
            }
            if (it is TaskResult.Error) CampaignActivityLambda(this, 2)(it)
        }
    }

    /**
     * Adds one share action that is always shown in the toolbar.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.apply {
            add(R.string.label_share).apply {
                setIcon(R.drawable.icon_whatsapp_24dp)

                isVisible = true
                setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)

                setOnMenuItemClickListener {
                    // The share UI is a container bottom sheet holding a share fragment for the
                    // loaded campaign, added under the tag "share_campaign".
                    val box = ContainerBottomSheetDialogFragment()
                    box.addToContainer("share_campaign", CampaignShareFragment.newInstance(viewModel.nonNullCampaign))
                    box.show(supportFragmentManager, "share_box_campaign")
                    return@setOnMenuItemClickListener true
                }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Observers and the page callback are detached while binding is still set; binding is nulled
     * last so nothing later reaches a stale view tree.
     */
    override fun onDestroy() {
        viewModel.activeUserParticipation.removeObservers(this)
        viewModel.campaign.removeObservers(this)
        viewModel.requestStateMonitor.removeObservers(this)
        binding?.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        binding = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, so returning from the post or cart screens logs it
        // again.
        logScreenViewEvent()
    }

    override fun getScreenClass(): String = "CampaignActivity"

    override fun getScreenName(): String = "campaign_screen"

    /**
     * Checks run in order: capacity first, then exclusivity, otherwise post creation starts at
     * once. Example: with 100 participants and a maximum of 100, the first branch shows the
     * max-participation error.
     */
    internal fun startParticipation() = when {
        viewModel.nonNullCampaign.countParticipants >= viewModel.nonNullCampaign.maxParticipantsCount -> {
            handleErrorAndShowDialog(ErrorCode.CAMPAIGN_REACHED_MAX_PARTICIPATION)
        }
        viewModel.nonNullCampaign.requiresExclusiveParticipation -> {
            // A null count is treated as 0; any count above 0 blocks participation with the
            // exclusivity error.
            viewModel.getActiveParticipatedCountForActiveUser(activeUser.id).observe(this) {
                if ((it.data ?: 0) > 0) {
                    handleErrorAndShowDialog(ErrorCode.CAMPAIGN_REQUIRES_EXCLUSIVE_PARTICIPATION)
                } else {
                    // Opens post creation in CAMPAIGN mode; its result comes back in
                    // createPostLauncher.
                    createPostLauncher.launch(
                        CreatePostActivity.getStartIntent(
                            this,
                            CreatePostActivity.CreatePostActivityInstanceType.CAMPAIGN,
                            1,
                            true
                        )
                    )
                }
            }
        }
        else -> {
            createPostLauncher.launch(
                CreatePostActivity.getStartIntent(
                    this,
                    CreatePostActivity.CreatePostActivityInstanceType.CAMPAIGN,
                    1,
                    true
                )
            )
        }
    }

    /**
     * Stores each selected page in currentPage.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPage = position
            super.onPageSelected(position)
        }
    }

    //#region START DATA
    private lateinit var startData: StartData

    /**
     * Parcelable so it can travel as the KEY_START_DATA intent extra.
     */
    @Parcelize
    data class StartData(
        val campaignId: String,
        val startParticipationFlow: Boolean
    ) : Parcelable
    //#endregion START DATA

    internal fun loadParticipation() = viewModel
        .loadParticipationForActiveUser(startData.campaignId, activeUser.id)

    /**
     * Plays the campaign's tutorial video full screen, when the campaign has one.
     */
    internal fun showTutorialIfAvailable() {
        val tutorialVideoUrl = viewModel.nonNullCampaign.tutorialVideoUrl
        if (!tutorialVideoUrl.isNullOrBlank()) {
            VideoPlayerDialogFragment.show(supportFragmentManager, activeUser.id, tutorialVideoUrl, VideoType.miscellaneous, null)
        }
    }

    internal fun updateToolbarTitle() {
        supportActionBar?.title = viewModel.nonNullCampaign.title
    }

    /**
     * An inner class so the details page can reach binding and switch the pager.
     */
    inner class CampaignActivityViewPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

        /**
         * Fixed at two pages, matching the two branches of createFragment.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment
            = when (position) {
                // "See all posts" on the details page scrolls the pager to the posts page with
                // animation.
                0 -> CampaignDetailsFragment().also {
                    it.addInteractionListener(object : CampaignDetailsFragment.InteractionListener {
                        override fun onSeeAllPostClick() {
                            binding!!.viewPager.setCurrentItem(1, true)
                        }
                    })
                }
                1 -> CampaignPostsFragment()
                else -> throw IllegalStateException("invalid view pager position = $position")
            }

    }

    private val logTag: String = "CampaignActivity"

    /**
     * The reward shown for each winning place: a reward covering places rank..maxRank is listed
     * under each of them.
     */
    internal fun prepareCampaignRankToRewardMap(rewards: List<CampaignRankReward>?): Map<Int, String> {
        val rankToReward = HashMap<Int, String>()
        // Overlapping ranges are resolved by list order, because a later reward overwrites earlier
        // entries. Example: rewards (rank 1, no maxRank, "A") and (rank 2, maxRank 4, "B") give
        // {1=A, 2=B, 3=B, 4=B}. A null list gives an empty map, and a maxRank below rank adds
        // nothing.
        rewards?.forEach { reward ->
            for (rank in reward.rank..(reward.maxRank ?: reward.rank)) {
                rankToReward[rank] = reward.reward
            }
        }
        return rankToReward
    }

    companion object {
        private const val KEY_START_DATA: String = "key_start_data"

        /**
         * The flag defaults to false, which opens the campaign without starting participation.
         */
        fun startWithCampaignId(
            context: Context,
            campaignId: String,
            flagShouldStartParticipationFlow: Boolean = false
        ) {
            // A blank id is rejected before any intent is built.
            if (campaignId.isBlank()) throw IllegalArgumentException("campaign id must not be blank")
            Intent(context, CampaignActivity::class.java).apply {
                putExtra(KEY_START_DATA, StartData(campaignId, flagShouldStartParticipationFlow))
                // The activity starts only if the intent resolves; otherwise the call returns
                // without doing anything.
                if (resolveActivity(context.packageManager) != null) {
                    context.startActivity(this)
                }
            }
        }
    }

    /**
     * Defaults to false, so only a StartData extra with the flag set can start participation
     * automatically.
     */
    private var startParticipationEvent: Event<Boolean> = Event(false)

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity is started, as the Activity Result API requires.
     */
    private val createPostLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only an OK result carrying data is processed; a cancelled post creation leaves
        // everything unchanged.
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {

            @Suppress("DEPRECATION")
            val data: FeedPostItemKt? = if (Build.VERSION.SDK_INT >= 33) {
                it.data!!.getParcelableExtra("x_feed_item", FeedPostItemKt::class.java)
            } else {
                it.data!!.getParcelableExtra("x_feed_item")
            }
            if (data != null) {
                this.postItem = data

                // Proceeds only when the campaign has been loaded; otherwise the returned post is
                // stored and nothing else happens.
                if (!viewModel.notHasCampaignObject) {
                    val campaign = viewModel.nonNullCampaign
                    // The fee is rounded to decide whether the campaign is free. For example, 0.4
                    // rounds to 0 and is treated as free, while 0.5 rounds to 1 and goes to the
                    // cart.
                    if (campaign.participationFeeAmount.roundToInt() == 0) {

                        viewModel.createFreeCampaignParticipation(viewModel.nonNullCampaign._id)
                            .observe(this) { response ->
                                if (response !is TaskResult.Success || response.data == null) {
                                    // A failed result, or a success without data, shows the
                                    // result's error code or SOMETHING_WENT_WRONG.
                                    handleErrorAndShowDialog(response.errorCode ?: ErrorCode.SOMETHING_WENT_WRONG)
                                } else {
                                    // Passes a null gateway because no payment was made.
                                    onParticipationSuccess(null)
                                }
                            }
                    } else {
                        // The cart holds one item keyed by the campaign id, with quantity 1 and a
                        // total equal to the fee times 1.
                        val items = HashMap<String, CartItem>()
                        items[campaign._id] = CartItem(
                            campaign._id,
                            "Campaign: ${campaign.tagline}",
                            campaign.summary,
                            campaign.description,
                            campaign.defaultBannerUri,
                            CartItemType.CAMPAIGN,
                            1,
                            campaign.currency,
                            campaign.participationFeeAmount,
                            campaign.participationFeeAmount * 1
                        )

                        // The cart's result is delivered to onPaymentResult.
                        cartLauncher.launch(
                            CartActivity.getStartIntent(
                                this,
                                CartActivity.StartupData(items, campaign.currency)
                            )
                        )
                    }
                }
            }
        }
    }

    private val cartLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onPaymentResult)

    /**
     * Handles the cart's outcome. OK creates a paid participation from the returned payment and
     * order ids, CANCELED shows a toast, and any other code throws.
     */
    private fun onPaymentResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                assert(result.data != null && result.data!!.hasExtra("key_result_data"))
                @Suppress("DEPRECATION")
                val resultData: CartActivity.ResultData? = if (Build.VERSION.SDK_INT >= 33) {
                    result.data!!.getParcelableExtra(
                        "key_result_data",
                        CartActivity.ResultData::class.java
                    )
                } else {
                    result.data!!.getParcelableExtra("key_result_data")
                }
                // The gateway is captured here so onParticipationSuccess can report it to
                // analytics.
                val gateway = resultData!!.gateway
                viewModel.createPaidCampaignParticipation(
                    viewModel.nonNullCampaign._id,
                    resultData.paymentId,
                    resultData.orderId
                ).observe(this) {
                    if (it !is TaskResult.Success || it.data == null) {
                        // The same failure handling as the free path: the error code, or
                        // SOMETHING_WENT_WRONG when none is given.
                        handleErrorAndShowDialog(it.errorCode ?: ErrorCode.SOMETHING_WENT_WRONG)
                    } else {
                        onParticipationSuccess(gateway)
                    }
                }
            }
            Activity.RESULT_CANCELED -> {
                Toast.makeText(this, "Could not participate as payment failed", Toast.LENGTH_SHORT).show()
            }
            else -> {
                throw IllegalStateException("invalid activity result code = ${result.resultCode}")
            }
        }
    }

    /**
     * Shared by the free and paid paths. It shows the success animation and records the fee and
     * gateway (null when free), then refreshes the user's participation and starts the post
     * upload.
     */
    private fun onParticipationSuccess(gateway: PaymentGateway?) {
        showLottieAnimationDialog("https://cdn.example/design/animation/success.json", 2).also {
            Analytics.sponsorshipCampaignParticipate(viewModel.nonNullCampaign.participationFeeAmount, gateway)
            MixpanelAnalytics.campaignParticipate(viewModel.nonNullCampaign.participationFeeAmount, gateway)
        }
        loadParticipation()

        Log.d(getScreenClass(), "postParticipationSuccess: [DEBUG] creating post")
        // Hands the user id, campaign id and the post returned from post creation to the
        // background service that creates the feed post.
        startService(CreateFeedPostService.getStartIntent(
            this, activeUser.id, viewModel.nonNullCampaign._id, postItem
        ))
    }

    @Suppress("SameParameterValue")
    internal fun updateParticipationButton(isParticipated: Boolean, campaignState: CampaignState) = when {
        // Once results are pending or announced, the button is disabled and the sheet is hidden.
        campaignState is CampaignState.ResultAnnounced || campaignState is CampaignState.ResultPending -> {
            binding!!.textViewButtonParticipate.apply {
                text = getString(R.string.label_view_results)
                setOnClickListener(null)
                isEnabled = false
            }
            participationBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        campaignState is CampaignState.ComingSoon -> {
            binding!!.textViewButtonParticipate.apply {
                // Shows the campaign start time in 24-hour format, with the button disabled.
                text = getString(R.string.format_campaign_coming_soon_label).format(
                    DateTimeUtils.getDateFromTimeStamp(
                        DateTimeUtils.DateFormat.TIME_ONLY_24_HR.format,
                        viewModel.nonNullCampaign.startsAtTimestamp
                    )
                )
                isEnabled = false
                setOnClickListener(null)
            }
            participationBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        (campaignState is CampaignState.ParticipationEnded) || isParticipated -> {
            binding!!.textViewButtonParticipate.apply {
                text = getString(R.string.string_campaign_create_a_post_text_label)
                setOnClickListener {
                    startParticipation()
                }
                isEnabled = isParticipated
            }
            participationBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        else -> {
            // Starts participation automatically when the launch flag was true and the event has
            // not already been handled.
            if (startParticipationEvent.getContentIfNotHandled() == true) {
                startParticipation()
            }

            binding!!.textViewButtonParticipate.apply {
                // A fee that rounds to 0 gets the plain label; otherwise the currency-formatted
                // fee is put into an HTML label.
                if (viewModel.nonNullCampaign.participationFeeAmount.roundToInt() == 0) {
                    text = getString(R.string.string_campaign_activity_participate_now_label)
                }
                else {
                    text = HtmlCompat.fromHtml(
                        getString(R.string.string_campaign_activity_participate_format_label)
                            .format(CaltaZo.currencyFormatter.format(viewModel.nonNullCampaign.participationFeeAmount)),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
                setOnClickListener {
                    startParticipation()
                }
                isEnabled = true
            }
            participationBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
