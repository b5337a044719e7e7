/*
 * Room's open helper calls this delegate to build, drop and announce the AppDatabase schema.
 * createAllTables runs on a fresh database and dropAllTables on a destructive migration. onCreate
 * and onOpen then pass each event on to the database's registered callbacks. onOpen first binds
 * the opened SupportSQLiteDatabase to the AppDatabase_Impl and starts its invalidation tracker, so
 * callbacks run against a ready database. callbacks() reads the list again on every call and turns
 * a null list into an empty one.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import in.co.caltazo.caltazo.core.database.AppDatabase;
import in.co.caltazo.caltazo.core.database.AppDatabase_Impl;

import java.util.List;

/**
 * Creates and opens the tables of AppDatabase: sessions, recent_searches and notification.
 */
public final class AppDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
  /**
   * The database whose connection, invalidation tracker and callbacks this delegate updates; it is
   * set once, in the constructor.
   */
  private final AppDatabase_Impl database;

  public AppDatabaseOpenDelegate(AppDatabase_Impl database) {
    // Passes AppDatabase.DATABASE_VERSION up as the schema version this delegate describes.
    super(AppDatabase.DATABASE_VERSION);
    this.database = database;
  }

  @Override
  public void createAllTables(SupportSQLiteDatabase db) {
    // IF NOT EXISTS keeps a rerun from failing on an existing table. The user's fields are stored
    // inline as user_-prefixed columns, and only the token columns, createdAt, user_id and
    // user_name are NOT NULL.
    db.execSQL("CREATE TABLE IF NOT EXISTS `sessions` (`sessionId` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `accessTokenType` TEXT NOT NULL, `accessToken` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `accessTokenExpiresAt` INTEGER NOT NULL, `refreshTokenExpiresAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `user_id` TEXT NOT NULL, `user_name` TEXT NOT NULL, `user_username` TEXT, `user_referral_code` TEXT, `user_primary_mobile` TEXT, `user_is_mobile_verified` INTEGER, `user_primary_email` TEXT, `user_is_email_verified` INTEGER, `user_has_blue_tick` INTEGER, `user_is_locked` INTEGER, `user_bio` TEXT, `user_gender` TEXT, `user_date_of_birth` INTEGER, `user_profile_pic` TEXT, `user_cover_pic` TEXT, `user_followers_count` INTEGER, `user_followings_count` INTEGER, `user_media_count` INTEGER, `user_media_views_count` INTEGER, `user_interests` TEXT, `user_created_at` INTEGER, `user_addresscity` TEXT, `user_addressstate` TEXT, `user_addresscountry` TEXT, `user_category` INTEGER, PRIMARY KEY(`sessionId`))");
    // Indexes isActive so that queries filtering on it do not scan every session row.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_sessions_isActive` ON `sessions` (`isActive`)");
    // recordId may be inserted as null, and SQLite then assigns the next id.
    db.execSQL("CREATE TABLE IF NOT EXISTS `recent_searches` (`recordId` INTEGER PRIMARY KEY AUTOINCREMENT, `actingUserId` TEXT NOT NULL, `searchType` TEXT NOT NULL, `searchKeyword` TEXT NOT NULL, `selectedItemId` TEXT, `searchTimestamp` INTEGER NOT NULL)");
    // Allows one row per user and keyword pair; a second insert of the same pair conflicts, and
    // the insert's conflict strategy decides what happens.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recent_searches_actingUserId_searchKeyword` ON `recent_searches` (`actingUserId`, `searchKeyword`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`nid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `n_title` TEXT NOT NULL, `n_body` TEXT NOT NULL, `n_data` TEXT, `n_intentFilter` TEXT NOT NULL, `n_contentUrl` TEXT, `n_received_time` INTEGER NOT NULL)");
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS `sessions`");
    db.execSQL("DROP TABLE IF EXISTS `recent_searches`");
    db.execSQL("DROP TABLE IF EXISTS `notification`");
    // Callbacks hear of the destructive migration only after all three tables are gone.
    for (Object callback : callbacks()) {
      ((RoomDatabase.Callback) callback).onDestructiveMigration(db);
    }
  }

  @Override
  public void onCreate(SupportSQLiteDatabase db) {
    for (Object callback : callbacks()) {
      ((RoomDatabase.Callback) callback).onCreate(db);
    }
  }

  @Override
  public void onOpen(SupportSQLiteDatabase db) {
    // The connection and the tracker are set up before the callback loop so that callbacks see a
    // usable database.
    AppDatabase_Impl.setDatabase(database, db);
    database.initInvalidationTracker(db);
    for (Object callback : callbacks()) {
      ((RoomDatabase.Callback) callback).onOpen(db);
    }
  }

  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  /**
   * Returns a raw list, so each loop casts its elements to RoomDatabase.Callback; a null list from
   * AppDatabase_Impl makes every loop a no-op.
   */
  private List callbacks() {
    List callbacks = AppDatabase_Impl.getCallbacks(database);
    return callbacks == null ? java.util.Collections.emptyList() : callbacks;
  }
}
