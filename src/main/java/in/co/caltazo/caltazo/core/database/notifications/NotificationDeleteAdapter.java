/*
 * Room deletion adapter for NotificationModel. It deletes the row whose nid equals the entity's
 * nid.
 */
package in.co.caltazo.caltazo.core.database.notifications;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NotificationDeleteAdapter extends EntityDeletionOrUpdateAdapter<NotificationModel> {
  public NotificationDeleteAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `notification` WHERE `nid` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, NotificationModel value) {
    // Parameter indexes start at 1. Only the primary key is bound, so the other fields need not
    // match the stored row.
    stmt.bindLong(1, value.getNid());
  }
}
