/*
 * Lists the user's addresses in a vertical RecyclerView, fetching them a page at a time with a
 * page size of 10. The addresses list is the same instance the adapter displays. The loading,
 * lastPage, totalPageCount and currentPage fields are internal, so code outside this class in the
 * module can read and set them; the LoadAddressesCallback built in loadData receives this
 * activity. A scroll listener asks for the next page through these fields, and refreshData resets
 * them to page one. Add and edit open EditAddressDialog with an EditResultListener on this
 * activity, and remove calls the delete API with a DeleteResultListener.
 */
package `in`.co.caltazo.caltazo.settings.useraddresses

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.core.app.AppPreferenceManager
import `in`.co.caltazo.caltazo.core.data.api.volley.AddressAPI
import `in`.co.caltazo.caltazo.listeners.PaginationScrollListener
import `in`.co.caltazo.caltazo.ui.dialog.ProgressDialog
import `in`.co.caltazo.caltazo.util.UIUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.DeleteResultListener
import unnamed.EditResultListener
import unnamed.LoadAddressesCallback
import unnamed.RefreshListener2
import unnamed.ScreenAnalyticsLogger

class UserAddressesActivity : SessionActivity(), AddressAdapter.ItemInteractionListener, ScreenAnalytics {

    private val refreshListener = RefreshListener2(this, 2)
    internal lateinit var shimmerFrameLayout: ShimmerFrameLayout
    private lateinit var fabAddNewAddress: ExtendedFloatingActionButton
    internal lateinit var addressAdapter: AddressAdapter
    private lateinit var addressRecyclerView: RecyclerView

    /**
     * This instance is handed to the adapter, so it is cleared and filled in place rather than
     * replaced.
     */
    internal val addresses = ArrayList<AddressModel>()

    /**
     * Whether or not there is a current data update going on.
     */
    internal var loading: Boolean = false

    /**
     * Whether the last page of items has been loaded.
     */
    internal var lastPage: Boolean = false

    /**
     * First page number of the items.
     */
    private val firstPage = 1

    /**
     * Total page count of the items being displayed.
     */
    internal var totalPageCount = firstPage

    /**
     * Current page number being displayed.
     */
    internal var currentPage = firstPage

    /**
     * Called when the activity is first created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_addresses)

        // The adapter must exist before refreshData runs, since refreshData notifies it.
        addressAdapter = AddressAdapter(this, addresses, this)

        supportActionBar?.title = getString(R.string.layout_address_item_bind_ui_title_address)

        shimmerFrameLayout = findViewById(R.id.shimmer_linear)
        fabAddNewAddress = findViewById(R.id.fab_addNewAddress)
        fabAddNewAddress.setOnClickListener {
            EditAddressDialog(null, EditAddressDialog.Mode.CREATE, EditResultListener(this, 1))
                    .show(supportFragmentManager, null)
        }
        addressRecyclerView = findViewById(R.id.recyclerView_userAddresses)
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        addressRecyclerView.layoutManager = linearLayoutManager
        // The RecyclerView's own size does not depend on how many addresses are listed.
        addressRecyclerView.setHasFixedSize(true)
        addressRecyclerView.adapter = addressAdapter
        addressRecyclerView.addOnScrollListener(object : PaginationScrollListener(linearLayoutManager) {

            // All four overrides read this activity's live fields, so changing those fields
            // changes when the listener asks for more.
            override fun getTotalPageCount(): Int
                = this@UserAddressesActivity.totalPageCount

            override fun isLastPage(): Boolean
                = lastPage
            override fun isLoading(): Boolean
                = loading

            override fun loadMoreItems() {
                // loadData requests currentPage, so the page number is advanced first; after page
                // 1 has loaded, the next scroll request fetches page 2.
                currentPage++
                loadData()
            }

        })
        // This runs after the adapter, the shimmer and the scroll listener are set up, because
        // refreshData touches all of them.
        refreshData()

        // The walkthrough on the add button is shown once. The flag is saved right after it is
        // shown, not when the user dismisses it.
        if (!AppPreferenceManager.INSTANCE.userAddressesActivityTutorial) {
            TapTargetView.showFor(this,
                    UIUtils.genTapTarget(
                            fabAddNewAddress,
                            getString(R.string.activity_address_feature_discovery_item_fab_address_title),
                            getString(R.string.activity_address_feature_discovery_item_fab_address_desc)
                    )
                            .cancelable(false)
                            .tintTarget(false)
            )
            AppPreferenceManager.INSTANCE.userAddressesActivityTutorial = true
        }

    }

    override fun onItemClick(position: Int, address: AddressModel) {
        // A plain item click needs no action.
    }

    override fun onEditItemClick(position: Int, address: AddressModel) {
        EditAddressDialog(address, EditAddressDialog.Mode.EDIT, EditResultListener(this, 1))
                .show(supportFragmentManager, null)
    }

    override fun onRemoveItemClick(position: Int, address: AddressModel) {
        // An address without an id is ignored, so no delete request is sent for it.
        val addressId = address.id ?: return
        AddressAPI.deleteUserAddress(
                this,
                addressId,
                DeleteResultListener(this, position)
        )
    }

    /**
     * Resets paging to the first page and empties the list, then notifies the adapter so old rows
     * disappear before the new request. loading is cleared here and set again by loadData.
     */
    fun refreshData() {
        shimmerFrameLayout.visibility = View.VISIBLE
        loading = false
        lastPage = false
        totalPageCount = firstPage
        currentPage = firstPage
        addresses.clear()
        addressAdapter.notifyDataSetChanged()
        loadData()
    }

    /**
     * loading is set before the request so the scroll listener sees a fetch in progress. Within
     * this class, only refreshData sets it back to false.
     */
    fun loadData() {
        loading = true
        val progressDialog = ProgressDialog()
        progressDialog.show(supportFragmentManager, null)
        // Requests page currentPage with 10 items per page. The progress dialog goes to the
        // callback together with this activity.
        AddressAPI.getUserAddresses(this, currentPage, 10, LoadAddressesCallback(this, progressDialog))
    }

    /**
     * Logs the screen view each time the activity resumes.
     */
    override fun onResume() {
        super.onResume()
        logScreenViewEvent()
    }

    /**
     * Logs the screen view event for this screen.
     */
    override fun logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this)
    }

    /**
     * Returns the class name.
     *
     * @return the class name
     */
    override fun getScreenClass(): String {
        return "UserAddressesActivity"
    }

    /**
     * Returns the screen name.
     *
     * @return the screen name
     */
    override fun getScreenName(): String {
        return "user_addresses_screen"
    }

    companion object {

        private val TAG = UserAddressesActivity::class.simpleName

        /**
         * Builds an explicit intent for this activity. No extras are needed.
         */
        fun getStartIntent(context: Context): Intent {
            return Intent(context, UserAddressesActivity::class.java)
        }

    }

}
