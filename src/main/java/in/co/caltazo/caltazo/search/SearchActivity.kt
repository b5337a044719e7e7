/*
 * Runs a username search screen: a submitted query is stored in the uiState query LiveData, whose
 * observer starts a fresh search, and the scroll listener asks searchUsers for further pages of
 * the same query. Each page comes from the view model as LiveData of TaskResult. Successful pages
 * are appended to uiState.results and announced to SearchAdapter, and the PaginationClient flags
 * isLoading and isLastPage record whether a page is pending or the end was reached. The query and
 * request-monitor observers are attached in onResume and removed in onPause.
 */
package `in`.co.caltazo.caltazo.search

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.core.app.Analytics
import `in`.co.caltazo.caltazo.core.data.enums.UserCategory
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.databinding.ActivitySearchBinding
import `in`.co.caltazo.caltazo.listeners.ListItemInteractionListener
import `in`.co.caltazo.caltazo.listeners.NewPaginationScrollListener
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.ui.userprofile.UserProfileActivity
import `in`.co.caltazo.caltazo.util.PaginationClient
import `in`.co.caltazo.caltazo.util.UIUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import kotlin.math.roundToInt
import unnamed.SearchUiState

class SearchActivity : SessionActivity(), ScreenAnalytics {

    companion object {

        /**
         * Intent extra holding a query to submit as soon as the screen opens; it is read once, in
         * onCreate.
         */
        private const val KEY_QUERY = "x-query"

        /**
         * Opens the screen with no query, so nothing is searched until the user submits one.
         */
        fun start(context: Context) {
            val intent = Intent(context, SearchActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Opens the search with the query already submitted, e.g. a recent search.
         */
        @JvmOverloads
        fun getStartIntent(context: Context, query: String? = null): Intent =
            Intent(context, SearchActivity::class.java).putExtra(KEY_QUERY, query)

        /**
         * From a category of the discover screen. The user search covers every category, so the
         * search opens empty.
         */
        fun getStartIntent(context: Context, category: UserCategory): Intent = getStartIntent(context)
    }

    private val viewModel: SearchViewModel by viewModels()

    private lateinit var searchAdapter: SearchAdapter

    /**
     * Holds the query, paging state and result list; it is created in onCreate, so touching it
     * before then throws.
     */
    private lateinit var uiState: SearchUiState

    private var binding: ActivitySearchBinding? = null
    /**
     * LiveData of the latest page request, kept so its observers can be dropped when a newer
     * request replaces it and an older response can no longer append rows.
     */
    private var activeSearch: LiveData<*>? = null
    @JvmField var executorService: java.util.concurrent.ExecutorService? = null

    /**
     * Requests the next page for query and appends it; isSwipeRefresh starts over by resetting
     * paging and emptying the list first. Null or blank queries do nothing, and a query under 4
     * characters after trimming only shows a toast, e.g. " abc " trims to 3 and is refused.
     */
    private fun searchUsers(isSwipeRefresh: Boolean, query: String?) {
        val query = query ?: return
        if (query.isBlank()) return
        if (query.trim().length < 4) {
            Toast.makeText(this, "Please write at-least 4 characters", Toast.LENGTH_SHORT).show()
            return
        }

        // Set before the request; the scroll listener reads it through isLoading() while this page
        // is pending.
        uiState.paginationClient.isLoading = true
        if (isSwipeRefresh) {
            uiState.paginationClient.reset()
            uiState.results.clear()
            searchAdapter.notifyDataSetChanged()
        }

        // The page number is read now and advanced only when a success arrives, so after a failure
        // the next call asks for the same page.
        val currentPage = uiState.paginationClient.currentPage
        val searchLiveData = viewModel.searchUser(query, currentPage, uiState.paginationClient.pageLimit)
        activeSearch?.removeObservers(this)
        activeSearch = searchLiveData
        searchLiveData.observe(this) {
            // Loading updates leave isLoading set; only a final result clears it.
            if (it is TaskResult.Loading) {
                return@observe
            }

            uiState.paginationClient.isLoading = false

            if (it is TaskResult.Success) {
                // Data is assumed present on success; a null here throws.
                val results = it.data!!

                // An empty page marks the end. E.g. with 20 rows shown and 10 new users,
                // startPosition is 20 and rows 20 to 29 are inserted; a later empty page sets
                // isLastPage and inserts nothing.
                uiState.paginationClient.isLastPage = results.isEmpty()
                uiState.paginationClient.currentPage++

                val startPosition = uiState.results.size
                uiState.results.addAll(results)
                searchAdapter.notifyItemRangeInserted(startPosition, results.size)
            } else {
                // Any result that is neither loading nor success clears both flags, so scrolling
                // can ask for the same page again.
                handleError()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Pages hold 10 items. The query starts as the one passed in, if any; without one
        // searchUsers returns at once until something is submitted.
        uiState = SearchUiState(MutableLiveData(intent.getStringExtra(KEY_QUERY)), PaginationClient(10), ArrayList())

        // The adapter is built over uiState.results; searchUsers changes that list and then calls
        // the matching notify method. A row click logs the event and opens that user's profile by
        // id.
        searchAdapter = SearchAdapter(this, uiState.results, object :
            ListItemInteractionListener<User> {
            override fun onItemClick(position: Int, data: User) {
                Analytics.searchOpenUserProfile()
                startActivity(UserProfileActivity.getUserIdStartIntent(this@SearchActivity, data.id))
            }
        })

        binding!!.apply {
            recyclerView.addItemDecoration(
                SpaceItemDecoration(0,
                    UIUtils.dpToPx(this@SearchActivity, 4f).roundToInt(),
                    0,
                    UIUtils.dpToPx(this@SearchActivity, 4f).roundToInt()))
            recyclerView.layoutManager =
                LinearLayoutManager(this@SearchActivity, RecyclerView.VERTICAL, false)
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = searchAdapter
            // Paging state comes from uiState, and more rows are loaded with the current query as
            // an append, not a refresh.
            recyclerView.addOnScrollListener(object : NewPaginationScrollListener() {

                override fun isLastPage(): Boolean
                    = uiState.paginationClient.isLastPage

                override fun isLoading(): Boolean
                    = uiState.paginationClient.isLoading

                override fun loadMoreItems() {
                    searchUsers(false, uiState.query.value)
                }
            })
        }
    }


    /**
     * The search field is shown expanded and focused as soon as the menu is built. Submitting
     * writes the query into uiState, and the onResume observer turns it into a fresh search;
     * typing alone triggers nothing.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        val inflater = menuInflater
        inflater.inflate(R.menu.search_menu, menu)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView

        searchView.setIconifiedByDefault(true)
        searchView.isFocusable = true
        searchView.isIconified = false
        searchView.onActionViewExpanded()
        searchView.requestFocusFromTouch()
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView.maxWidth = Integer.MAX_VALUE
        searchView.queryHint = getString(R.string.type_username)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                Analytics.searchUser()
                uiState.query.value = query
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return true
            }
        })
        return true
    }

    override fun onDestroy() {
        // Cleared so the view tree is not held after the activity is destroyed.
        binding = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Consumed here, since the item works through its expanded SearchView.
        if (item.itemId == R.id.action_search) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        viewModel.removeAllObservers(this)
        uiState.query.removeObservers(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        logScreenViewEvent()

        // A new observer receives the current query at once, so each return to the screen reruns
        // the search as a refresh; a null query returns immediately.
        uiState.query.observe(this) {
            searchUsers(true, it)
        }

        // Errors reported on the view model's request monitor reset the paging flags the same way
        // a failed page does.
        viewModel.requestMonitor.observe(this) {
            if (it?.peekContent() is TaskResult.Error) {
                handleError()
            }
        }
    }

    /**
     * isLastPage is cleared too, so an error never leaves the list marked as finished.
     */
    private fun handleError() {
        uiState.paginationClient.isLastPage = false
        uiState.paginationClient.isLoading = false
    }

    override fun getScreenName(): String
        = "search_screen"

    override fun getScreenClass(): String
        = "SearchActivity"
}
