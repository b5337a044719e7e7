/*
 * Kinds of search a recent-search record can store.
 */
package `in`.co.caltazo.caltazo.search.recentlysearch

import androidx.annotation.Keep

@Keep
enum class SearchType {
	SEARCH_USER, SEARCH_TEXT
}
