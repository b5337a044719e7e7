/*
 * Room database implementation backing one table, `sessions`. createOpenHelper hands a
 * RoomOpenHelper, built around an AppDatabaseOpenDelegate for this instance, to the configured
 * SQLite helper factory. createInvalidationTracker watches `sessions`, and sessionDao lazily
 * builds one DAO per database instance. The static accessors let the delegate read the callback
 * list and store the opened database in mDatabase, which the base class queries through.
 */
package in.co.caltazo.caltazo.core.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppDatabaseOpenDelegate;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that the unlocked read in sessionDao sees a fully constructed DAO once another
  // thread has published it.
  public volatile SessionDAO_Impl sessionDaoImpl;

  // Accessors for the open-helper delegate, which lives outside this class
  // and cannot reach the protected fields directly.
  public static List getCallbacks(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List callbacks(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List callbacksOf(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List readCallbacks(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List currentCallbacks(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List callbackList(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List registeredCallbacks(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void setDatabase(AppDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  public static List databaseCallbacks(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List listCallbacks(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new AppDatabaseOpenDelegate(this),
        "cd1f2ddd81387d089a33b103bf21ef29", "5bd038c233e12fd8fc88151c52e7b500");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory inside the configuration, so whoever built the
    // configuration chooses the kind of SQLite helper, not this method.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty because no table has a shadow table and no view is defined, so changes
    // to `sessions` are the only ones observers hear about.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sessions");
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, because the delete, checkpoint and VACUUM below block
    // on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `sessions`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so even after a failed delete the WAL is checkpointed into the main file
      // before any VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction on
      // this connection is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by DAO class, with the DAO itself reporting which converter classes it needs.
    _typeConvertersMap.put(SessionDAO.class, SessionDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public SessionDAO sessionDao() {
    // Fast path without locking once the DAO exists; the second null check inside the lock stops
    // two threads from each building one.
    if (sessionDaoImpl != null) {
      return sessionDaoImpl;
    } else {
      synchronized(this) {
        if(sessionDaoImpl == null) {
          sessionDaoImpl = new SessionDAO_Impl(this);
        }
        return sessionDaoImpl;
      }
    }
  }
}
