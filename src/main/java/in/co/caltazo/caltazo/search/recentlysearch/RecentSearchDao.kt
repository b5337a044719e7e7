/*
 * Declares the Room queries on recent_searches: per-user reads ordered newest first by
 * searchTimestamp, one of them capped by LIMIT, single-row insert and delete, and a delete that
 * clears every user's rows.
 */
package `in`.co.caltazo.caltazo.search.recentlysearch

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface RecentSearchDao {
	@Query("SELECT * FROM recent_searches WHERE actingUserId = :forUserId ORDER BY searchTimestamp DESC LIMIT :numberOfRecords")
	fun getLatestSearchRecords(forUserId: String, numberOfRecords: Int): List<RecentSearchModel>
	@Query("SELECT * FROM recent_searches WHERE actingUserId = :forUserId ORDER BY searchTimestamp DESC")
	fun getAllLatestSearchRecords(forUserId: String): List<RecentSearchModel>
	@Insert
	fun insertASearchRecord(recentSearchRecord: RecentSearchModel)
	@Delete
	fun deleteASearchRecord(recentSearchRecord: RecentSearchModel)
	@Query("DELETE FROM recent_searches")
	fun deleteAllSearchRecords()
}
