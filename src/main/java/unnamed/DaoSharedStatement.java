/*
 * Gives Room the SQL of a shared statement that removes every sessions row; Room compiles it once
 * and reuses the compiled form on later calls.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import in.co.caltazo.caltazo.core.database.SessionDAO_Impl;

/**
 * The session DAO's reusable statement that empties the sessions table.
 */
public final class DaoSharedStatement extends SharedSQLiteStatement {
  public DaoSharedStatement(SessionDAO_Impl dao, RoomDatabase db, int statement) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM sessions";
  }
}
