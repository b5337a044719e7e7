/*
 * Room statement adapter for the sessions table; operation chooses between two SQL strings and two
 * binding layouts. Room prepares createQuery once and calls bind for each Session. Any operation
 * other than 0 takes the update path.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.co.caltazo.caltazo.core.data.models.Session;
import in.co.caltazo.caltazo.core.database.SessionDAO_Impl;

/**
 * operation 0 deletes the row with the session's id; operation 1 rewrites every column of it.
 */
public final class DaoDeletionOrUpdateAdapter extends EntityDeletionOrUpdateAdapter<Session> {
  private final SessionDAO_Impl dao;
  private final int operation;

  public DaoDeletionOrUpdateAdapter(SessionDAO_Impl dao, RoomDatabase db, int operation) {
    super(db);
    this.dao = dao;
    this.operation = operation;
  }

  @Override
  public String createQuery() {
    // The delete matches on the primary key only, so just the id is bound.
    if (operation == 0) return "DELETE FROM `sessions` WHERE `sessionId` = ?";
    // There are 33 SET placeholders plus one in WHERE, so the key that finds the row is
    // placeholder 34. UPDATE OR ABORT undoes this statement's changes on a constraint conflict.
    return "UPDATE OR ABORT `sessions` SET `sessionId` = ?,`isActive` = ?,`accessTokenType` = ?,`accessToken` = ?,`refreshToken` = ?,`accessTokenExpiresAt` = ?,`refreshTokenExpiresAt` = ?,`createdAt` = ?,`user_id` = ?,`user_name` = ?,`user_username` = ?,`user_referral_code` = ?,`user_primary_mobile` = ?,`user_is_mobile_verified` = ?,`user_primary_email` = ?,`user_is_email_verified` = ?,`user_has_blue_tick` = ?,`user_is_locked` = ?,`user_bio` = ?,`user_gender` = ?,`user_date_of_birth` = ?,`user_profile_pic` = ?,`user_cover_pic` = ?,`user_followers_count` = ?,`user_followings_count` = ?,`user_media_count` = ?,`user_media_views_count` = ?,`user_interests` = ?,`user_created_at` = ?,`user_addresscity` = ?,`user_addressstate` = ?,`user_addresscountry` = ?,`user_category` = ? WHERE `sessionId` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Session session) {
    if (operation == 0) {
      stmt.bindString(1, session.getSessionId());
    } else {
      // Placeholders 1 to 33 are filled by the insert's routine, so the SET list here must keep
      // that routine's column order.
      DaoInsertionAdapter.bindSession(dao, stmt, session);
      // The same session id is bound to the WHERE, so the row is found by its id and sessionId is
      // written back unchanged.
      stmt.bindString(34, session.getSessionId());
    }
  }
}
