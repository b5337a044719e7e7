/*
 * Declares the app's Room database and one instance for the whole process. Room generates the
 * session DAO, while the recent-search and notification DAOs are built lazily from their _Impl
 * classes on first request and then reused.
 */
package `in`.co.caltazo.caltazo.core.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import `in`.co.caltazo.caltazo.core.database.migrations.DatabaseMigrations
import `in`.co.caltazo.caltazo.core.database.notifications.NotificationDao
import `in`.co.caltazo.caltazo.core.database.notifications.NotificationDao_Impl
import `in`.co.caltazo.caltazo.search.recentlysearch.RecentSearchDao
import `in`.co.caltazo.caltazo.search.recentlysearch.RecentSearchDao_Impl

/**
 * The app's one Room database: login sessions, recent searches and received notifications.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun sessionDao(): SessionDAO

    /**
     * Kotlin's lazy is synchronized by default, so two threads calling at once still create only
     * one RecentSearchDao_Impl.
     */
    private val recentSearchDaoHolder = lazy { RecentSearchDao_Impl(this) }

    fun recentSearchDao(): RecentSearchDao = recentSearchDaoHolder.value

    private val notificationDaoHolder = lazy { NotificationDao_Impl(this) }

    fun notificationDao(): NotificationDao = notificationDaoHolder.value

    /**
     * Lets the open delegate start invalidation tracking once the database is open.
     */
    fun initInvalidationTracker(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)

    companion object {
        const val DATABASE_NAME = "caltazo_db"
        const val DATABASE_VERSION = 23

        @Volatile
        private var instance: AppDatabase? = null

        // Double-checked locking: the @Volatile field is read without the lock, then read again
        // inside synchronized so two threads cannot both build a database. The application context
        // is used so the instance holds no Activity.
        fun getInstance(context: Context): AppDatabase = instance ?: synchronized(this) {
            // Only the 20→21 and 21→22 migrations are registered; for any upgrade they cannot
            // cover, fallbackToDestructiveMigration drops and recreates the tables, losing stored
            // sessions, searches and notifications.
            instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME)
                .addMigrations(DatabaseMigrations.MIGRATION_20_21, DatabaseMigrations.MIGRATION_21_22)
                .fallbackToDestructiveMigration()
                .build()
                .also { instance = it }
        }
    }
}
