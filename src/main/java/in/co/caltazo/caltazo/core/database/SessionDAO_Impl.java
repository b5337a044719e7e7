/*
 * Stores and loads login sessions in the sessions table through a RoomDatabase. The three
 * single-row writes each hand a Session to an adapter built once in the constructor, and each
 * wraps that call in a transaction. deleteAll runs a shared, reusable statement the same way. The
 * three readers run a SELECT through DBUtil.query and look up every column index by name. They
 * then copy each row field by field into an Address, a User and finally a Session. Every database
 * method first checks that it is not inside a suspending transaction, and every reader closes its
 * cursor and releases its pooled query in a finally block.
 */
package in.co.caltazo.caltazo.core.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.co.caltazo.caltazo.core.data.enums.AccessTokenType;
import in.co.caltazo.caltazo.core.data.enums.Gender;
import in.co.caltazo.caltazo.core.data.models.Address;
import in.co.caltazo.caltazo.core.data.models.Session;
import in.co.caltazo.caltazo.core.data.models.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.DaoDeletionOrUpdateAdapter;
import unnamed.DaoInsertionAdapter;
import unnamed.DaoSharedStatement;

/**
 * Applies to every member of the class, so unchecked warnings from any method added here are
 * hidden as well.
 */
@SuppressWarnings("unchecked")
public final class SessionDAO_Impl implements SessionDAO {
  /**
   * Single database handle shared by all operations. Its transaction calls make each write
   * all-or-nothing, and the adapters and shared statement are bound to this same instance.
   */
  public final RoomDatabase __db;

  /**
   * Insert adapter created once and reused by insertOne. It is built with this DAO and the same
   * database, so its work runs inside the transaction insertOne opens on __db.
   */
  public final DaoInsertionAdapter __insertionAdapterOfSession;

  /**
   * Used only by deleteOne. Deletion and update share the DaoDeletionOrUpdateAdapter class and
   * differ only by the integer passed at construction, so that argument must not be swapped with
   * the one given to __updateAdapterOfSession.
   */
  public final DaoDeletionOrUpdateAdapter __deletionAdapterOfSession;

  /**
   * Used only by updateOne, through handle, the same entry point deleteOne calls on the other
   * instance.
   */
  public final DaoDeletionOrUpdateAdapter __updateAdapterOfSession;

  /**
   * Reusable statement for deleteAll. Each acquire must be matched by a release, which deleteAll
   * does in its finally block.
   */
  public final DaoSharedStatement __preparedStmtOfDeleteAll;

  /**
   * Builds every adapter and the shared statement eagerly, so the write methods never allocate
   * them. All four receive this DAO and the same database, and the numeric third argument is what
   * tells the two DaoDeletionOrUpdateAdapter instances apart.
   */
  public SessionDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSession = new DaoInsertionAdapter(this, __db, 6);
    this.__deletionAdapterOfSession = new DaoDeletionOrUpdateAdapter(this, __db, 0);
    this.__updateAdapterOfSession = new DaoDeletionOrUpdateAdapter(this, __db, 1);
    this.__preparedStmtOfDeleteAll = new DaoSharedStatement(this, __db, 1);
  }

  /**
   * Writes one Session through the insertion adapter as a single transaction. Nothing is returned,
   * so the caller learns of a failure only through an exception.
   */
  @Override
  public void insertOne(final Session session) {
    // Fails fast with an exception when called from within a suspending Room transaction, where
    // this blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    // beginTransaction nests inside any transaction the caller already holds; in that case the
    // insert is committed or rolled back together with the outer one.
    __db.beginTransaction();
    try {
      // If the adapter throws, control jumps to finally without marking success, so endTransaction
      // rolls the insert back and the exception reaches the caller.
      __insertionAdapterOfSession.insert(session);
      // Must come after the write and before endTransaction, because only a transaction marked
      // successful is committed.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, so the transaction is never left open on this thread.
      __db.endTransaction();
    }
  }

  /**
   * Removes one Session through the deletion adapter, in its own transaction unless it is nested
   * inside the caller's.
   */
  @Override
  public void deleteOne(final Session session) {
    __db.assertNotSuspendingTransaction();
    // Same transaction pattern as insertOne: success is marked only after the adapter returns, so
    // an exception rolls the delete back.
    __db.beginTransaction();
    try {
      // Any result handle returns is discarded, so the caller cannot tell from here whether a row
      // was actually removed.
      __deletionAdapterOfSession.handle(session);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Passes one Session to the update adapter inside a transaction.
   */
  @Override
  public void updateOne(final Session session) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As in deleteOne, any count from handle is dropped, so updating a session that is not
      // stored gives the caller no signal.
      __updateAdapterOfSession.handle(session);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the shared deleteAll statement in a transaction. Unlike the other writes, it takes no
   * entity and uses no adapter.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released only after it ends, in the finally
    // block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Runs the shared statement once. The affected-row count it returns is ignored, so zero
      // affected rows are not distinguished from many.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Pairs with the acquire above. It sits in finally so that an exception from
      // executeUpdateDelete still hands the statement back.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns the first row marked active, or null when there is none.
   */
  @Override
  public Session findActiveSession() {
    // Matches only rows whose isActive is exactly 1, while the reader below treats any non-zero
    // value as true. LIMIT 1 with no ORDER BY means that when several rows are active, SQLite
    // decides which one comes back.
    final String _sql = "SELECT * FROM sessions WHERE isActive=1 " +
            " LIMIT 1";
    // Takes a pooled query object with zero bind arguments. It returns to the pool through release
    // in the finally block, so neither a return nor an exception leaks it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the result into memory, and null means no cancellation signal,
    // so the cursor reads from the database until it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up by name once, before any row is read.
      // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent, so a renamed
      // column fails here rather than reading the wrong data; the finally block still closes the
      // cursor.
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfAccessTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTokenType");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final int _cursorIndexOfAccessTokenExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTokenExpiresAt");
      final int _cursorIndexOfRefreshTokenExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshTokenExpiresAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      // Columns prefixed user_ hold the User stored within each session row. The local names drop
      // that prefix, so _cursorIndexOfId refers to user_id, not sessionId.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user_username");
      final int _cursorIndexOfReferralCode = CursorUtil.getColumnIndexOrThrow(_cursor, "user_referral_code");
      final int _cursorIndexOfPrimaryMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "user_primary_mobile");
      final int _cursorIndexOfMobileVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_mobile_verified");
      final int _cursorIndexOfPrimaryEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_primary_email");
      final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_email_verified");
      final int _cursorIndexOfHasBlueTick = CursorUtil.getColumnIndexOrThrow(_cursor, "user_has_blue_tick");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_locked");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "user_bio");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "user_gender");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "user_date_of_birth");
      final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_pic");
      final int _cursorIndexOfCoverPic = CursorUtil.getColumnIndexOrThrow(_cursor, "user_cover_pic");
      final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_followers_count");
      final int _cursorIndexOfFollowingsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_followings_count");
      final int _cursorIndexOfMediaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_media_count");
      final int _cursorIndexOfMediaViewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_media_views_count");
      final int _cursorIndexOfInterests = CursorUtil.getColumnIndexOrThrow(_cursor, "user_interests");
      // user_created_at is separate from the session's own createdAt at _cursorIndexOfCreatedAt.
      // The first becomes a Date on the User, while the second stays a raw long on the Session.
      final int _cursorIndexOfCreatedAtColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_created_at");
      // The address columns join user_address and the field name with no separator, as in
      // user_addresscity. These three columns decide below whether an Address is built at all.
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "user_addresscity");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_addressstate");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "user_addresscountry");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "user_category");
      final Session _result;
      // moveToFirst returns false on an empty result, which gives a null Session. Only the first
      // row is ever read.
      if(_cursor.moveToFirst()) {
        final String _tmpSessionId;
        // Each nullable text column is checked with isNull before getString, so a SQL NULL becomes
        // a Java null explicitly.
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final boolean _tmpIsActive;
        final int _tmp;
        // isActive is read as a primitive int without an isNull check. A value of 1 maps to true
        // and 0 to false; any other non-zero value, such as 2, also maps to true.
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        final AccessTokenType _tmpAccessTokenType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAccessTokenType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAccessTokenType);
        }
        // The converter receives null when the column is NULL, so CustomDBTypeConverters decides
        // how a missing token type is represented.
        _tmpAccessTokenType = CustomDBTypeConverters.stringToAccessTokenType(_tmp_1);
        final String _tmpAccessToken;
        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
          _tmpAccessToken = null;
        } else {
          _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        }
        final String _tmpRefreshToken;
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _tmpRefreshToken = null;
        } else {
          _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        final long _tmpAccessTokenExpiresAt;
        // The two expiry times and createdAt are primitive longs, read with getLong and no isNull
        // check, and passed to the Session constructor unchanged.
        _tmpAccessTokenExpiresAt = _cursor.getLong(_cursorIndexOfAccessTokenExpiresAt);
        final long _tmpRefreshTokenExpiresAt;
        _tmpRefreshTokenExpiresAt = _cursor.getLong(_cursorIndexOfRefreshTokenExpiresAt);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final Address _tmpAddress;
        // An Address is built only if at least one of city, state and country is non-NULL. For
        // example, a set city with NULL state and country gives an Address holding only a city.
        // All three NULL gives a null address rather than an empty object.
        if (! (_cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCountry))) {
          _tmpAddress = new Address();
          final String _tmpCity;
          if (_cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
          }
          // Inside the branch each part is still checked on its own, because only one of the three
          // is guaranteed to be non-NULL.
          _tmpAddress.setCity(_tmpCity);
          final String _tmpState;
          if (_cursor.isNull(_cursorIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = _cursor.getString(_cursorIndexOfState);
          }
          _tmpAddress.setState(_tmpState);
          final String _tmpCountry;
          if (_cursor.isNull(_cursorIndexOfCountry)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
          }
          _tmpAddress.setCountry(_tmpCountry);
        }  else  {
          _tmpAddress = null;
        }
        final User _tmpUser;
        // Unlike Address, the User is always created, even when every user_ column is NULL, so the
        // Session constructor is always handed a non-null User here.
        _tmpUser = new User();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _tmpUser.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _tmpUser.setName(_tmpName);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        _tmpUser.setUsername(_tmpUsername);
        final String _tmpReferralCode;
        if (_cursor.isNull(_cursorIndexOfReferralCode)) {
          _tmpReferralCode = null;
        } else {
          _tmpReferralCode = _cursor.getString(_cursorIndexOfReferralCode);
        }
        _tmpUser.setReferralCode(_tmpReferralCode);
        final String _tmpPrimaryMobile;
        if (_cursor.isNull(_cursorIndexOfPrimaryMobile)) {
          _tmpPrimaryMobile = null;
        } else {
          _tmpPrimaryMobile = _cursor.getString(_cursorIndexOfPrimaryMobile);
        }
        _tmpUser.setPrimaryMobile(_tmpPrimaryMobile);
        final Boolean _tmpMobileVerified;
        final Integer _tmp_2;
        // The verified and flag columns map to a three-state Boolean: NULL stays null, 0 becomes
        // false, and any other integer becomes true.
        if (_cursor.isNull(_cursorIndexOfMobileVerified)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfMobileVerified);
        }
        // The null check must come first, because comparing a null Integer with != 0 would unbox
        // it and throw NullPointerException.
        _tmpMobileVerified = _tmp_2 == null ? null : _tmp_2 != 0;
        _tmpUser.setMobileVerified(_tmpMobileVerified);
        final String _tmpPrimaryEmail;
        if (_cursor.isNull(_cursorIndexOfPrimaryEmail)) {
          _tmpPrimaryEmail = null;
        } else {
          _tmpPrimaryEmail = _cursor.getString(_cursorIndexOfPrimaryEmail);
        }
        _tmpUser.setPrimaryEmail(_tmpPrimaryEmail);
        final Boolean _tmpEmailVerified;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfEmailVerified);
        }
        _tmpEmailVerified = _tmp_3 == null ? null : _tmp_3 != 0;
        _tmpUser.setEmailVerified(_tmpEmailVerified);
        final Boolean _tmpHasBlueTick;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHasBlueTick)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasBlueTick);
        }
        _tmpHasBlueTick = _tmp_4 == null ? null : _tmp_4 != 0;
        _tmpUser.setHasBlueTick(_tmpHasBlueTick);
        final Boolean _tmpLocked;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLocked)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfLocked);
        }
        _tmpLocked = _tmp_5 == null ? null : _tmp_5 != 0;
        _tmpUser.setLocked(_tmpLocked);
        final String _tmpBio;
        if (_cursor.isNull(_cursorIndexOfBio)) {
          _tmpBio = null;
        } else {
          _tmpBio = _cursor.getString(_cursorIndexOfBio);
        }
        _tmpUser.setBio(_tmpBio);
        final Gender _tmpGender;
        // Gender is read with getString and no isNull check, then mapped by stringToGender. A null
        // string gives null, and MALE or FEMALE give the enum. Any other text, including lowercase
        // male, throws IllegalArgumentException and aborts the whole read.
        _tmpGender = __SessionDAO_Impl_stringToGender(_cursor.getString(_cursorIndexOfGender));
        _tmpUser.setGender(_tmpGender);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfDateOfBirth);
        }
        // Dates are stored as nullable longs and turned into Date objects by longToDate. A NULL
        // column passes null to the converter.
        _tmpUser.setDateOfBirth(CustomDBTypeConverters.longToDate(_tmp_6));
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfProfilePic)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfProfilePic);
        }
        // Profile and cover pictures are stored as text and rebuilt by the same converter,
        // stringToMedia.
        _tmpUser.setProfilePic(CustomDBTypeConverters.stringToMedia(_tmp_7));
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCoverPic)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfCoverPic);
        }
        _tmpUser.setCoverPic(CustomDBTypeConverters.stringToMedia(_tmp_8));
        // The four counters stay boxed as Long, so NULL remains null instead of becoming 0.
        final Long _tmpFollowersCount;
        if (_cursor.isNull(_cursorIndexOfFollowersCount)) {
          _tmpFollowersCount = null;
        } else {
          _tmpFollowersCount = _cursor.getLong(_cursorIndexOfFollowersCount);
        }
        _tmpUser.setFollowersCount(_tmpFollowersCount);
        final Long _tmpFollowingsCount;
        if (_cursor.isNull(_cursorIndexOfFollowingsCount)) {
          _tmpFollowingsCount = null;
        } else {
          _tmpFollowingsCount = _cursor.getLong(_cursorIndexOfFollowingsCount);
        }
        _tmpUser.setFollowingsCount(_tmpFollowingsCount);
        final Long _tmpMediaCount;
        if (_cursor.isNull(_cursorIndexOfMediaCount)) {
          _tmpMediaCount = null;
        } else {
          _tmpMediaCount = _cursor.getLong(_cursorIndexOfMediaCount);
        }
        _tmpUser.setMediaCount(_tmpMediaCount);
        final Long _tmpMediaViewsCount;
        if (_cursor.isNull(_cursorIndexOfMediaViewsCount)) {
          _tmpMediaViewsCount = null;
        } else {
          _tmpMediaViewsCount = _cursor.getLong(_cursorIndexOfMediaViewsCount);
        }
        _tmpUser.setMediaViewsCount(_tmpMediaViewsCount);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfInterests)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfInterests);
        }
        // Interests are kept as a single text column and expanded into a set by stringToSet.
        _tmpUser.setInterests(CustomDBTypeConverters.stringToSet(_tmp_9));
        // Category is read inline: NULL gives null, and otherwise the int is boxed for
        // setCategory.
        _tmpUser.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getInt(_cursorIndexOfCategory));
        final Long _tmp_10;
        if (_cursor.isNull(_cursorIndexOfCreatedAtColumnName)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getLong(_cursorIndexOfCreatedAtColumnName);
        }
        // The user's creation time goes through longToDate, unlike the session createdAt, which
        // stays a raw long.
        _tmpUser.setCreatedAt(CustomDBTypeConverters.longToDate(_tmp_10));
        // The Address computed earlier is attached last. It may be null under the three-column
        // rule above.
        _tmpUser.setAddress(_tmpAddress);
        // Argument order differs from column order: the User comes fourth, between the token type
        // and the access token, and the three timestamps come last. Reordering the Session
        // constructor means changing all three readers.
        _result = new Session(_tmpSessionId,_tmpIsActive,_tmpAccessTokenType,_tmpUser,_tmpAccessToken,_tmpRefreshToken,_tmpAccessTokenExpiresAt,_tmpRefreshTokenExpiresAt,_tmpCreatedAt);
      } else {
        _result = null;
      }
      // Returned inside try, so the finally block still closes the cursor and releases the query
      // once the value is chosen.
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every stored session as a new list.
   */
  @Override
  public List<Session> findAll() {
    // No WHERE clause, so active and inactive sessions are both returned, in whatever order SQLite
    // yields them.
    final String _sql = "SELECT * FROM sessions";
    // Pooled query with no bind arguments, released in the finally block exactly as in
    // findActiveSession.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same non-copying query as findActiveSession. The column lookup below repeats its
    // name-to-index mapping and must be kept in step with the other two readers whenever a column
    // changes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfAccessTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTokenType");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final int _cursorIndexOfAccessTokenExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTokenExpiresAt");
      final int _cursorIndexOfRefreshTokenExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshTokenExpiresAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user_username");
      final int _cursorIndexOfReferralCode = CursorUtil.getColumnIndexOrThrow(_cursor, "user_referral_code");
      final int _cursorIndexOfPrimaryMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "user_primary_mobile");
      final int _cursorIndexOfMobileVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_mobile_verified");
      final int _cursorIndexOfPrimaryEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_primary_email");
      final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_email_verified");
      final int _cursorIndexOfHasBlueTick = CursorUtil.getColumnIndexOrThrow(_cursor, "user_has_blue_tick");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_locked");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "user_bio");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "user_gender");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "user_date_of_birth");
      final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_pic");
      final int _cursorIndexOfCoverPic = CursorUtil.getColumnIndexOrThrow(_cursor, "user_cover_pic");
      final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_followers_count");
      final int _cursorIndexOfFollowingsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_followings_count");
      final int _cursorIndexOfMediaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_media_count");
      final int _cursorIndexOfMediaViewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_media_views_count");
      final int _cursorIndexOfInterests = CursorUtil.getColumnIndexOrThrow(_cursor, "user_interests");
      final int _cursorIndexOfCreatedAtColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_created_at");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "user_addresscity");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_addressstate");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "user_addresscountry");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "user_category");
      // Capacity is taken from getCount, so the list does not regrow. An empty table gives an
      // empty list, never null.
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      // moveToNext starts from before the first row, so every row, including the first, is visited
      // exactly once.
      while(_cursor.moveToNext()) {
        final Session _item;
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        final AccessTokenType _tmpAccessTokenType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAccessTokenType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAccessTokenType);
        }
        _tmpAccessTokenType = CustomDBTypeConverters.stringToAccessTokenType(_tmp_1);
        final String _tmpAccessToken;
        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
          _tmpAccessToken = null;
        } else {
          _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        }
        final String _tmpRefreshToken;
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _tmpRefreshToken = null;
        } else {
          _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        final long _tmpAccessTokenExpiresAt;
        _tmpAccessTokenExpiresAt = _cursor.getLong(_cursorIndexOfAccessTokenExpiresAt);
        final long _tmpRefreshTokenExpiresAt;
        _tmpRefreshTokenExpiresAt = _cursor.getLong(_cursorIndexOfRefreshTokenExpiresAt);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final Address _tmpAddress;
        // The same rule applies per row: any non-NULL address part yields an Address, and all
        // three NULL yield null.
        if (! (_cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCountry))) {
          _tmpAddress = new Address();
          final String _tmpCity;
          if (_cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
          }
          _tmpAddress.setCity(_tmpCity);
          final String _tmpState;
          if (_cursor.isNull(_cursorIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = _cursor.getString(_cursorIndexOfState);
          }
          _tmpAddress.setState(_tmpState);
          final String _tmpCountry;
          if (_cursor.isNull(_cursorIndexOfCountry)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
          }
          _tmpAddress.setCountry(_tmpCountry);
        }  else  {
          _tmpAddress = null;
        }
        final User _tmpUser;
        // A fresh User, and Address where one is built, is made for each row, so sessions in the
        // list share no mutable objects.
        _tmpUser = new User();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _tmpUser.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _tmpUser.setName(_tmpName);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        _tmpUser.setUsername(_tmpUsername);
        final String _tmpReferralCode;
        if (_cursor.isNull(_cursorIndexOfReferralCode)) {
          _tmpReferralCode = null;
        } else {
          _tmpReferralCode = _cursor.getString(_cursorIndexOfReferralCode);
        }
        _tmpUser.setReferralCode(_tmpReferralCode);
        final String _tmpPrimaryMobile;
        if (_cursor.isNull(_cursorIndexOfPrimaryMobile)) {
          _tmpPrimaryMobile = null;
        } else {
          _tmpPrimaryMobile = _cursor.getString(_cursorIndexOfPrimaryMobile);
        }
        _tmpUser.setPrimaryMobile(_tmpPrimaryMobile);
        final Boolean _tmpMobileVerified;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMobileVerified)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfMobileVerified);
        }
        _tmpMobileVerified = _tmp_2 == null ? null : _tmp_2 != 0;
        _tmpUser.setMobileVerified(_tmpMobileVerified);
        final String _tmpPrimaryEmail;
        if (_cursor.isNull(_cursorIndexOfPrimaryEmail)) {
          _tmpPrimaryEmail = null;
        } else {
          _tmpPrimaryEmail = _cursor.getString(_cursorIndexOfPrimaryEmail);
        }
        _tmpUser.setPrimaryEmail(_tmpPrimaryEmail);
        final Boolean _tmpEmailVerified;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfEmailVerified);
        }
        _tmpEmailVerified = _tmp_3 == null ? null : _tmp_3 != 0;
        _tmpUser.setEmailVerified(_tmpEmailVerified);
        final Boolean _tmpHasBlueTick;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHasBlueTick)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasBlueTick);
        }
        _tmpHasBlueTick = _tmp_4 == null ? null : _tmp_4 != 0;
        _tmpUser.setHasBlueTick(_tmpHasBlueTick);
        final Boolean _tmpLocked;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLocked)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfLocked);
        }
        _tmpLocked = _tmp_5 == null ? null : _tmp_5 != 0;
        _tmpUser.setLocked(_tmpLocked);
        final String _tmpBio;
        if (_cursor.isNull(_cursorIndexOfBio)) {
          _tmpBio = null;
        } else {
          _tmpBio = _cursor.getString(_cursorIndexOfBio);
        }
        _tmpUser.setBio(_tmpBio);
        final Gender _tmpGender;
        // As in findActiveSession, an unrecognised gender string throws, which discards the whole
        // list rather than skipping one row.
        _tmpGender = __SessionDAO_Impl_stringToGender(_cursor.getString(_cursorIndexOfGender));
        _tmpUser.setGender(_tmpGender);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfDateOfBirth);
        }
        _tmpUser.setDateOfBirth(CustomDBTypeConverters.longToDate(_tmp_6));
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfProfilePic)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfProfilePic);
        }
        _tmpUser.setProfilePic(CustomDBTypeConverters.stringToMedia(_tmp_7));
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCoverPic)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfCoverPic);
        }
        _tmpUser.setCoverPic(CustomDBTypeConverters.stringToMedia(_tmp_8));
        final Long _tmpFollowersCount;
        if (_cursor.isNull(_cursorIndexOfFollowersCount)) {
          _tmpFollowersCount = null;
        } else {
          _tmpFollowersCount = _cursor.getLong(_cursorIndexOfFollowersCount);
        }
        _tmpUser.setFollowersCount(_tmpFollowersCount);
        final Long _tmpFollowingsCount;
        if (_cursor.isNull(_cursorIndexOfFollowingsCount)) {
          _tmpFollowingsCount = null;
        } else {
          _tmpFollowingsCount = _cursor.getLong(_cursorIndexOfFollowingsCount);
        }
        _tmpUser.setFollowingsCount(_tmpFollowingsCount);
        final Long _tmpMediaCount;
        if (_cursor.isNull(_cursorIndexOfMediaCount)) {
          _tmpMediaCount = null;
        } else {
          _tmpMediaCount = _cursor.getLong(_cursorIndexOfMediaCount);
        }
        _tmpUser.setMediaCount(_tmpMediaCount);
        final Long _tmpMediaViewsCount;
        if (_cursor.isNull(_cursorIndexOfMediaViewsCount)) {
          _tmpMediaViewsCount = null;
        } else {
          _tmpMediaViewsCount = _cursor.getLong(_cursorIndexOfMediaViewsCount);
        }
        _tmpUser.setMediaViewsCount(_tmpMediaViewsCount);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfInterests)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfInterests);
        }
        _tmpUser.setInterests(CustomDBTypeConverters.stringToSet(_tmp_9));
        _tmpUser.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getInt(_cursorIndexOfCategory));
        final Long _tmp_10;
        if (_cursor.isNull(_cursorIndexOfCreatedAtColumnName)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getLong(_cursorIndexOfCreatedAtColumnName);
        }
        _tmpUser.setCreatedAt(CustomDBTypeConverters.longToDate(_tmp_10));
        _tmpUser.setAddress(_tmpAddress);
        // Built with the same constructor argument order as in findActiveSession.
        _item = new Session(_tmpSessionId,_tmpIsActive,_tmpAccessTokenType,_tmpUser,_tmpAccessToken,_tmpRefreshToken,_tmpAccessTokenExpiresAt,_tmpRefreshTokenExpiresAt,_tmpCreatedAt);
        // Rows are appended in cursor order.
        _result.add(_item);
      }
      // A new ArrayList is built on every call; the DAO keeps no reference to it.
      return _result;
    } finally {
      // Runs on every exit, including an exception thrown partway through the loop.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the session with the given id, or null.
   */
  @Override
  public Session findById(final String sessionId) {
    // A single placeholder is bound below, so the id is never concatenated into the SQL text.
    final String _sql = "SELECT * FROM sessions WHERE sessionId=?";
    // Declares one bind argument, matching the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions start at 1 in SQLite.
    int _argIndex = 1;
    if (sessionId == null) {
      // A null id is bound as NULL. In SQL, sessionId=NULL is never true, so a null argument
      // always yields a null result.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    __db.assertNotSuspendingTransaction();
    // After binding, the query runs, and the mapping that follows matches findActiveSession column
    // for column.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfAccessTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTokenType");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final int _cursorIndexOfAccessTokenExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTokenExpiresAt");
      final int _cursorIndexOfRefreshTokenExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshTokenExpiresAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user_username");
      final int _cursorIndexOfReferralCode = CursorUtil.getColumnIndexOrThrow(_cursor, "user_referral_code");
      final int _cursorIndexOfPrimaryMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "user_primary_mobile");
      final int _cursorIndexOfMobileVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_mobile_verified");
      final int _cursorIndexOfPrimaryEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_primary_email");
      final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_email_verified");
      final int _cursorIndexOfHasBlueTick = CursorUtil.getColumnIndexOrThrow(_cursor, "user_has_blue_tick");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_locked");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "user_bio");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "user_gender");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "user_date_of_birth");
      final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_pic");
      final int _cursorIndexOfCoverPic = CursorUtil.getColumnIndexOrThrow(_cursor, "user_cover_pic");
      final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_followers_count");
      final int _cursorIndexOfFollowingsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_followings_count");
      final int _cursorIndexOfMediaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_media_count");
      final int _cursorIndexOfMediaViewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_media_views_count");
      final int _cursorIndexOfInterests = CursorUtil.getColumnIndexOrThrow(_cursor, "user_interests");
      final int _cursorIndexOfCreatedAtColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_created_at");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "user_addresscity");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_addressstate");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "user_addresscountry");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "user_category");
      final Session _result;
      // Only the first matching row is mapped; any further rows returned are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        final AccessTokenType _tmpAccessTokenType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAccessTokenType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAccessTokenType);
        }
        _tmpAccessTokenType = CustomDBTypeConverters.stringToAccessTokenType(_tmp_1);
        final String _tmpAccessToken;
        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
          _tmpAccessToken = null;
        } else {
          _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        }
        final String _tmpRefreshToken;
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _tmpRefreshToken = null;
        } else {
          _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        final long _tmpAccessTokenExpiresAt;
        _tmpAccessTokenExpiresAt = _cursor.getLong(_cursorIndexOfAccessTokenExpiresAt);
        final long _tmpRefreshTokenExpiresAt;
        _tmpRefreshTokenExpiresAt = _cursor.getLong(_cursorIndexOfRefreshTokenExpiresAt);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final Address _tmpAddress;
        if (! (_cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCountry))) {
          _tmpAddress = new Address();
          final String _tmpCity;
          if (_cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
          }
          _tmpAddress.setCity(_tmpCity);
          final String _tmpState;
          if (_cursor.isNull(_cursorIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = _cursor.getString(_cursorIndexOfState);
          }
          _tmpAddress.setState(_tmpState);
          final String _tmpCountry;
          if (_cursor.isNull(_cursorIndexOfCountry)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
          }
          _tmpAddress.setCountry(_tmpCountry);
        }  else  {
          _tmpAddress = null;
        }
        final User _tmpUser;
        _tmpUser = new User();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _tmpUser.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _tmpUser.setName(_tmpName);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        _tmpUser.setUsername(_tmpUsername);
        final String _tmpReferralCode;
        if (_cursor.isNull(_cursorIndexOfReferralCode)) {
          _tmpReferralCode = null;
        } else {
          _tmpReferralCode = _cursor.getString(_cursorIndexOfReferralCode);
        }
        _tmpUser.setReferralCode(_tmpReferralCode);
        final String _tmpPrimaryMobile;
        if (_cursor.isNull(_cursorIndexOfPrimaryMobile)) {
          _tmpPrimaryMobile = null;
        } else {
          _tmpPrimaryMobile = _cursor.getString(_cursorIndexOfPrimaryMobile);
        }
        _tmpUser.setPrimaryMobile(_tmpPrimaryMobile);
        final Boolean _tmpMobileVerified;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMobileVerified)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfMobileVerified);
        }
        _tmpMobileVerified = _tmp_2 == null ? null : _tmp_2 != 0;
        _tmpUser.setMobileVerified(_tmpMobileVerified);
        final String _tmpPrimaryEmail;
        if (_cursor.isNull(_cursorIndexOfPrimaryEmail)) {
          _tmpPrimaryEmail = null;
        } else {
          _tmpPrimaryEmail = _cursor.getString(_cursorIndexOfPrimaryEmail);
        }
        _tmpUser.setPrimaryEmail(_tmpPrimaryEmail);
        final Boolean _tmpEmailVerified;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfEmailVerified);
        }
        _tmpEmailVerified = _tmp_3 == null ? null : _tmp_3 != 0;
        _tmpUser.setEmailVerified(_tmpEmailVerified);
        final Boolean _tmpHasBlueTick;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHasBlueTick)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasBlueTick);
        }
        _tmpHasBlueTick = _tmp_4 == null ? null : _tmp_4 != 0;
        _tmpUser.setHasBlueTick(_tmpHasBlueTick);
        final Boolean _tmpLocked;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLocked)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfLocked);
        }
        _tmpLocked = _tmp_5 == null ? null : _tmp_5 != 0;
        _tmpUser.setLocked(_tmpLocked);
        final String _tmpBio;
        if (_cursor.isNull(_cursorIndexOfBio)) {
          _tmpBio = null;
        } else {
          _tmpBio = _cursor.getString(_cursorIndexOfBio);
        }
        _tmpUser.setBio(_tmpBio);
        final Gender _tmpGender;
        // Same case-sensitive gender mapping: an unknown value throws out of findById.
        _tmpGender = __SessionDAO_Impl_stringToGender(_cursor.getString(_cursorIndexOfGender));
        _tmpUser.setGender(_tmpGender);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfDateOfBirth);
        }
        _tmpUser.setDateOfBirth(CustomDBTypeConverters.longToDate(_tmp_6));
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfProfilePic)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfProfilePic);
        }
        _tmpUser.setProfilePic(CustomDBTypeConverters.stringToMedia(_tmp_7));
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCoverPic)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfCoverPic);
        }
        _tmpUser.setCoverPic(CustomDBTypeConverters.stringToMedia(_tmp_8));
        final Long _tmpFollowersCount;
        if (_cursor.isNull(_cursorIndexOfFollowersCount)) {
          _tmpFollowersCount = null;
        } else {
          _tmpFollowersCount = _cursor.getLong(_cursorIndexOfFollowersCount);
        }
        _tmpUser.setFollowersCount(_tmpFollowersCount);
        final Long _tmpFollowingsCount;
        if (_cursor.isNull(_cursorIndexOfFollowingsCount)) {
          _tmpFollowingsCount = null;
        } else {
          _tmpFollowingsCount = _cursor.getLong(_cursorIndexOfFollowingsCount);
        }
        _tmpUser.setFollowingsCount(_tmpFollowingsCount);
        final Long _tmpMediaCount;
        if (_cursor.isNull(_cursorIndexOfMediaCount)) {
          _tmpMediaCount = null;
        } else {
          _tmpMediaCount = _cursor.getLong(_cursorIndexOfMediaCount);
        }
        _tmpUser.setMediaCount(_tmpMediaCount);
        final Long _tmpMediaViewsCount;
        if (_cursor.isNull(_cursorIndexOfMediaViewsCount)) {
          _tmpMediaViewsCount = null;
        } else {
          _tmpMediaViewsCount = _cursor.getLong(_cursorIndexOfMediaViewsCount);
        }
        _tmpUser.setMediaViewsCount(_tmpMediaViewsCount);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfInterests)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfInterests);
        }
        _tmpUser.setInterests(CustomDBTypeConverters.stringToSet(_tmp_9));
        _tmpUser.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getInt(_cursorIndexOfCategory));
        final Long _tmp_10;
        if (_cursor.isNull(_cursorIndexOfCreatedAtColumnName)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getLong(_cursorIndexOfCreatedAtColumnName);
        }
        _tmpUser.setCreatedAt(CustomDBTypeConverters.longToDate(_tmp_10));
        _tmpUser.setAddress(_tmpAddress);
        // Same argument order as in the other two readers.
        _result = new Session(_tmpSessionId,_tmpIsActive,_tmpAccessTokenType,_tmpUser,_tmpAccessToken,_tmpRefreshToken,_tmpAccessTokenExpiresAt,_tmpRefreshTokenExpiresAt,_tmpCreatedAt);
      } else {
        _result = null;
      }
      // Null when no row matched, including the case of a null id.
      return _result;
    } finally {
      // Closed on every exit, then the query goes back to the pool, as in the other readers.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps a Gender to the exact text stringToGender accepts, so MALE round-trips to "MALE" and
   * back. Null gives null, and any enum constant other than MALE and FEMALE throws
   * IllegalArgumentException.
   */
  public static String __SessionDAO_Impl_genderToString(SessionDAO_Impl impl, Gender _value) {
    if (_value == null) {
      return null;
    }
    switch(_value) {
      case MALE: {
        return "MALE";
      }
      case FEMALE: {
        return "FEMALE";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Inverse of genderToString, called by all three readers on the user_gender text. Matching is
   * exact and case-sensitive: "FEMALE" gives Gender.FEMALE, while "Female" throws
   * IllegalArgumentException.
   */
  public static Gender __SessionDAO_Impl_stringToGender(String _value) {
    if (_value == null) {
      return null;
    }
    switch(_value) {
      case "MALE": {
        return Gender.MALE;
      }
      case "FEMALE": {
        return Gender.FEMALE;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  /**
   * Returns an empty list, so no converter classes are declared here; the readers call
   * CustomDBTypeConverters statically instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
