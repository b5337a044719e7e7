/*
 * Shows the active user's bookings in a paged vertical list that supports pull-to-refresh and
 * per-booking contact actions. bindUI builds the backing list, adapter, scroll-driven paging and
 * floating button. onViewCreated then resets everything and requests the first page. Each page
 * request goes through the activity-scoped bookings view model, keyed by the user's id, the
 * pagination cursor and the page size. itemsList and adapter must be set by bindUI before any
 * refresh, or the lateinit access throws.
 */
package `in`.co.caltazo.caltazo.bookings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.authentication.SessionViewModel
import `in`.co.caltazo.caltazo.core.app.Analytics
import `in`.co.caltazo.caltazo.core.data.models.Booking
import `in`.co.caltazo.caltazo.core.fragments.AbstractFragment
import `in`.co.caltazo.caltazo.databinding.FragmentMyBookingsBinding
import `in`.co.caltazo.caltazo.listeners.NewPaginationScrollListener
import `in`.co.caltazo.caltazo.listeners.ScrollAwareExtendedFABBehavior
import `in`.co.caltazo.caltazo.post_collection.CursorBasedPaginationClient
import `in`.co.caltazo.caltazo.ui.adapters.BookingUserItemRecyclerAdapter
import `in`.co.caltazo.caltazo.ui.userprofile.UserProfileActivity
import `in`.co.caltazo.caltazo.util.IntentUtils
import unnamed.BookingsObserver
import unnamed.ContactSupportClickListener

class MyBookingsFragment : AbstractFragment<FragmentMyBookingsBinding>() {

    /**
     * The adapter holds this same list, so a refresh clears it in place and notifies the adapter
     * rather than replacing it.
     */
    internal lateinit var itemsList: ArrayList<Booking>
    internal lateinit var adapter: BookingUserItemRecyclerAdapter

    // Pages of 10 bookings, cursor is a timestamp
    internal val paginationClient: CursorBasedPaginationClient<Long> by lazy {
        CursorBasedPaginationClient(10)
    }

    /**
     * Both view models are scoped to the host activity, so they are shared with other fragments in
     * that activity.
     */
    private val sessionViewModel: SessionViewModel by activityViewModels()
    private val bookingsSharedViewModel: BookingsSharedViewModel by activityViewModels()

    /**
     * Fails with a NullPointerException if no active user is set. Each call adds a new observer
     * bound to the view lifecycle, so results stop arriving once the view is destroyed.
     */
    private fun loadBookings() {
        bookingsSharedViewModel.loadBookingsForUser(
            sessionViewModel.activeUser.value!!.id,
            paginationClient.after(),
            paginationClient.limit
        ).observe(viewLifecycleOwner, BookingsObserver(this, 0))
    }

    /**
     * Empties the visible list before resetting the cursor to the current time in milliseconds.
     * The first request after a refresh therefore starts a fresh paging sequence instead of
     * continuing the old one.
     */
    private fun refreshBookings() {
        itemsList.clear()
        adapter.notifyDataSetChanged()
        paginationClient.reset(System.currentTimeMillis())
        loadBookings()
    }

    /**
     * Every handler logs its analytics event first, so the event is recorded even when no action
     * follows.
     */
    private val itemInteractionListener =
        object : BookingUserItemRecyclerAdapter.ItemInteractionListener {
            override fun onViewProfileButtonClick(userId: String, userCategory: Int) {
                Analytics.bookingsOpenUserProfile()
                startActivity(
                    UserProfileActivity.getProfileIntent(
                        requireContext(),
                        userId,
                        userCategory
                    )
                )
            }

            override fun onCallButtonClick(contactNumber: String?) {
                Analytics.bookingsCallUser()
                // A null or blank number logs the event but starts no call.
                if (!contactNumber.isNullOrBlank()) {
                    IntentUtils.startCallAPhoneIntent(requireContext(), contactNumber)
                }
            }

            // The address is a non-null type, so it is passed on without a blank check.
            override fun onMailButtonClick(emailAddress: String) {
                Analytics.bookingsEmailAUser()
                IntentUtils.startSendEmailIntent(requireContext(), emailAddress)
            }

            override fun onWhatsAppButtonClick(contactNumber: String?) {
                Analytics.bookingsWhatsAppMessageUser()
                if (!contactNumber.isNullOrBlank()) {
                    IntentUtils.openWhatsAppProfile(requireContext(), contactNumber)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view starts from an empty list and a fresh cursor.
        refreshBookings()
    }

    override fun bindUI(viewBinding: FragmentMyBookingsBinding) {
        with(viewBinding) {
            // Pull-to-refresh runs the same full reset as first display.
            containerSwipeRefresh.setOnRefreshListener {
                refreshBookings()
            }
            fabContactSupport.setOnClickListener(
                ContactSupportClickListener(
                    this@MyBookingsFragment,
                    1
                )
            )

            itemsList = ArrayList()

            adapter = BookingUserItemRecyclerAdapter(
                requireContext(),
                itemsList,
                itemInteractionListener
            )

            val manager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            recyclerViewBookingsRecycler.layoutManager = manager
            recyclerViewBookingsRecycler.addOnScrollListener(object :
                NewPaginationScrollListener() {
                override fun isLastPage(): Boolean = paginationClient.isLastPage()
                override fun isLoading(): Boolean = paginationClient.isLoading()
                // Marks loading before requesting, so isLoading() blocks further page requests
                // while this one is pending.
                override fun loadMoreItems() {
                    paginationClient.isLoading = true
                    loadBookings()
                }
            })
            recyclerViewBookingsRecycler.itemAnimator = DefaultItemAnimator()
            recyclerViewBookingsRecycler.adapter = adapter
            // Links the contact-support button's behaviour to scrolling of the bookings list.
            ScrollAwareExtendedFABBehavior(recyclerViewBookingsRecycler, fabContactSupport).attach()
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        attachToParent: Boolean
    ): FragmentMyBookingsBinding {
        return FragmentMyBookingsBinding.inflate(inflater, container, attachToParent)
    }

    /**
     * Left empty because each page request registers its own observer in loadBookings.
     */
    override fun attachViewModelObservers() {
    }

    override fun detachViewModelObservers() {
    }

    /**
     * Class and screen names returned to the base fragment for screen identification.
     */
    override fun getScreenClass(): String = "MyBookingsFragment"
    override fun getScreenName(): String = "my_bookings_screen"

    companion object {
        const val EMPTY_INDEX = 0
    }
}
