/*
 * Shows the active user's payments in a list that loads one page at a time by cursor, adds pages
 * as the user scrolls and starts over on pull-to-refresh. onCreate sets up the list, the scroll
 * listener and the adapter, which all share one payments list, then calls refreshData. refreshData
 * empties that list, resets the pagination client and calls loadData. loadData asks the view model
 * for a page, appends the rows, marks the last page when a page comes back short or empty, and
 * shows or hides the empty message. While the screen is resumed, the view model's shared request
 * state is passed to takeRequestStateSnapshot.
 */
package `in`.co.caltazo.caltazo.payments.v3

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.Payment
import `in`.co.caltazo.caltazo.databinding.ActivityPaymentHistoryBinding
import `in`.co.caltazo.caltazo.listeners.NewPaginationScrollListener
import `in`.co.caltazo.caltazo.payments.InvoiceActivity
import `in`.co.caltazo.caltazo.post_collection.CursorBasedPaginationClient
import `in`.co.caltazo.caltazo.ui.picker.ItemClickListener
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.ScreenAnalyticsLogger

class PaymentsHistoryActivity : SessionActivity(), ScreenAnalytics {

    private val viewModel: PaymentsViewModel by viewModels()
    /**
     * Assigned in onCreate only after the session check, so calling loadData or refreshData before
     * then throws, as any unset lateinit does.
     */
    private lateinit var cursorBasedPaginationClient: CursorBasedPaginationClient<Long>
    private var binding: ActivityPaymentHistoryBinding? = null
    private var adapter: PaymentHistoryAdapter? = null
    /**
     * The same list object is given to the adapter, so adding rows here and notifying the adapter
     * is what updates the screen.
     */
    private var payments: ArrayList<Payment>? = null

    @SuppressLint("NotifyDataSetChanged")
    fun refreshData() {
        // Clearing the rows and calling reset with null before loadData makes the next request
        // start from the reset position rather than after the old last payment.
        payments!!.clear()
        adapter!!.notifyDataSetChanged()
        cursorBasedPaginationClient.reset(null)
        cursorBasedPaginationClient.setLoading(false)
        cursorBasedPaginationClient.setLastPage(false)
        adapter!!.notifyDataSetChanged()
        loadData()
    }

    /**
     * Each call makes a new LiveData and adds a new observer, tied to this activity's lifecycle.
     */
    fun loadData() {
        cursorBasedPaginationClient.setLoading(true)
        viewModel.getPaymentsForUser(activeUser._id, cursorBasedPaginationClient.after(), cursorBasedPaginationClient.limit)
            .observe(this, Observer { taskResult ->
                when(taskResult) {
                    is TaskResult.Success -> {

                        binding!!.parentLayout.isRefreshing = false
                        hideLoaderDialog()

                        if(taskResult.data != null) {
                            cursorBasedPaginationClient.setLoading(false)
                            val responseObject = taskResult.data
                            val responses = responseObject
                            if(responses.isNotEmpty()) {
                                payments?.addAll(responses)
                                adapter?.notifyDataSetChanged()
                                // With limit 10, a page of 7 gives 7 < 10, so it is the last page
                                // and scrolling stops asking. A full page of 10 is not marked, so
                                // one more request follows, and if that returns nothing, the empty
                                // branch marks the last page.
                                if(responses.size < cursorBasedPaginationClient.limit) {
                                    cursorBasedPaginationClient.setLastPage(true)
                                }
                            } else {
                                if(taskResult.data.isEmpty()) {
                                    cursorBasedPaginationClient.setLastPage(true)
                                }
                            }

                            // This checks every row loaded so far, not just this page, so the
                            // message shows only when the user has no payments at all.
                            if(payments?.size == 0) {
                                binding!!.txtEmptyOffers.visibility = View.VISIBLE
                            } else {
                                binding!!.txtEmptyOffers.visibility = View.GONE
                            }
                        }
                    }
                    is TaskResult.Loading -> {
                        // During pull-to-refresh the swipe spinner already shows progress, so the
                        // dialog is used only for other loads.
                        if(!binding!!.parentLayout.isRefreshing) {
                            showLoaderDialog()
                        }
                    }
                    is TaskResult.Failed -> {
                        // Clearing the loading flag lets scrolling ask for the page again. The
                        // last-page flag is left as it was.
                        cursorBasedPaginationClient.setLoading(false)
                        binding!!.parentLayout.isRefreshing = false
                        hideLoaderDialog()
                        toast("We are unable to fetch your payment's history")
                    }
                    else -> {

                    }
                }
            })
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup stops here without an active session, so binding, client and adapter stay unset.
        if(notHasActiveSession()) {
            return
        }

        binding = ActivityPaymentHistoryBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setToolbarTitle(getString(R.string.activity_payment_history_tootlbar_title))

        // The page size 10 is the limit for every request and for the short-page check.
        cursorBasedPaginationClient = CursorBasedPaginationClient(10)

        binding!!.parentLayout.setOnRefreshListener {
            refreshData()
        }

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding!!.recyclerViewPaymentHistory.layoutManager = layoutManager

        binding!!.recyclerViewPaymentHistory.addItemDecoration(DividerItemDecoration(this, RecyclerView.VERTICAL))

        binding!!.recyclerViewPaymentHistory.addOnScrollListener(object : NewPaginationScrollListener(binding!!.recyclerViewPaymentHistory) {
            override fun loadMoreItems() {
                // The next page starts after the last payment shown: its time and id.
                payments?.lastOrNull()?.let {
                    cursorBasedPaginationClient.currentCursorPosition = it.createdAt
                    cursorBasedPaginationClient.lastObjectId = it._id
                }
                cursorBasedPaginationClient.setLoading(true)
                loadData()
            }

            override fun isLastPage(): Boolean {
                return cursorBasedPaginationClient.isLastPage()
            }

            override fun isLoading(): Boolean {
                return cursorBasedPaginationClient.isLoading()
            }

        })

        // Created before the adapter, which gets this same reference, because the cast makes no
        // copy.
        payments = arrayListOf()

        // A tapped payment opens its invoice, as in the drawer's payment history.
        adapter = PaymentHistoryAdapter(this, payments as List<Payment>, object : ItemClickListener<Payment> {
            override fun onItemClick(position: Int?, t: Payment) {
                startActivity(InvoiceActivity.getStartIntent(this@PaymentsHistoryActivity, t))
            }
        })
        binding!!.recyclerViewPaymentHistory.adapter = adapter

        // The first page goes through refreshData, so the first load and a pulled refresh run the
        // same steps.
        refreshData()
    }

    override fun onPause() {
        // Removed here and added again in onResume, so request-state snapshots are taken only
        // while the screen is in the foreground.
        viewModel.getRequestStateMonitor().removeObservers(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        logScreenViewEvent()
        viewModel.getRequestStateMonitor().observe(this){
            requestMonitor->
            takeRequestStateSnapshot(requestMonitor)
        }
    }

    /**
     * This name and getScreenName are what ScreenAnalyticsLogger gets for this screen when
     * logScreenView receives it.
     */
    override fun getScreenClass(): String {
        return "PaymentsHistoryActivity"
    }

    override fun getScreenName(): String {
        return "payment_history_screen"
    }

    override fun logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this)
    }
}
