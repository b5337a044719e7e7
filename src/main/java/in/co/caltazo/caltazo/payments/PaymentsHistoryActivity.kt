/*
 * Shows the signed-in user's payments in a paged list, fetched page by page through
 * PaymentsViewModel. After each page, the last payment's id goes to the pagination client, and the
 * client's after() value becomes the cursor for the next request. refreshPayments clears the list,
 * resets the client and bumps a generation counter, so results of fetches started before a refresh
 * are dropped. The scroll listener requests more pages, gated by the client's isLoading and
 * isLastPage flags. onCreate must build binding, client, list and adapter before the first
 * refresh, because fetch and refresh dereference them with !!.
 */
package `in`.co.caltazo.caltazo.payments

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.Payment
import `in`.co.caltazo.caltazo.databinding.ActivityPaymentHistoryBinding
import `in`.co.caltazo.caltazo.listeners.NewPaginationScrollListener
import `in`.co.caltazo.caltazo.util.CursorBasedPaginationClient
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.PaymentItemClickAction

class PaymentsHistoryActivity : SessionActivity(), ScreenAnalytics
{
    companion object
    {
        const val INITIAL_OFFSET: Int = 0
    }

    private var adapter: PaymentHistoryAdapter? = null
    private var paymentsList: ArrayList<Payment>? = null
    private lateinit var cursorBasedPaginationClient: CursorBasedPaginationClient<Long>
    internal var binding: ActivityPaymentHistoryBinding? = null
    // Incremented by every refresh; each fetch captures it and discards its result if the value
    // has changed since.
    private var fetchGeneration = 0

    private val viewModel: PaymentsViewModel by viewModels()

    private fun fetchPayments()
    {
        // Set before the request so the scroll listener does not start a second page while this
        // one is pending.
        cursorBasedPaginationClient.isLoading = true
        val generation = fetchGeneration
        // Every call creates a new LiveData observed with this activity as lifecycle owner.
        viewModel.getPaymentsForUser(
                userId = activeUser.id,
                after = cursorBasedPaginationClient.after(),
                pageSize = cursorBasedPaginationClient.limit
        ).observe(this) { result ->
            if (generation != fetchGeneration) return@observe
            // Appends the fetched page; a short page means there is nothing more to load
            when (result)
            {
                is TaskResult.Success ->
                {
                    // A null payload is handled as an empty page.
                    val payments = result.data.orEmpty()
                    paymentsList!!.addAll(payments)
                    // An empty page leaves lastObjectId unchanged.
                    payments.lastOrNull()?.let { cursorBasedPaginationClient.lastObjectId = it._id }
                    adapter!!.notifyDataSetChanged()
                    // With limit 10, a page of 7 marks the last page. A full page of 10 leaves it
                    // open, so the next scroll may fetch an empty page, which then sets
                    // isLastPage.
                    cursorBasedPaginationClient.isLastPage = payments.size < cursorBasedPaginationClient.limit
                    cursorBasedPaginationClient.isLoading = false
                    binding!!.parentLayout.isRefreshing = false
                }
                is TaskResult.Error ->
                {
                    // An error clears only the loading flag; since lastObjectId did not move, the
                    // next scroll requests the same page again.
                    cursorBasedPaginationClient.isLoading = false
                    binding!!.parentLayout.isRefreshing = false
                }
                else -> Unit
            }
        }
    }

    internal fun refreshPayments()
    {
        // Bumped before the list is cleared so any page still in flight from before is ignored
        // instead of being appended to the emptied list.
        fetchGeneration++
        paymentsList!!.clear()
        adapter!!.notifyDataSetChanged()

        cursorBasedPaginationClient.reset(null)
        // Cleared here, though fetchPayments sets it to true again straight away.
        cursorBasedPaginationClient.isLoading = false
        cursorBasedPaginationClient.isLastPage = false

        adapter!!.notifyDataSetChanged()

        fetchPayments()
    }

    private fun showShimmer()
    {
        binding!!.shimmerLinear.visibility = View.VISIBLE
    }

    private fun hideShimmer()
    {
        binding!!.shimmerLinear.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // Without an active session this returns before inflating, so binding, client and adapter
        // are never set.
        if (notHasActiveSession())
            return

        binding = ActivityPaymentHistoryBinding.inflate(layoutInflater)

        setContentView(binding!!.root)

        setToolbarTitle(
                getString(R.string.activity_payment_history_tootlbar_title)
        )

        cursorBasedPaginationClient = CursorBasedPaginationClient(10)

        // Pull-to-refresh restarts from the first page.
        binding!!.parentLayout.setOnRefreshListener { refreshPayments() }

        val verticalLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        binding!!.recyclerViewPaymentHistory.layoutManager = verticalLayoutManager

        binding!!.recyclerViewPaymentHistory.addItemDecoration(
                DividerItemDecoration(
                        this,
                        DividerItemDecoration.VERTICAL
                )
        )

        binding!!.recyclerViewPaymentHistory.addOnScrollListener(object : NewPaginationScrollListener(
                binding!!.recyclerViewPaymentHistory
        )
        {
            override fun isLastPage(): Boolean
            {
                return cursorBasedPaginationClient.isLastPage
            }

            override fun isLoading(): Boolean
            {
                return cursorBasedPaginationClient.isLoading
            }

            override fun loadMoreItems()
            {
                cursorBasedPaginationClient.currentCursorPosition = System.currentTimeMillis()
                cursorBasedPaginationClient.isLoading = true

                fetchPayments()
            }
        })

        // fetchPayments appends to this list and refreshPayments clears it; each change is
        // followed by notifyDataSetChanged.
        paymentsList = ArrayList()

        val onClickListener = PaymentItemClickAction(this)

        adapter = PaymentHistoryAdapter(this, paymentsList!!, onClickListener)

        binding!!.recyclerViewPaymentHistory.adapter = adapter

        // The first load goes through refresh, so it starts from a reset client and generation 1.
        refreshPayments()
    }

    override fun onPause()
    {
        // Observers are removed on pause and added again on resume, so the shimmer reacts only
        // while resumed and observers do not pile up.
        viewModel.requestStateMonitor.removeObservers(this)
        super.onPause()
    }

    override fun onResume()
    {
        super.onResume()
        logScreenViewEvent()
        // Any state other than Loading, from any request of this view model, hides the shimmer;
        // the latest posted state is delivered as soon as observing starts.
        viewModel.requestStateMonitor.observe(this) { result ->
            if (result is TaskResult.Loading) showShimmer() else hideShimmer()
        }
    }

    override fun getScreenClass(): String
    {
        return PaymentsHistoryActivity::class.java.simpleName
    }

    override fun getScreenName(): String = "payment_history_screen"
}
