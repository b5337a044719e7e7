/*
 * Runs each recent-search database operation on the given executor and blocks the caller with
 * get() until it finishes, so callers get plain results synchronously. A failed DAO call or an
 * interrupted wait is caught and logged, then turned into false for writes or null for reads. One
 * instance is created lazily through getInstance from the application context. Later calls return
 * that instance and ignore their executor argument.
 */
package `in`.co.caltazo.caltazo.search.recentlysearch

import android.content.Context
import android.util.Log
import `in`.co.caltazo.caltazo.core.database.AppDatabase
import java.util.concurrent.ExecutorService

class RecentSearchDBWrapper private constructor(
	context: Context,
	private val threadPool: ExecutorService
) {
	private val recentSearchDao = AppDatabase.getInstance(context).recentSearchDao()
	/**
	 * Returns true once the insert task completes. A failed insert, such as a second row with the
	 * same user and keyword under the unique index, reaches get() as an ExecutionException and
	 * yields false.
	 */
	fun insertASearchRecord(recentSearchRecord: RecentSearchModel): Boolean {
		return try {
			val result = threadPool.submit<Boolean> {
				recentSearchDao.insertASearchRecord(recentSearchRecord)
				true
			}.get()
			result
		} catch (ex: java.lang.Exception) {
			Log.e(className, "insertASearchRecord: error. $recentSearchRecord", ex)
			false
		}
	}

	/**
	 * Returns at most numberOfRecords of the user's newest records, five when omitted. Null means
	 * the query failed, while an empty list means the user has no records.
	 */
	fun getLatestSearchRecords(forUserId: String, numberOfRecords: Int = 5): List<RecentSearchModel>? {
		return try {
			val result = threadPool.submit<List<RecentSearchModel>> {
				recentSearchDao.getLatestSearchRecords(forUserId, numberOfRecords)
			}.get()
			result
		} catch (ex: java.lang.Exception) {
			Log.e(className, "getLatestSearchRecords: error", ex)
			null
		}
	}
	fun getAllLatestSearchRecords(forUserId: String): List<RecentSearchModel>? {
		return try {
			val result = threadPool.submit<List<RecentSearchModel>> {
				recentSearchDao.getAllLatestSearchRecords(forUserId)
			}.get()
			result
		} catch (ex: java.lang.Exception) {
			Log.e(className, "getAllLatestSearchRecords: error", ex)
			null
		}
	}

	fun deleteASearchRecord(recentSearchRecord: RecentSearchModel): Boolean {
		return try {
			val result = threadPool.submit<Boolean> {
				recentSearchDao.deleteASearchRecord(recentSearchRecord)
				true
			}.get()
			result
		} catch (ex: Exception) {
			Log.e(className, "deleteASearchRecord: error. record= $recentSearchRecord", ex)
			false
		}
	}

	fun deleteAllSearchRecords(): Boolean {
		return try {
			val result = threadPool.submit<Boolean> {
				recentSearchDao.deleteAllSearchRecords()
				true
			}.get()
			result
		} catch (ex: java.lang.Exception) {
			Log.e(className, "deleteAllSearchRecords: error", ex)
			return false
		}
	}

	companion object {
		private var instance: RecentSearchDBWrapper? = null
		private val lock = Any()
		fun getInstance(context: Context, executorService: ExecutorService): RecentSearchDBWrapper {
			// This fast path takes no lock. The null check is repeated inside synchronized so that
			// two racing first callers still build only one instance.
			instance?.let { return instance!! }
			synchronized(lock) {
				if (instance == null) {
					instance = RecentSearchDBWrapper(context.applicationContext, executorService)
				}
				return instance!!
			}
		}
	}

	private val className = RecentSearchDBWrapper::class.simpleName
}
