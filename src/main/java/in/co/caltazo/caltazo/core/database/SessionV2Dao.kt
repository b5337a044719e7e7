/*
 * Room data access for the sessions table. It offers blocking lookups, single-row insert, update
 * and delete, and bulk deletes either by user type or of every row.
 */
package `in`.co.caltazo.caltazo.core.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import `in`.co.caltazo.caltazo.core.data.enums.UserType
import `in`.co.caltazo.caltazo.core.data.models.SessionV2

@Dao
interface SessionV2Dao {

    /**
     * LIMIT 1 returns a single row even when several rows are active, and the query does not fix
     * which one. The result is null when no row is active.
     */
    @Query("SELECT * FROM sessions WHERE isActive=1  LIMIT 1")
    fun findActiveSession(): SessionV2?

    @Query("SELECT * FROM sessions WHERE sessionId=:sessionId")
    fun findById(sessionId: String): SessionV2?

    @Query("SELECT * FROM sessions")
    fun findAll(): List<SessionV2>

    /**
     * With REPLACE, an existing row that conflicts on a key is removed and this session is
     * inserted in its place instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOne(session: SessionV2)

    @Update
    fun updateOne(session: SessionV2)

    /**
     * Update and Delete match the row by the entity's primary key.
     */
    @Delete
    fun deleteOne(session: SessionV2)

    @Query("DELETE FROM sessions WHERE userType=:userType")
    fun deleteAll(userType: UserType)

    @Query("DELETE FROM sessions")
    fun deleteAll()
}
