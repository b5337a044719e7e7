/*
 * Reads and writes SessionV2 rows of the sessions table on a Room database, storing each session's
 * embedded User and that user's Address as prefixed user_ and user_address_ columns. The three
 * query methods share one decoding path. Each looks up the 40 column indexes by name, then turns a
 * row into a SessionV2, rebuilding the User and Address only when at least one of their columns
 * holds a value, and converting enum, set and coordinate columns through static
 * CustomDBTypeConverters calls. Writes go through adapters and pooled statements that the
 * constructor builds once against the same database. Each write runs in its own transaction, which
 * commits only if its statement returns without throwing. Each DAO method is blocking and first
 * asserts that no suspending transaction is active.
 */
package in.co.caltazo.caltazo.core.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.co.caltazo.caltazo.ProfileRelated.Address;
import in.co.caltazo.caltazo.core.data.enums.AccessTokenType;
import in.co.caltazo.caltazo.core.data.enums.UserCategory;
import in.co.caltazo.caltazo.core.data.enums.UserType;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.core.data.models.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Implements SessionV2Dao directly on the database handle it is given. Besides that handle, it
 * holds only the five write helpers built from it, so every call works against the same database
 * instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionV2Dao_Impl implements SessionV2Dao {
  // Database that every method queries or opens transactions on; the adapters and statements below
  // are all built from this same instance in the constructor.
  public final RoomDatabase __db;

  // Used only by insertOne, which calls insert(...) on it between beginTransaction and
  // endTransaction, so the insert commits or rolls back with that transaction.
  public final SessionV2InsertAdapter __insertAdapterOfSessionV2;

  // Used only by deleteOne through handle(...). How the target row is matched is decided inside
  // the adapter, not in this class.
  public final SessionV2DeleteAdapter __deleteAdapterOfSessionV2;

  // Used only by updateOne through handle(...), inside that method's own transaction.
  public final SessionV2UpdateAdapter __updateAdapterOfSessionV2;

  // Pooled statement behind deleteAll(). acquire() hands out a statement and release() must give
  // it back, which deleteAll() does in its finally block, so the next call can reuse it.
  public final SessionV2DeleteAllStatement __preparedStmtOfDeleteAll;

  // Statement behind deleteAll(UserType). Despite the _1 suffix it is a separate statement from
  // the one above and takes one bind argument, the user type converted to text.
  public final SessionV2DeleteByTypeStatement __preparedStmtOfDeleteAll_1;

  // Builds every write helper eagerly from the one database handle, so all later writes share its
  // connection and transaction state; the handle must therefore be ready before this constructor
  // runs.
  public SessionV2Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSessionV2 = new SessionV2InsertAdapter(__db);
    this.__deleteAdapterOfSessionV2 = new SessionV2DeleteAdapter(__db);
    this.__updateAdapterOfSessionV2 = new SessionV2UpdateAdapter(__db);
    this.__preparedStmtOfDeleteAll = new SessionV2DeleteAllStatement(__db);
    this.__preparedStmtOfDeleteAll_1 = new SessionV2DeleteByTypeStatement(__db);
  }

  // Runs the no-argument delete statement in a transaction. The statement is acquired before the
  // transaction starts and released only after it ends. If executeUpdateDelete throws,
  // setTransactionSuccessful is skipped, and endTransaction then rolls the delete back. The count
  // of deleted rows is not returned to the caller.
  @Override
  public void deleteAll() {
    // Throws if a suspending transaction is active on this thread, because the method goes on to
    // open its own blocking transaction on the same database.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Marking the transaction successful is what makes endTransaction commit. Any exception
      // before this point leaves it unmarked, so the work is rolled back instead.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the pooled statement goes back even
      // when the delete or the commit throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Deletes the row for the given session through the delete adapter, in its own transaction. If
  // the caller already holds an outer transaction, Android SQLite nests this one inside it, and
  // the outer transaction decides whether anything is finally committed.
  @Override
  public void deleteOne(final SessionV2 sessionV2) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deleteAdapterOfSessionV2.handle(sessionV2);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the first session whose isActive column equals 1, or null when none does. There is no
  // ORDER BY, so when several rows are active, which one LIMIT 1 keeps is not fixed by the query.
  // The method opens no transaction. Its finally block always closes the cursor and releases the
  // pooled query, even if decoding throws.
  @Override
  public SessionV2 findActiveSession() {
    final String _sql = "SELECT * FROM sessions WHERE isActive=1  LIMIT 1";
    // Borrows a pooled query object sized for zero bind arguments, since this SQL has no
    // placeholders. It must be released after use, which the finally block does after closing the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread and returns an open cursor. The cursor must be closed
    // before the borrowed query object is released, which is the order used in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by column name, and getColumnIndexOrThrow throws when a name is
      // absent. A column renamed in the sessions schema but not here therefore fails at this
      // point, before any row is read, rather than returning wrong data.
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfAccessTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTokenType");
      final int _cursorIndexOfUserCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "userCategory");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final int _cursorIndexOfAccessTokenExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTokenExpiresAt");
      final int _cursorIndexOfRefreshTokenExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshTokenExpiresAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      // The next 30 names describe the embedded User. The first 23 are its own fields, and the
      // last 7, prefixed user_address_, describe the Address nested inside it.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user__id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "user_password");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "user_category");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user_username");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "user_gender");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "user_dob");
      final int _cursorIndexOfAboutText = CursorUtil.getColumnIndexOrThrow(_cursor, "user_about");
      final int _cursorIndexOfPrimarySport = CursorUtil.getColumnIndexOrThrow(_cursor, "user_sport");
      final int _cursorIndexOfPreferredSports = CursorUtil.getColumnIndexOrThrow(_cursor, "user_preferred_sports");
      final int _cursorIndexOfReferralCode = CursorUtil.getColumnIndexOrThrow(_cursor, "user_referral_code");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "user_points");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "user_phone");
      final int _cursorIndexOfCountFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "user_count_followers");
      final int _cursorIndexOfCountFollowings = CursorUtil.getColumnIndexOrThrow(_cursor, "user_count_followings");
      final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_pic");
      final int _cursorIndexOfCoverPic = CursorUtil.getColumnIndexOrThrow(_cursor, "user_cover_pic");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "user_active");
      final int _cursorIndexOfCreatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_created_at");
      final int _cursorIndexOfHighestAthleteLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "user_highestAthleteLevel");
      final int _cursorIndexOfPrimaryMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "user_primaryMobile");
      final int _cursorIndexOfUserAccountVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_user_account_verified");
      final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_address_addressLine1");
      final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_address_addressLine2");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "user_address_city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_address_state");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "user_address_country");
      final int _cursorIndexOfPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "user_address_pinCode");
      final int _cursorIndexOfCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "user_address_coordinates");
      final SessionV2 _result;
      // moveToFirst is false when the query matched nothing, and the method then returns null
      // instead of a SessionV2.
      if (_cursor.moveToFirst()) {
        final String _tmpSessionId;
        // Nullable text columns are checked with isNull before getString, so an SQL NULL becomes a
        // Java null rather than whatever getString would give for it.
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        // isActive is read as a primitive int with no null check, and any non-zero value counts as
        // true. Example: a stored 1 gives true, 0 gives false, and a stored 2 would also give
        // true.
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        // Access token type is stored as text and turned back into the enum by
        // stringToAccessTokenType. A NULL column reaches that converter as null, and the converter
        // decides the result.
        final AccessTokenType _tmpAccessTokenType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAccessTokenType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAccessTokenType);
        }
        _tmpAccessTokenType = CustomDBTypeConverters.stringToAccessTokenType(_tmp_1);
        // userCategory is stored as an int and read without a null check, so the raw int goes
        // straight into intToUserCategory.
        final UserCategory _tmpUserCategory;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUserCategory);
        _tmpUserCategory = CustomDBTypeConverters.intToUserCategory(_tmp_2);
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
        // The three timestamps are read as primitive longs with no null check and passed unchanged
        // to the constructor; no unit or time-zone conversion happens here.
        final long _tmpAccessTokenExpiresAt;
        _tmpAccessTokenExpiresAt = _cursor.getLong(_cursorIndexOfAccessTokenExpiresAt);
        final long _tmpRefreshTokenExpiresAt;
        _tmpRefreshTokenExpiresAt = _cursor.getLong(_cursorIndexOfRefreshTokenExpiresAt);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        // User type is stored as text, like the access token type, and decoded by
        // stringToUserType, with NULL passed through as null.
        final UserType _tmpUserType;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfUserType);
        }
        _tmpUserType = CustomDBTypeConverters.stringToUserType(_tmp_3);
        final User _tmpUser;
        // The embedded User stays null only when all 30 user columns, the address columns
        // included, are NULL. If any one holds a value, a full User is built and its unset fields
        // are null. Example: a row with only user_email set yields a User holding that email,
        // every other text field null, and a null Address.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfPassword) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfDateOfBirth) && _cursor.isNull(_cursorIndexOfAboutText) && _cursor.isNull(_cursorIndexOfPrimarySport) && _cursor.isNull(_cursorIndexOfPreferredSports) && _cursor.isNull(_cursorIndexOfReferralCode) && _cursor.isNull(_cursorIndexOfPoints) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfCountFollowers) && _cursor.isNull(_cursorIndexOfCountFollowings) && _cursor.isNull(_cursorIndexOfProfilePic) && _cursor.isNull(_cursorIndexOfCoverPic) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfHighestAthleteLevel) && _cursor.isNull(_cursorIndexOfPrimaryMobile) && _cursor.isNull(_cursorIndexOfUserAccountVerified) && _cursor.isNull(_cursorIndexOfAddressLine1) && _cursor.isNull(_cursorIndexOfAddressLine2) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfPinCode) && _cursor.isNull(_cursorIndexOfCoordinates)) {
          _tmpUser = null;
        } else {
          final Address _tmpAddress;
          // The Address is null only when all 7 address columns are NULL. Example: a row with just
          // user_address_city set yields an Address whose city is set and whose other text fields
          // are null.
          if (_cursor.isNull(_cursorIndexOfAddressLine1) && _cursor.isNull(_cursorIndexOfAddressLine2) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfPinCode) && _cursor.isNull(_cursorIndexOfCoordinates)) {
            _tmpAddress = null;
          } else {
            // Address is filled through setters, one column at a time, rather than through a
            // constructor. A new address column therefore needs its own read and setter call here.
            _tmpAddress = new Address();
            final String _tmpAddressLine1;
            if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
              _tmpAddressLine1 = null;
            } else {
              _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
            }
            _tmpAddress.setAddressLine1(_tmpAddressLine1);
            final String _tmpAddressLine2;
            if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
              _tmpAddressLine2 = null;
            } else {
              _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
            }
            _tmpAddress.setAddressLine2(_tmpAddressLine2);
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
            final String _tmpPinCode;
            if (_cursor.isNull(_cursorIndexOfPinCode)) {
              _tmpPinCode = null;
            } else {
              _tmpPinCode = _cursor.getString(_cursorIndexOfPinCode);
            }
            _tmpAddress.setPinCode(_tmpPinCode);
            final double[] _tmpCoordinates;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCoordinates)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCoordinates);
            }
            // Coordinates are kept in one text column and parsed into a double[] by
            // stringToDoubleArray. A NULL column is handed to the converter as null, and whatever
            // it returns is stored in the Address.
            _tmpCoordinates = CustomDBTypeConverters.stringToDoubleArray(_tmp_4);
            _tmpAddress.setCoordinates(_tmpCoordinates);
          }
          // The User is created only after its Address is complete. It receives that Address last,
          // through setAddress, once every scalar field has been set.
          _tmpUser = new User();
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          _tmpUser.set_id(_tmpId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpUser.setName(_tmpName);
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          _tmpUser.setEmail(_tmpEmail);
          final String _tmpPassword;
          if (_cursor.isNull(_cursorIndexOfPassword)) {
            _tmpPassword = null;
          } else {
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
          }
          _tmpUser.setPassword(_tmpPassword);
          // Numeric user fields use boxed types so that NULL stays distinct from zero. A NULL
          // user_category gives a null Integer, while a stored 0 gives Integer 0.
          final Integer _tmpCategory;
          if (_cursor.isNull(_cursorIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
          }
          _tmpUser.setCategory(_tmpCategory);
          final String _tmpUsername;
          if (_cursor.isNull(_cursorIndexOfUsername)) {
            _tmpUsername = null;
          } else {
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
          }
          _tmpUser.setUsername(_tmpUsername);
          final String _tmpGender;
          if (_cursor.isNull(_cursorIndexOfGender)) {
            _tmpGender = null;
          } else {
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
          }
          _tmpUser.setGender(_tmpGender);
          final String _tmpDateOfBirth;
          if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
            _tmpDateOfBirth = null;
          } else {
            _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
          }
          _tmpUser.setDateOfBirth(_tmpDateOfBirth);
          final String _tmpAboutText;
          if (_cursor.isNull(_cursorIndexOfAboutText)) {
            _tmpAboutText = null;
          } else {
            _tmpAboutText = _cursor.getString(_cursorIndexOfAboutText);
          }
          _tmpUser.setAboutText(_tmpAboutText);
          final String _tmpPrimarySport;
          if (_cursor.isNull(_cursorIndexOfPrimarySport)) {
            _tmpPrimarySport = null;
          } else {
            _tmpPrimarySport = _cursor.getString(_cursorIndexOfPrimarySport);
          }
          _tmpUser.setPrimarySport(_tmpPrimarySport);
          final Set<String> _tmpPreferredSports;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfPreferredSports)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfPreferredSports);
          }
          // Preferred sports are kept in one text column and split into a Set by stringToSet. The
          // stored text format, and what a null input becomes, are defined by that converter.
          _tmpPreferredSports = CustomDBTypeConverters.stringToSet(_tmp_5);
          _tmpUser.setPreferredSports(_tmpPreferredSports);
          final String _tmpReferralCode;
          if (_cursor.isNull(_cursorIndexOfReferralCode)) {
            _tmpReferralCode = null;
          } else {
            _tmpReferralCode = _cursor.getString(_cursorIndexOfReferralCode);
          }
          _tmpUser.setReferralCode(_tmpReferralCode);
          final Integer _tmpPoints;
          if (_cursor.isNull(_cursorIndexOfPoints)) {
            _tmpPoints = null;
          } else {
            _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
          }
          _tmpUser.setPoints(_tmpPoints);
          final String _tmpPhoneNumber;
          if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          }
          _tmpUser.setPhoneNumber(_tmpPhoneNumber);
          // Follower and following counts are read with getLong into a Long, so values beyond the
          // int range survive the read.
          final Long _tmpCountFollowers;
          if (_cursor.isNull(_cursorIndexOfCountFollowers)) {
            _tmpCountFollowers = null;
          } else {
            _tmpCountFollowers = _cursor.getLong(_cursorIndexOfCountFollowers);
          }
          _tmpUser.setCountFollowers(_tmpCountFollowers);
          final Long _tmpCountFollowings;
          if (_cursor.isNull(_cursorIndexOfCountFollowings)) {
            _tmpCountFollowings = null;
          } else {
            _tmpCountFollowings = _cursor.getLong(_cursorIndexOfCountFollowings);
          }
          _tmpUser.setCountFollowings(_tmpCountFollowings);
          final String _tmpProfilePic;
          if (_cursor.isNull(_cursorIndexOfProfilePic)) {
            _tmpProfilePic = null;
          } else {
            _tmpProfilePic = _cursor.getString(_cursorIndexOfProfilePic);
          }
          _tmpUser.setProfilePic(_tmpProfilePic);
          final String _tmpCoverPic;
          if (_cursor.isNull(_cursorIndexOfCoverPic)) {
            _tmpCoverPic = null;
          } else {
            _tmpCoverPic = _cursor.getString(_cursorIndexOfCoverPic);
          }
          _tmpUser.setCoverPic(_tmpCoverPic);
          final Boolean _tmpActive;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfActive)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfActive);
          }
          // Nullable boolean columns map three ways. NULL gives null, 0 gives false, and any other
          // int gives true, so a stored 1 and a stored 5 both read as true.
          _tmpActive = _tmp_6 == null ? null : _tmp_6 != 0;
          _tmpUser.setActive(_tmpActive);
          final String _tmpCreatedAt_1;
          if (_cursor.isNull(_cursorIndexOfCreatedAt_1)) {
            _tmpCreatedAt_1 = null;
          } else {
            _tmpCreatedAt_1 = _cursor.getString(_cursorIndexOfCreatedAt_1);
          }
          _tmpUser.setCreatedAt(_tmpCreatedAt_1);
          final String _tmpHighestAthleteLevel;
          if (_cursor.isNull(_cursorIndexOfHighestAthleteLevel)) {
            _tmpHighestAthleteLevel = null;
          } else {
            _tmpHighestAthleteLevel = _cursor.getString(_cursorIndexOfHighestAthleteLevel);
          }
          _tmpUser.setHighestAthleteLevel(_tmpHighestAthleteLevel);
          final String _tmpPrimaryMobile;
          if (_cursor.isNull(_cursorIndexOfPrimaryMobile)) {
            _tmpPrimaryMobile = null;
          } else {
            _tmpPrimaryMobile = _cursor.getString(_cursorIndexOfPrimaryMobile);
          }
          _tmpUser.setPrimaryMobile(_tmpPrimaryMobile);
          // The verified flag is kept as a Boolean, so a NULL column reads as null rather than as
          // false, using the same three-way mapping as user_active.
          final Boolean _tmpUserAccountVerified;
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfUserAccountVerified)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfUserAccountVerified);
          }
          _tmpUserAccountVerified = _tmp_7 == null ? null : _tmp_7 != 0;
          _tmpUser.setUserAccountVerified(_tmpUserAccountVerified);
          // Attaches the Address built earlier. The Address may be null even though the User is
          // not, when only non-address user columns held values.
          _tmpUser.setAddress(_tmpAddress);
        }
        // The constructor takes its arguments in its own order: the User comes fourth and the user
        // type last, which differs from the order the columns are read. Changing the SessionV2
        // constructor requires changing this call, and the same call in findAll and findById.
        _result = new SessionV2(_tmpSessionId,_tmpIsActive,_tmpAccessTokenType,_tmpUser,_tmpUserCategory,_tmpAccessToken,_tmpRefreshToken,_tmpAccessTokenExpiresAt,_tmpRefreshTokenExpiresAt,_tmpCreatedAt,_tmpUserType);
      } else {
        _result = null;
      }
      // Returning from inside try still runs the finally block, so the cursor is closed and the
      // query released before the caller receives the session.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every session in the table, in whatever order SQLite yields, since there is no ORDER
  // BY. An empty table gives an empty list, never null. Each row is decoded as findActiveSession
  // decodes its single row, including the all-NULL rules for the embedded User and Address.
  @Override
  public List<SessionV2> findAll() {
    final String _sql = "SELECT * FROM sessions";
    // Zero bind arguments, because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, before the loop, and reused for every row, because they
      // depend only on the result's columns and not on the row.
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfAccessTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTokenType");
      final int _cursorIndexOfUserCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "userCategory");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final int _cursorIndexOfAccessTokenExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTokenExpiresAt");
      final int _cursorIndexOfRefreshTokenExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshTokenExpiresAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user__id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "user_password");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "user_category");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user_username");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "user_gender");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "user_dob");
      final int _cursorIndexOfAboutText = CursorUtil.getColumnIndexOrThrow(_cursor, "user_about");
      final int _cursorIndexOfPrimarySport = CursorUtil.getColumnIndexOrThrow(_cursor, "user_sport");
      final int _cursorIndexOfPreferredSports = CursorUtil.getColumnIndexOrThrow(_cursor, "user_preferred_sports");
      final int _cursorIndexOfReferralCode = CursorUtil.getColumnIndexOrThrow(_cursor, "user_referral_code");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "user_points");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "user_phone");
      final int _cursorIndexOfCountFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "user_count_followers");
      final int _cursorIndexOfCountFollowings = CursorUtil.getColumnIndexOrThrow(_cursor, "user_count_followings");
      final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_pic");
      final int _cursorIndexOfCoverPic = CursorUtil.getColumnIndexOrThrow(_cursor, "user_cover_pic");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "user_active");
      final int _cursorIndexOfCreatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_created_at");
      final int _cursorIndexOfHighestAthleteLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "user_highestAthleteLevel");
      final int _cursorIndexOfPrimaryMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "user_primaryMobile");
      final int _cursorIndexOfUserAccountVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_user_account_verified");
      final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_address_addressLine1");
      final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_address_addressLine2");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "user_address_city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_address_state");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "user_address_country");
      final int _cursorIndexOfPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "user_address_pinCode");
      final int _cursorIndexOfCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "user_address_coordinates");
      // Sized from getCount so the list does not regrow. Example: with 3 stored sessions it starts
      // with capacity 3 and ends holding 3 items.
      final List<SessionV2> _result = new ArrayList<SessionV2>(_cursor.getCount());
      // A fresh cursor sits before the first row. moveToNext therefore advances to row one on the
      // first pass and returns false once the rows run out, which ends the loop.
      while (_cursor.moveToNext()) {
        final SessionV2 _item;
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
        final UserCategory _tmpUserCategory;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUserCategory);
        _tmpUserCategory = CustomDBTypeConverters.intToUserCategory(_tmp_2);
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
        final UserType _tmpUserType;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfUserType);
        }
        _tmpUserType = CustomDBTypeConverters.stringToUserType(_tmp_3);
        final User _tmpUser;
        // The User check runs per row. Example: with two rows, one with every user column NULL and
        // one with only user_username set, the list holds a session with a null User and a session
        // whose User has just that username.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfPassword) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfDateOfBirth) && _cursor.isNull(_cursorIndexOfAboutText) && _cursor.isNull(_cursorIndexOfPrimarySport) && _cursor.isNull(_cursorIndexOfPreferredSports) && _cursor.isNull(_cursorIndexOfReferralCode) && _cursor.isNull(_cursorIndexOfPoints) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfCountFollowers) && _cursor.isNull(_cursorIndexOfCountFollowings) && _cursor.isNull(_cursorIndexOfProfilePic) && _cursor.isNull(_cursorIndexOfCoverPic) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfHighestAthleteLevel) && _cursor.isNull(_cursorIndexOfPrimaryMobile) && _cursor.isNull(_cursorIndexOfUserAccountVerified) && _cursor.isNull(_cursorIndexOfAddressLine1) && _cursor.isNull(_cursorIndexOfAddressLine2) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfPinCode) && _cursor.isNull(_cursorIndexOfCoordinates)) {
          _tmpUser = null;
        } else {
          final Address _tmpAddress;
          // The Address check is also per row, so sessions in the same list can differ in whether
          // their User carries an Address.
          if (_cursor.isNull(_cursorIndexOfAddressLine1) && _cursor.isNull(_cursorIndexOfAddressLine2) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfPinCode) && _cursor.isNull(_cursorIndexOfCoordinates)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = new Address();
            final String _tmpAddressLine1;
            if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
              _tmpAddressLine1 = null;
            } else {
              _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
            }
            _tmpAddress.setAddressLine1(_tmpAddressLine1);
            final String _tmpAddressLine2;
            if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
              _tmpAddressLine2 = null;
            } else {
              _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
            }
            _tmpAddress.setAddressLine2(_tmpAddressLine2);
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
            final String _tmpPinCode;
            if (_cursor.isNull(_cursorIndexOfPinCode)) {
              _tmpPinCode = null;
            } else {
              _tmpPinCode = _cursor.getString(_cursorIndexOfPinCode);
            }
            _tmpAddress.setPinCode(_tmpPinCode);
            final double[] _tmpCoordinates;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCoordinates)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCoordinates);
            }
            // Converters are called once per row for each converted column, so their cost grows
            // with the number of stored sessions.
            _tmpCoordinates = CustomDBTypeConverters.stringToDoubleArray(_tmp_4);
            _tmpAddress.setCoordinates(_tmpCoordinates);
          }
          // Each row gets a new User and a new Address. No object is shared between list items, so
          // changing one session's user does not affect another item.
          _tmpUser = new User();
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          _tmpUser.set_id(_tmpId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpUser.setName(_tmpName);
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          _tmpUser.setEmail(_tmpEmail);
          final String _tmpPassword;
          if (_cursor.isNull(_cursorIndexOfPassword)) {
            _tmpPassword = null;
          } else {
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
          }
          _tmpUser.setPassword(_tmpPassword);
          final Integer _tmpCategory;
          if (_cursor.isNull(_cursorIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
          }
          _tmpUser.setCategory(_tmpCategory);
          final String _tmpUsername;
          if (_cursor.isNull(_cursorIndexOfUsername)) {
            _tmpUsername = null;
          } else {
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
          }
          _tmpUser.setUsername(_tmpUsername);
          final String _tmpGender;
          if (_cursor.isNull(_cursorIndexOfGender)) {
            _tmpGender = null;
          } else {
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
          }
          _tmpUser.setGender(_tmpGender);
          final String _tmpDateOfBirth;
          if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
            _tmpDateOfBirth = null;
          } else {
            _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
          }
          _tmpUser.setDateOfBirth(_tmpDateOfBirth);
          final String _tmpAboutText;
          if (_cursor.isNull(_cursorIndexOfAboutText)) {
            _tmpAboutText = null;
          } else {
            _tmpAboutText = _cursor.getString(_cursorIndexOfAboutText);
          }
          _tmpUser.setAboutText(_tmpAboutText);
          final String _tmpPrimarySport;
          if (_cursor.isNull(_cursorIndexOfPrimarySport)) {
            _tmpPrimarySport = null;
          } else {
            _tmpPrimarySport = _cursor.getString(_cursorIndexOfPrimarySport);
          }
          _tmpUser.setPrimarySport(_tmpPrimarySport);
          final Set<String> _tmpPreferredSports;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfPreferredSports)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfPreferredSports);
          }
          _tmpPreferredSports = CustomDBTypeConverters.stringToSet(_tmp_5);
          _tmpUser.setPreferredSports(_tmpPreferredSports);
          final String _tmpReferralCode;
          if (_cursor.isNull(_cursorIndexOfReferralCode)) {
            _tmpReferralCode = null;
          } else {
            _tmpReferralCode = _cursor.getString(_cursorIndexOfReferralCode);
          }
          _tmpUser.setReferralCode(_tmpReferralCode);
          final Integer _tmpPoints;
          if (_cursor.isNull(_cursorIndexOfPoints)) {
            _tmpPoints = null;
          } else {
            _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
          }
          _tmpUser.setPoints(_tmpPoints);
          final String _tmpPhoneNumber;
          if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          }
          _tmpUser.setPhoneNumber(_tmpPhoneNumber);
          final Long _tmpCountFollowers;
          if (_cursor.isNull(_cursorIndexOfCountFollowers)) {
            _tmpCountFollowers = null;
          } else {
            _tmpCountFollowers = _cursor.getLong(_cursorIndexOfCountFollowers);
          }
          _tmpUser.setCountFollowers(_tmpCountFollowers);
          final Long _tmpCountFollowings;
          if (_cursor.isNull(_cursorIndexOfCountFollowings)) {
            _tmpCountFollowings = null;
          } else {
            _tmpCountFollowings = _cursor.getLong(_cursorIndexOfCountFollowings);
          }
          _tmpUser.setCountFollowings(_tmpCountFollowings);
          final String _tmpProfilePic;
          if (_cursor.isNull(_cursorIndexOfProfilePic)) {
            _tmpProfilePic = null;
          } else {
            _tmpProfilePic = _cursor.getString(_cursorIndexOfProfilePic);
          }
          _tmpUser.setProfilePic(_tmpProfilePic);
          final String _tmpCoverPic;
          if (_cursor.isNull(_cursorIndexOfCoverPic)) {
            _tmpCoverPic = null;
          } else {
            _tmpCoverPic = _cursor.getString(_cursorIndexOfCoverPic);
          }
          _tmpUser.setCoverPic(_tmpCoverPic);
          final Boolean _tmpActive;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfActive)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfActive);
          }
          _tmpActive = _tmp_6 == null ? null : _tmp_6 != 0;
          _tmpUser.setActive(_tmpActive);
          final String _tmpCreatedAt_1;
          if (_cursor.isNull(_cursorIndexOfCreatedAt_1)) {
            _tmpCreatedAt_1 = null;
          } else {
            _tmpCreatedAt_1 = _cursor.getString(_cursorIndexOfCreatedAt_1);
          }
          _tmpUser.setCreatedAt(_tmpCreatedAt_1);
          final String _tmpHighestAthleteLevel;
          if (_cursor.isNull(_cursorIndexOfHighestAthleteLevel)) {
            _tmpHighestAthleteLevel = null;
          } else {
            _tmpHighestAthleteLevel = _cursor.getString(_cursorIndexOfHighestAthleteLevel);
          }
          _tmpUser.setHighestAthleteLevel(_tmpHighestAthleteLevel);
          final String _tmpPrimaryMobile;
          if (_cursor.isNull(_cursorIndexOfPrimaryMobile)) {
            _tmpPrimaryMobile = null;
          } else {
            _tmpPrimaryMobile = _cursor.getString(_cursorIndexOfPrimaryMobile);
          }
          _tmpUser.setPrimaryMobile(_tmpPrimaryMobile);
          final Boolean _tmpUserAccountVerified;
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfUserAccountVerified)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfUserAccountVerified);
          }
          _tmpUserAccountVerified = _tmp_7 == null ? null : _tmp_7 != 0;
          _tmpUser.setUserAccountVerified(_tmpUserAccountVerified);
          _tmpUser.setAddress(_tmpAddress);
        }
        _item = new SessionV2(_tmpSessionId,_tmpIsActive,_tmpAccessTokenType,_tmpUser,_tmpUserCategory,_tmpAccessToken,_tmpRefreshToken,_tmpAccessTokenExpiresAt,_tmpRefreshTokenExpiresAt,_tmpCreatedAt,_tmpUserType);
        // Items are appended in cursor order, so list position follows the order SQLite returned
        // the rows.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether the loop finished or a row failed to decode. On failure, the partly filled
      // list is dropped and the exception reaches the caller.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one session by sessionId and returns it, or null when no row matches. A null id is
  // bound as SQL NULL, and in SQL sessionId=NULL is never true, so findById(null) returns null. If
  // several rows share the id, only the first row the cursor yields is decoded.
  @Override
  public SessionV2 findById(final String id) {
    final String _sql = "SELECT * FROM sessions WHERE sessionId=?";
    // One bind argument, for the single ? placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions are 1-based, so the only placeholder is at position 1.
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The id is bound as a parameter rather than spliced into the SQL text, so quotes or other
      // characters in it are matched literally.
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name, so the order in which SELECT * returns them does not matter
      // to the reads below.
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfAccessTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTokenType");
      final int _cursorIndexOfUserCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "userCategory");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final int _cursorIndexOfAccessTokenExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTokenExpiresAt");
      final int _cursorIndexOfRefreshTokenExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshTokenExpiresAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user__id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "user_password");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "user_category");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user_username");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "user_gender");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "user_dob");
      final int _cursorIndexOfAboutText = CursorUtil.getColumnIndexOrThrow(_cursor, "user_about");
      final int _cursorIndexOfPrimarySport = CursorUtil.getColumnIndexOrThrow(_cursor, "user_sport");
      final int _cursorIndexOfPreferredSports = CursorUtil.getColumnIndexOrThrow(_cursor, "user_preferred_sports");
      final int _cursorIndexOfReferralCode = CursorUtil.getColumnIndexOrThrow(_cursor, "user_referral_code");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "user_points");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "user_phone");
      final int _cursorIndexOfCountFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "user_count_followers");
      final int _cursorIndexOfCountFollowings = CursorUtil.getColumnIndexOrThrow(_cursor, "user_count_followings");
      final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_pic");
      final int _cursorIndexOfCoverPic = CursorUtil.getColumnIndexOrThrow(_cursor, "user_cover_pic");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "user_active");
      final int _cursorIndexOfCreatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_created_at");
      final int _cursorIndexOfHighestAthleteLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "user_highestAthleteLevel");
      final int _cursorIndexOfPrimaryMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "user_primaryMobile");
      final int _cursorIndexOfUserAccountVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_user_account_verified");
      final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_address_addressLine1");
      final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_address_addressLine2");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "user_address_city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_address_state");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "user_address_country");
      final int _cursorIndexOfPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "user_address_pinCode");
      final int _cursorIndexOfCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "user_address_coordinates");
      final SessionV2 _result;
      // Only the first matching row is read; any further rows stay unread in the cursor until it
      // is closed.
      if (_cursor.moveToFirst()) {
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
        // Whatever stored text the converter receives, the result is used as-is; this method does
        // no validation of its own on the decoded enum.
        _tmpAccessTokenType = CustomDBTypeConverters.stringToAccessTokenType(_tmp_1);
        final UserCategory _tmpUserCategory;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUserCategory);
        _tmpUserCategory = CustomDBTypeConverters.intToUserCategory(_tmp_2);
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
        final UserType _tmpUserType;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfUserType);
        }
        _tmpUserType = CustomDBTypeConverters.stringToUserType(_tmp_3);
        final User _tmpUser;
        // A session whose user columns are all NULL is still returned; only its User is null.
        // Callers must therefore check the User separately from the session.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfPassword) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfDateOfBirth) && _cursor.isNull(_cursorIndexOfAboutText) && _cursor.isNull(_cursorIndexOfPrimarySport) && _cursor.isNull(_cursorIndexOfPreferredSports) && _cursor.isNull(_cursorIndexOfReferralCode) && _cursor.isNull(_cursorIndexOfPoints) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfCountFollowers) && _cursor.isNull(_cursorIndexOfCountFollowings) && _cursor.isNull(_cursorIndexOfProfilePic) && _cursor.isNull(_cursorIndexOfCoverPic) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfHighestAthleteLevel) && _cursor.isNull(_cursorIndexOfPrimaryMobile) && _cursor.isNull(_cursorIndexOfUserAccountVerified) && _cursor.isNull(_cursorIndexOfAddressLine1) && _cursor.isNull(_cursorIndexOfAddressLine2) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfPinCode) && _cursor.isNull(_cursorIndexOfCoordinates)) {
          _tmpUser = null;
        } else {
          final Address _tmpAddress;
          // The Address is null only when all 7 user_address_ columns are NULL, the same rule
          // applied in the other two queries.
          if (_cursor.isNull(_cursorIndexOfAddressLine1) && _cursor.isNull(_cursorIndexOfAddressLine2) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfPinCode) && _cursor.isNull(_cursorIndexOfCoordinates)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = new Address();
            final String _tmpAddressLine1;
            if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
              _tmpAddressLine1 = null;
            } else {
              _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
            }
            _tmpAddress.setAddressLine1(_tmpAddressLine1);
            final String _tmpAddressLine2;
            if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
              _tmpAddressLine2 = null;
            } else {
              _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
            }
            _tmpAddress.setAddressLine2(_tmpAddressLine2);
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
            final String _tmpPinCode;
            if (_cursor.isNull(_cursorIndexOfPinCode)) {
              _tmpPinCode = null;
            } else {
              _tmpPinCode = _cursor.getString(_cursorIndexOfPinCode);
            }
            _tmpAddress.setPinCode(_tmpPinCode);
            final double[] _tmpCoordinates;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCoordinates)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCoordinates);
            }
            // Coordinates pass through stringToDoubleArray here too, so any change to their stored
            // format must keep that converter in step.
            _tmpCoordinates = CustomDBTypeConverters.stringToDoubleArray(_tmp_4);
            _tmpAddress.setCoordinates(_tmpCoordinates);
          }
          _tmpUser = new User();
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          _tmpUser.set_id(_tmpId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpUser.setName(_tmpName);
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          _tmpUser.setEmail(_tmpEmail);
          final String _tmpPassword;
          if (_cursor.isNull(_cursorIndexOfPassword)) {
            _tmpPassword = null;
          } else {
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
          }
          _tmpUser.setPassword(_tmpPassword);
          final Integer _tmpCategory;
          if (_cursor.isNull(_cursorIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
          }
          _tmpUser.setCategory(_tmpCategory);
          final String _tmpUsername;
          if (_cursor.isNull(_cursorIndexOfUsername)) {
            _tmpUsername = null;
          } else {
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
          }
          _tmpUser.setUsername(_tmpUsername);
          final String _tmpGender;
          if (_cursor.isNull(_cursorIndexOfGender)) {
            _tmpGender = null;
          } else {
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
          }
          _tmpUser.setGender(_tmpGender);
          final String _tmpDateOfBirth;
          if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
            _tmpDateOfBirth = null;
          } else {
            _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
          }
          _tmpUser.setDateOfBirth(_tmpDateOfBirth);
          final String _tmpAboutText;
          if (_cursor.isNull(_cursorIndexOfAboutText)) {
            _tmpAboutText = null;
          } else {
            _tmpAboutText = _cursor.getString(_cursorIndexOfAboutText);
          }
          _tmpUser.setAboutText(_tmpAboutText);
          final String _tmpPrimarySport;
          if (_cursor.isNull(_cursorIndexOfPrimarySport)) {
            _tmpPrimarySport = null;
          } else {
            _tmpPrimarySport = _cursor.getString(_cursorIndexOfPrimarySport);
          }
          _tmpUser.setPrimarySport(_tmpPrimarySport);
          final Set<String> _tmpPreferredSports;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfPreferredSports)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfPreferredSports);
          }
          _tmpPreferredSports = CustomDBTypeConverters.stringToSet(_tmp_5);
          _tmpUser.setPreferredSports(_tmpPreferredSports);
          final String _tmpReferralCode;
          if (_cursor.isNull(_cursorIndexOfReferralCode)) {
            _tmpReferralCode = null;
          } else {
            _tmpReferralCode = _cursor.getString(_cursorIndexOfReferralCode);
          }
          _tmpUser.setReferralCode(_tmpReferralCode);
          final Integer _tmpPoints;
          if (_cursor.isNull(_cursorIndexOfPoints)) {
            _tmpPoints = null;
          } else {
            _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
          }
          _tmpUser.setPoints(_tmpPoints);
          final String _tmpPhoneNumber;
          if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          }
          _tmpUser.setPhoneNumber(_tmpPhoneNumber);
          final Long _tmpCountFollowers;
          if (_cursor.isNull(_cursorIndexOfCountFollowers)) {
            _tmpCountFollowers = null;
          } else {
            _tmpCountFollowers = _cursor.getLong(_cursorIndexOfCountFollowers);
          }
          _tmpUser.setCountFollowers(_tmpCountFollowers);
          final Long _tmpCountFollowings;
          if (_cursor.isNull(_cursorIndexOfCountFollowings)) {
            _tmpCountFollowings = null;
          } else {
            _tmpCountFollowings = _cursor.getLong(_cursorIndexOfCountFollowings);
          }
          _tmpUser.setCountFollowings(_tmpCountFollowings);
          final String _tmpProfilePic;
          if (_cursor.isNull(_cursorIndexOfProfilePic)) {
            _tmpProfilePic = null;
          } else {
            _tmpProfilePic = _cursor.getString(_cursorIndexOfProfilePic);
          }
          _tmpUser.setProfilePic(_tmpProfilePic);
          final String _tmpCoverPic;
          if (_cursor.isNull(_cursorIndexOfCoverPic)) {
            _tmpCoverPic = null;
          } else {
            _tmpCoverPic = _cursor.getString(_cursorIndexOfCoverPic);
          }
          _tmpUser.setCoverPic(_tmpCoverPic);
          final Boolean _tmpActive;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfActive)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfActive);
          }
          _tmpActive = _tmp_6 == null ? null : _tmp_6 != 0;
          _tmpUser.setActive(_tmpActive);
          final String _tmpCreatedAt_1;
          if (_cursor.isNull(_cursorIndexOfCreatedAt_1)) {
            _tmpCreatedAt_1 = null;
          } else {
            _tmpCreatedAt_1 = _cursor.getString(_cursorIndexOfCreatedAt_1);
          }
          _tmpUser.setCreatedAt(_tmpCreatedAt_1);
          final String _tmpHighestAthleteLevel;
          if (_cursor.isNull(_cursorIndexOfHighestAthleteLevel)) {
            _tmpHighestAthleteLevel = null;
          } else {
            _tmpHighestAthleteLevel = _cursor.getString(_cursorIndexOfHighestAthleteLevel);
          }
          _tmpUser.setHighestAthleteLevel(_tmpHighestAthleteLevel);
          final String _tmpPrimaryMobile;
          if (_cursor.isNull(_cursorIndexOfPrimaryMobile)) {
            _tmpPrimaryMobile = null;
          } else {
            _tmpPrimaryMobile = _cursor.getString(_cursorIndexOfPrimaryMobile);
          }
          _tmpUser.setPrimaryMobile(_tmpPrimaryMobile);
          final Boolean _tmpUserAccountVerified;
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfUserAccountVerified)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfUserAccountVerified);
          }
          _tmpUserAccountVerified = _tmp_7 == null ? null : _tmp_7 != 0;
          _tmpUser.setUserAccountVerified(_tmpUserAccountVerified);
          _tmpUser.setAddress(_tmpAddress);
        }
        // Built with the same argument order as in the other two queries, so every read path
        // produces sessions shaped the same way.
        _result = new SessionV2(_tmpSessionId,_tmpIsActive,_tmpAccessTokenType,_tmpUser,_tmpUserCategory,_tmpAccessToken,_tmpRefreshToken,_tmpAccessTokenExpiresAt,_tmpRefreshTokenExpiresAt,_tmpCreatedAt,_tmpUserType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when a column lookup throws, so a
      // schema mismatch does not keep the query checked out.
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts the session through the insert adapter in its own transaction. What happens when a row
  // with the same key already exists is decided by the adapter. Any exception it throws reaches
  // the caller after endTransaction has rolled the insert back.
  @Override
  public void insertOne(final SessionV2 sessionV2) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfSessionV2.insert(sessionV2);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the stored row for the given session through the update adapter, inside a transaction.
  // The method returns void, so whether any row matched is not reported to the caller.
  @Override
  public void updateOne(final SessionV2 sessionV2) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSessionV2.handle(sessionV2);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes sessions by user type. The type is turned into text by userTypeToString and bound as
  // the statement's only argument, then executed inside a transaction like deleteAll().
  @Override
  public void deleteAll(final UserType type) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired first because the argument has to be bound on that same acquired
    // statement before it executes.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll_1.acquire();
    int _argIndex = 1;
    final String _tmp;
    // Conversion happens before beginTransaction, so an exception thrown by the converter leaves
    // no transaction open on the database.
    _tmp = CustomDBTypeConverters.userTypeToString(type);
    // A null result from the converter is bound as SQL NULL; any other result is bound as a
    // string.
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows is not returned, so the caller cannot tell whether any session
      // of that type existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Given back to the pool after the transaction ends, even on failure, in the same way as in
      // deleteAll().
      __preparedStmtOfDeleteAll_1.release(_stmt);
    }
  }

  // Returns an empty list. Every conversion in this class calls CustomDBTypeConverters through
  // static methods, so no converter instance has to be supplied for it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
