/*
 * Builds and binds the insert statement for sessions, storing the user flattened into the same
 * row. The static bindSession is reused by DaoDeletionOrUpdateAdapter for its update, so both
 * statements depend on one column order. The private helpers turn Java nulls into SQL NULL.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.co.caltazo.caltazo.core.data.models.Address;
import in.co.caltazo.caltazo.core.data.models.Session;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.core.database.CustomDBTypeConverters;
import in.co.caltazo.caltazo.core.database.SessionDAO_Impl;

/**
 * Writes a whole Session row, its user in the user_-prefixed columns. conflictStrategy follows
 * Room's OnConflictStrategy codes; anything but IGNORE (5) replaces an existing row with the same id.
 */
public final class DaoInsertionAdapter extends EntityInsertionAdapter<Session> {
  private final SessionDAO_Impl dao;
  private final int conflictStrategy;

  public DaoInsertionAdapter(SessionDAO_Impl dao, RoomDatabase db, int conflictStrategy) {
    super(db);
    this.dao = dao;
    this.conflictStrategy = conflictStrategy;
  }

  @Override
  public String createQuery() {
    // The column list and its 33 placeholders must stay in step with the indexes used in
    // bindSession.
    return "INSERT OR " + (conflictStrategy == 5 ? "IGNORE" : "REPLACE") + " INTO `sessions` (`sessionId`,`isActive`,`accessTokenType`,`accessToken`,`refreshToken`,`accessTokenExpiresAt`,`refreshTokenExpiresAt`,`createdAt`,`user_id`,`user_name`,`user_username`,`user_referral_code`,`user_primary_mobile`,`user_is_mobile_verified`,`user_primary_email`,`user_is_email_verified`,`user_has_blue_tick`,`user_is_locked`,`user_bio`,`user_gender`,`user_date_of_birth`,`user_profile_pic`,`user_cover_pic`,`user_followers_count`,`user_followings_count`,`user_media_count`,`user_media_views_count`,`user_interests`,`user_created_at`,`user_addresscity`,`user_addressstate`,`user_addresscountry`,`user_category`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Session session) {
    bindSession(dao, stmt, session);
  }

  /**
   * Binds the 33 columns in the order of createQuery; shared with the update adapter.
   */
  static void bindSession(SessionDAO_Impl dao, SupportSQLiteStatement stmt, Session session) {
    bindString(stmt, 1, session.getSessionId());
    // isActive is bound as 1 or 0 with no NULL case, while the user flags go through bindBoolean
    // and can be NULL.
    stmt.bindLong(2, session.isActive() ? 1 : 0);
    bindString(stmt, 3, CustomDBTypeConverters.accessTokenTypeToString(session.getAccessTokenType()));
    bindString(stmt, 4, session.getAccessToken());
    bindString(stmt, 5, session.getRefreshToken());
    // The three timestamps are bound as plain longs, with no NULL case.
    stmt.bindLong(6, session.getAccessTokenExpiresAt());
    stmt.bindLong(7, session.getRefreshTokenExpiresAt());
    stmt.bindLong(8, session.getCreatedAt());
    // Columns 9 to 33 all come from the session's user.
    User user = session.getUser();
    bindString(stmt, 9, user.getId());
    bindString(stmt, 10, user.getName());
    bindString(stmt, 11, user.getUsername());
    bindString(stmt, 12, user.getReferralCode());
    bindString(stmt, 13, user.getPrimaryMobile());
    bindBoolean(stmt, 14, user.isMobileVerified());
    bindString(stmt, 15, user.getPrimaryEmail());
    bindBoolean(stmt, 16, user.isEmailVerified());
    bindBoolean(stmt, 17, user.getHasBlueTick());
    bindBoolean(stmt, 18, user.isLocked());
    bindString(stmt, 19, user.getBio());
    // Gender goes through the DAO's own converter, which is why dao is passed in.
    bindString(stmt, 20, SessionDAO_Impl.__SessionDAO_Impl_genderToString(dao, user.getGender()));
    // Dates become longs through the shared converter; if it returns null the column is NULL.
    bindLong(stmt, 21, CustomDBTypeConverters.dateToLong(user.getDateOfBirth()));
    bindString(stmt, 22, CustomDBTypeConverters.mediaToString(user.getProfilePic()));
    bindString(stmt, 23, CustomDBTypeConverters.mediaToString(user.getCoverPic()));
    bindLong(stmt, 24, user.getFollowersCount());
    bindLong(stmt, 25, user.getFollowingsCount());
    bindLong(stmt, 26, user.getMediaCount());
    bindLong(stmt, 27, user.getMediaViewsCount());
    // Interests are stored as one string produced by the set converter.
    bindString(stmt, 28, CustomDBTypeConverters.setToString(user.getInterests()));
    bindLong(stmt, 29, CustomDBTypeConverters.dateToLong(user.getCreatedAt()));
    Address address = user.getAddress();
    // A missing address writes NULL to all three address columns.
    bindString(stmt, 30, address == null ? null : address.getCity());
    bindString(stmt, 31, address == null ? null : address.getState());
    bindString(stmt, 32, address == null ? null : address.getCountry());
    // The category is widened to a long, so category 3 stores 3; a null category binds NULL.
    bindLong(stmt, 33, user.getCategory() == null ? null : user.getCategory().longValue());
  }

  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    // NULL is bound explicitly because a reused prepared statement keeps its earlier bindings;
    // skipping the index would write the previous session's value.
    if (value == null) stmt.bindNull(index); else stmt.bindString(index, value);
  }

  private static void bindLong(SupportSQLiteStatement stmt, int index, Long value) {
    if (value == null) stmt.bindNull(index); else stmt.bindLong(index, value);
  }

  private static void bindBoolean(SupportSQLiteStatement stmt, int index, Boolean value) {
    // true becomes 1, false 0 and null NULL, matching the 1 or 0 used for isActive.
    if (value == null) stmt.bindNull(index); else stmt.bindLong(index, value ? 1 : 0);
  }
}
