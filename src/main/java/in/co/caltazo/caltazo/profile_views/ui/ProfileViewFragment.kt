/*
 * Lists the user's profile views in a paged RecyclerView whose rows can open a viewer's profile or
 * offer contact options. onViewCreated binds the views and starts a reset load. Each load requests
 * pageSize items between startTimestamp and endTimestamp from ProfileViewAPI, and
 * onProfileViewsLoaded then updates the adapter. The scroll listener asks for more only while
 * neither loading nor lastPageReached is set. A short page first widens the window from the last 7
 * days to the last 30, and only a short page in the wider window ends paging.
 */
package `in`.co.caltazo.caltazo.profile_views.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.SessionViewModel
import `in`.co.caltazo.caltazo.core.app.Analytics
import `in`.co.caltazo.caltazo.core.data.api.volley.ProfileViewAPI
import `in`.co.caltazo.caltazo.profile_views.model.ProfileView
import `in`.co.caltazo.caltazo.listeners.NewPaginationScrollListener
import `in`.co.caltazo.caltazo.profile_views.recycler.ProfileViewRecyclerAdapter
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.util.IntentUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.ActivityResultHandler
import unnamed.ContactOptionClickListener
import unnamed.InfoClickListener
import unnamed.ProfileViewsCallback
import unnamed.RefreshIndicatorRunnable
import unnamed.ScreenAnalyticsLogger

class ProfileViewFragment : Fragment(), ProfileViewRecyclerAdapter.ProfileViewInteractionListener,
    ScreenAnalytics {

    companion object {
        /**
         * Marks the first page: a load that starts here redraws the whole list instead of
         * inserting a range.
         */
        const val INITIAL_PAGE = 0

    }

    private val TAG = ProfileViewFragment::class.simpleName

    val pageSize = 10
    var pageNumber = 1

    /**
     * These are the window bounds in epoch milliseconds. A reset sets the end to the refresh time
     * and the start seven days earlier; widening moves only the start back.
     */
    var endTimestamp = System.currentTimeMillis()
    var startTimestamp = endTimestamp
    var currentInterval = IntervalTracker.LAST_7_DAYS
    val intervalFlags: BooleanArray = booleanArrayOf(false, false, false, false)
    var refreshTimestamp = endTimestamp

    /**
     * The scroll listener reads both flags. loading marks a request as pending, and
     * lastPageReached stops paging once no wider window is left.
     */
    var loading = false
    var lastPageReached = false

    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var profileViewRecycler: RecyclerView
    lateinit var profileViewRecyclerAdapter: ProfileViewRecyclerAdapter
    lateinit var noContentIllustration: ImageView

    /**
     * This list is handed to the adapter and cleared on reset. onProfileViewsLoaded uses its size
     * to work out how many rows were inserted.
     */
    val profileViewItems : ArrayList<ProfileView> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_profile_view, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activeSession = ViewModelProvider(requireActivity()).get(SessionViewModel::class.java).activeSession.value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindUi must run first, because loadProfileViews uses the lateinit adapter and recycler
        // that it assigns.
        bindUi(view)
        loadProfileViews(reset = true)
    }

    override fun onResume() {
        super.onResume()
        ScreenAnalyticsLogger.logScreenViewEvent(this)
    }

    override fun onViewProfileClick(position: Int, profileViewModel: ProfileView) {
        Analytics.profileViewsOpenUserProfile(profileViewModel.category.toInt())
        startActivity(
            IntentUtils.getProfileIntent(
                requireContext(),
                profileViewModel._id,
                profileViewModel.category!!
            )
        )
    }

    override fun onContactClick(position: Int, profileViewModel: ProfileView) {
        val contantOptionList = arrayOf<CharSequence>(getString(R.string.profile_view_item_viewholder_contact_email_text),
            getString(R.string.profile_view_item_viewholder_contact_message_text))
        // Email and message are always offered. Phone is added as a third entry only when a phone
        // number is present, so the dialog shows two or three items in that order.
        val options = if(!profileViewModel.phoneNumber.isNullOrEmpty()) {
            contantOptionList.plus(getString(R.string.profile_view_item_viewholder_contact_phone_text))
        }
        else {
            contantOptionList
        }
        AlertDialog.Builder(requireContext())
            .setItems(options, ContactOptionClickListener(profileViewModel, this))
            .create()
            .show()
    }

    fun bindUi(parentView: View) {
        parentView.findViewById<ImageView>(R.id.image_view_info)
            .setOnClickListener(InfoClickListener(this, 3))

        noContentIllustration = parentView.findViewById(R.id.no_content_illustration)

        swipeRefreshLayout = parentView.findViewById(R.id.parentSwipeRefreshLayout)
        swipeRefreshLayout.setOnRefreshListener(ActivityResultHandler(this, 6))

        profileViewRecycler = parentView.findViewById(R.id.recycler_view_profile_views)
        @Suppress("UNCHECKED_CAST")
        profileViewRecyclerAdapter = ProfileViewRecyclerAdapter(requireContext(), profileViewItems as MutableList<ListItem>, this)
        profileViewRecycler.adapter = profileViewRecyclerAdapter
        val layoutManager = LinearLayoutManager(requireContext())
        profileViewRecycler.layoutManager = layoutManager
        // The listener is given isLoading and isLastPage to check. loadMoreItems bumps the page
        // number and loads without a reset, so new rows are appended.
        profileViewRecycler.addOnScrollListener(object : NewPaginationScrollListener(layoutManager) {
            override fun loadMoreItems() {
                pageNumber++
                loadProfileViews(reset = false)
            }

            override fun isLastPage(): Boolean = lastPageReached

            override fun isLoading(): Boolean = loading

        })
    }

    fun loadProfileViews(reset: Boolean) {
        // A reset restores the first-page state: the flags are cleared, the list is emptied and
        // redrawn, and the window is set to the seven days ending now.
        if (reset) {
            lastPageReached = false
            loading = false
            pageNumber = 1
            profileViewItems.clear()
            profileViewRecyclerAdapter.notifyDataSetChanged()
            refreshTimestamp = System.currentTimeMillis()
            endTimestamp = refreshTimestamp
            // Start with the last 7 days
            startTimestamp = refreshTimestamp.minus(604800000)
            intervalFlags.fill(false)
            currentInterval = IntervalTracker.LAST_7_DAYS
        }
        // Set before the request, so the scroll listener treats a load as pending.
        loading = true
        profileViewRecycler.post(RefreshIndicatorRunnable(this, 2))
        ProfileViewAPI.getUserProfileViews(
            requireContext(),
            pageSize,
            startTimestamp,
            endTimestamp,
            ProfileViewsCallback(this, 1)
        )
    }

    // -----------------------------------------------------------------------------------------------------------------------
    // Intervals over which profile views are loaded
    // -----------------------------------------------------------------------------------------------------------------------
    enum class IntervalTracker {
        LAST_7_DAYS,
        LAST_30_DAYS
    }

    /**
     * Widens the loaded interval to the last 30 days; returns true when there is no wider interval left.
     */
    fun advanceInterval(): Boolean {
        when (currentInterval) {
            IntervalTracker.LAST_7_DAYS -> {
                currentInterval = IntervalTracker.LAST_30_DAYS
                // The end stays fixed and the start moves 30 days back from it, so the wider
                // window still covers the first seven days; the load then appends without
                // resetting.
                this@ProfileViewFragment.startTimestamp = endTimestamp.minus(2592000000)
                loadProfileViews(reset = false)
                return false

            }
            IntervalTracker.LAST_30_DAYS -> return true
        }
    }

    fun onProfileViewsLoaded(pageStart: Int, profileViewsLoaded: Int) {
        // For example, pageStart 10 with the list grown to 14 inserts four rows, 10 to 13;
        // pageStart 0 redraws everything instead.
        if (pageStart == INITIAL_PAGE) {
            profileViewRecyclerAdapter.notifyDataSetChanged()
        } else {
            profileViewRecyclerAdapter.notifyItemRangeInserted(
                pageStart,
                profileViewItems.size - pageStart
            )
        }
        // With pageSize 10, a page of 4 triggers widening. From 7 days, a new load starts and
        // false is stored; from 30 days, true is stored and paging stops.
        if (profileViewsLoaded < pageSize) {
            lastPageReached = advanceInterval()
        }
    }

    override fun getScreenClass(): String = "ProfileViewFragment"

    /**
     * This is the same screen name the hosting activity reports, so both log under one name.
     */
    override fun getScreenName(): String {
        return "profile_views_screen"
    }

}
