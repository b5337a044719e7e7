/*
 * Shows the signed-in user's sponsorship contracts in a pull-to-refresh vertical list, with a
 * horizontal row of suggested sponsor accounts below. The user and session are read from an
 * activity-scoped view model in onCreate, before any view exists, because onViewCreated passes
 * them to both adapters and to the contract request. Contracts come from ValuationAPI through
 * refreshContracts, which runs once when the view is built and again on every swipe. Suggestions
 * come from ExploreViewModel in one paged request. Both lists are collections handed to their
 * adapters and changed in place, with the adapter notified after each change.
 */
package `in`.co.caltazo.caltazo.sponsorships

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.Valuation.AthleteSide.SponsorshipContractAdapter
import `in`.co.caltazo.caltazo.Valuation.model.Contract
import `in`.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionViewModel
import `in`.co.caltazo.caltazo.core.data.api.volley.ValuationAPI
import `in`.co.caltazo.caltazo.core.data.enums.UserCategory
import `in`.co.caltazo.caltazo.core.data.models.SessionV2
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.core.data.models.response.PaginatedResponse
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.ExploreViewModel
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener
import `in`.co.caltazo.caltazo.suggestions.recycler.FeedSuggestionsItemsAdapter
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.ui.userprofile.OtherUser
import `in`.co.caltazo.caltazo.util.UIUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import kotlin.math.roundToInt

class MySponsorshipFragment : Fragment(), ScreenAnalytics {


    companion object {
        private const val DEFAULT_INDEX = 0
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var noContentIllustration: ImageView
    /**
     * Handed to SponsorshipContractAdapter in onViewCreated; refreshContracts clears and refills
     * it, so it must exist before the first refresh.
     */
    private lateinit var contractList: ArrayList<Contract>
    private lateinit var adapter: SponsorshipContractAdapter
    private lateinit var valuationAPI: ValuationAPI
    private var isLastPage: Boolean = false

    private lateinit var sponsorSuggestionsItemsAdapter: FeedSuggestionsItemsAdapter
    private lateinit var recyclerViewSuggestions: RecyclerView

    private lateinit var activeUser: User
    private lateinit var activeSession: SessionV2

    private val initialPage = 1
    /**
     * Page number sent with the suggestions request; it starts at initialPage.
     */
    private var page = 1
    /**
     * Set from result.total when the first suggestions page arrives.
     */
    private var totalPages = 1
    /**
     * Backing list of the suggestions adapter; each loaded page is appended to it, never swapped
     * for a new list.
     */
    private val suggestions = ArrayList<OtherUser>()

    /**
     * Empties the list and notifies the adapter before the request, so old contracts disappear
     * while the spinner shows. The callback always stops the spinner and hides the empty
     * illustration. On an error or a null response it returns with the list still empty and the
     * illustration hidden, so only a successful, empty response makes the illustration visible.
     * The isAdded checks skip visibility changes when the callback arrives after the fragment is
     * detached.
     */
    private fun refreshContracts() {
        contractList.clear()
        adapter.notifyDataSetChanged()
        swipeRefreshLayout.isRefreshing = true
        valuationAPI.loadContracts(activeUser._id, 0) { e, response ->
            swipeRefreshLayout.isRefreshing = false
            if (isAdded) noContentIllustration.visibility = View.GONE
            if (e != null) return@loadContracts
            contractList.addAll(response ?: return@loadContracts)
            if (contractList.isEmpty()) {
                if (isAdded) noContentIllustration.visibility = View.VISIBLE
            }
            adapter.notifyDataSetChanged()
        }
    }

    private val exploreViewModel: ExploreViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_my_sponsorship_fragment, container, false)
    }

    private val sessionViewModel: SessionViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both casts throw if the view model holds no value yet, so an active session and user
        // must be set before this fragment is created.
        activeSession = sessionViewModel.activeSession.value as SessionV2
        activeUser = sessionViewModel.activeUser.value as User
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view each time the fragment resumes, not only when it first appears.
        logScreenViewEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        noContentIllustration = view.findViewById(R.id.no_content_illustration)

        // valuationAPI, contractList, adapter and swipeRefreshLayout are lateinit and used by
        // refreshContracts, so all are assigned here before the call at the end of this method.
        valuationAPI = ValuationAPI(requireContext())
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        contractList = arrayListOf()
        adapter = SponsorshipContractAdapter(requireContext(), contractList, activeUser.id)
        recyclerView.adapter = adapter
        swipeRefreshLayout = view.findViewById(R.id.parentLayout)
        swipeRefreshLayout.setOnRefreshListener { refreshContracts() }

        recyclerViewSuggestions = view.findViewById(R.id.recyclerView_sponsor_suggestions)
        // Puts an 8dp spacing, converted to pixels and rounded to a whole number, in the first and
        // third of the decoration's four offsets.
        recyclerViewSuggestions.addItemDecoration(
            SpaceItemDecoration(
                UIUtils.dpToPx(
                    requireContext(),
                    8f
                ).roundToInt(),
                0,
                UIUtils.dpToPx(requireContext(), 8f).roundToInt(),
                0
            )
        )
        sponsorSuggestionsItemsAdapter = FeedSuggestionsItemsAdapter(
            suggestions,
            requireContext(),
            UserCategory.SPONSOR.categoryNumericCode,
            activeSession
        )
        recyclerViewSuggestions.adapter = sponsorSuggestionsItemsAdapter
        recyclerViewSuggestions.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        view.findViewById<TextView>(R.id.textView_label_see_all).setOnClickListener {

        }
        // Placed after every view and adapter is assigned, since the refresh touches them at once.
        refreshContracts()
        // Asks for the current page of sponsor suggestions, 10 items per request.
        exploreViewModel.getUserSuggestions(
            UserCategory.SPONSOR,
            page,
            10,
            object : OnCompleteListener<PaginatedResponse<OtherUser>> {
                override fun onComplete(
                    result: PaginatedResponse<OtherUser>?,
                    e: Throwable?
                ) {
                    // On error nothing changes and the suggestion row keeps what it already shows.
                    if (e != null) {
                        return
                    }


                    // If first load, set total pages
                    if (result!!.page == initialPage) {
                        // For example, a response with page 1 and total 3 stores totalPages = 3. A
                        // later response with page 3 and total 3 sets isLastPage instead.
                        totalPages = result.total

                    }
                    // If last page loaded, set is last page
                    else if (result.page == result.total) {
                        isLastPage = true
                    }


                    // Add loaded suggestions
                    val itemCount = suggestions.size


                    // itemCount is the size before appending, so the inserted range starts at the
                    // old end. With 10 items shown and 10 new ones, positions 10 to 19 are
                    // reported as inserted.
                    suggestions.addAll(result.data)

                    // If items not added previously
                    if (itemCount == 0) {
                        // An empty row gets a full refresh rather than a range insert.
                        sponsorSuggestionsItemsAdapter.notifyDataSetChanged()
                    } else {
                        sponsorSuggestionsItemsAdapter.notifyItemRangeInserted(
                            itemCount,
                            result.data.size
                        )
                    }

                }

            })


    }

    override fun getScreenClass(): String = MySponsorshipFragment::class.java.simpleName
    override fun getScreenName(): String = "my_endorsements_screen"

}
