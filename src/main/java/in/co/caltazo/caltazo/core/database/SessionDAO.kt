/*
 * Room access to the sessions table: finding the active row, finding by id, reading all rows,
 * inserting, updating and deleting single rows by primary key, and clearing the table. None of the
 * methods suspend, so they block the thread that calls them.
 */
package `in`.co.caltazo.caltazo.core.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import `in`.co.caltazo.caltazo.core.data.models.Session

@Dao
interface SessionDAO {

    /**
     * With LIMIT 1 and no ORDER BY, if several rows had isActive=1, SQLite returns one of them
     * with no set choice; it returns null when there is none.
     */
    @Query("SELECT * FROM sessions WHERE isActive=1  LIMIT 1")
    fun findActiveSession(): Session?

    @Query("SELECT * FROM sessions WHERE sessionId=:sessionId")
    fun findById(sessionId: String): Session?

    @Query("SELECT * FROM sessions")
    fun findAll(): List<Session>

    /**
     * REPLACE deletes any row with the same primary key before inserting, so inserting an existing
     * session overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOne(session: Session)

    /**
     * Rows are matched by primary key; a session with no stored row changes nothing and does not
     * throw.
     */
    @Update
    fun updateOne(session: Session)

    @Delete
    fun deleteOne(session: Session)

    @Query("DELETE FROM sessions")
    fun deleteAll()
}
