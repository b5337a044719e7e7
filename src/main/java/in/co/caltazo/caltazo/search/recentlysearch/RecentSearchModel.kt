/*
 * Room entity for the recent_searches table, with one row per search. recordId is null for new
 * rows so the database assigns it, and the unique index allows each searchKeyword only once per
 * actingUserId.
 */
package `in`.co.caltazo.caltazo.search.recentlysearch

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "recent_searches",
	indices = [Index(value = ["actingUserId", "searchKeyword"], unique = true)])
data class RecentSearchModel (
	@PrimaryKey(autoGenerate = true)
	@ColumnInfo(name = "recordId") val recordId: Int?,
	@ColumnInfo(name = "actingUserId") val actingUserId: String,
	@ColumnInfo(name = "searchType") val searchType: SearchType,
	@ColumnInfo(name = "searchKeyword") val searchKeyword: String,
	@ColumnInfo(name = "selectedItemId") val selectedItemId: String?,
	@ColumnInfo(name = "searchTimestamp") val searchTimestamp: Long)
