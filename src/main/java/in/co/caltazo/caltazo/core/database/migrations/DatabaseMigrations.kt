/*
 * Holds the hand-written Room migrations that move the schema from version 20 to 21 and from 21 to
 * 22. Room runs only the ones registered with the database builder, and it chains them in version
 * order.
 */
package `in`.co.caltazo.caltazo.core.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigrations {

    companion object {
        val MIGRATION_20_21: Migration = object : Migration(20, 21) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing session rows get REGISTERED_VERIFIED as their user_type through the
                // column default.
                database.execSQL("ALTER TABLE 'table_sessions' ADD COLUMN 'user_type' TEXT DEFAULT 'REGISTERED_VERIFIED'")
                // The four drops run in order inside the migration. If any statement throws, the
                // version upgrade fails.
                database.execSQL("DROP TABLE table_facilities")
                database.execSQL("DROP TABLE table_sports")
                database.execSQL("DROP TABLE table_user_categories")
                database.execSQL("DROP TABLE table_countries")
            }
        }

        val MIGRATION_21_22: Migration = object : Migration(21, 22) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing rows in both tables start with NULL here, so readers must handle an
                // unknown verification state.
                database.execSQL("ALTER TABLE 'table_users' ADD COLUMN 'is_user_account_verified' INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE 'table_sessions' ADD COLUMN 'is_user_account_verified' INTEGER DEFAULT NULL")
            }
        }

    }
}
