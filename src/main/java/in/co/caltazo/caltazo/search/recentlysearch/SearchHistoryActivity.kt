/*
 * Shows the active user's search history, loaded once in onCreate, and lets the user reopen a
 * search, delete one, or clear all. Every database call goes through the wrapper, which blocks the
 * main thread until its executor task finishes. The wrapper is fetched before the adapter and menu
 * are set up, because both use it. listOfSearches is the list the adapter displays, so each
 * successful database change is repeated on it and followed by a notify call.
 */
package `in`.co.caltazo.caltazo.search.recentlysearch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.search.SearchActivity
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.ScreenAnalyticsLogger
import java.util.concurrent.ExecutorService
import javax.inject.Inject

@AndroidEntryPoint
class SearchHistoryActivity : Hilt_SearchHistoryActivity(), ScreenAnalytics {
	@Inject
	lateinit var executorService: ExecutorService
	lateinit var recentSearchDBWrapper: RecentSearchDBWrapper
	private lateinit var recyclerViewSearches: RecyclerView
	private lateinit var recentSearchAdapter: RecentlySearchAdapter
	private val listOfSearches = ArrayList<RecentSearchModel>()
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_search_history)
		recentSearchDBWrapper = RecentSearchDBWrapper.getInstance(this, executorService)
		setToolbarTitle("Search History")
		recyclerViewSearches = findViewById(R.id.recycler_view_searches)
		recentSearchAdapter = RecentlySearchAdapter(this, listOfSearches, object : RecentlySearchAdapter.RecentlySearchItemInteractionListener {
			override fun onItemClick(adapterPosition: Int, recentSearch: RecentSearchModel) {
				val activityIntent = SearchActivity.getStartIntent(this@SearchHistoryActivity, recentSearch.searchKeyword)
				startActivity(activityIntent)
			}

			// The row leaves the list and adapter only when the delete succeeded, which keeps the
			// screen matching the table. adapterPosition can index listOfSearches directly because
			// the adapter displays this same list.
			override fun onItemRemoveClick(adapterPosition: Int, recentSearch: RecentSearchModel) {
				val result = recentSearchDBWrapper.deleteASearchRecord(recentSearch)
				if (result) {
					listOfSearches.removeAt(adapterPosition)
					recentSearchAdapter.notifyItemRemoved(adapterPosition)
				}
			}

		})
		val layoutManager = LinearLayoutManager(this)
		recyclerViewSearches.layoutManager = layoutManager
		recyclerViewSearches.adapter = recentSearchAdapter
		val verticalInterval = 20
		recyclerViewSearches.addItemDecoration(SpaceItemDecoration(0, verticalInterval, 0, verticalInterval))
		val activeUser = activeUser
		val recentSearchesRetrieved = recentSearchDBWrapper.getAllLatestSearchRecords(activeUser.id)
		// A failed query (null) and an empty history both leave the list empty, and the screen
		// shows no rows.
		if (recentSearchesRetrieved == null || recentSearchesRetrieved.isEmpty()) {
			return
		} else {
			listOfSearches.addAll(recentSearchesRetrieved)
			recentSearchAdapter.notifyDataSetChanged()
		}
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menu.clear()
		val itemClearAll = menu.add(R.string.activity_search_history_clear_all_menu_item_title)
		itemClearAll?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
		// deleteAllSearchRecords empties the whole table, not only the active user's rows.
		// Returning false leaves the click unconsumed, so the default menu handling still runs.
		itemClearAll?.setOnMenuItemClickListener {
			val result = recentSearchDBWrapper.deleteAllSearchRecords()
			if (result) {
				listOfSearches.clear()
				recentSearchAdapter.notifyDataSetChanged()
			}
			false
		}
		return super.onCreateOptionsMenu(menu)
	}

	override fun onResume() {
		super.onResume()
		logScreenViewEvent()
	}

	override fun getScreenClass(): String {
		return SearchHistoryActivity::class.java.simpleName
	}

	override fun getScreenName(): String {
		return "search_history_screen"
	}

	override fun logScreenViewEvent() {
		ScreenAnalyticsLogger.logScreenView(this)
	}

	companion object {
		fun getStartIntent(context: Context): Intent {
			return Intent(context, SearchHistoryActivity::class.java)
		}
	}
}
