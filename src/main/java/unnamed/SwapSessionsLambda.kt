/*
 * Marks currentSession inactive and saves it with updateOne, then marks newSession active and
 * inserts it, both through the same sessionDao.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.data.repositories.SessionRepository

suspend fun swapSessions(
    currentSession: Session,
    sessionRepository: SessionRepository,
    newSession: Session,
) {
    currentSession.isActive = false
    sessionRepository.appDatabase.sessionDao()
        .updateOne(currentSession)
    newSession.isActive = true
    sessionRepository.appDatabase.sessionDao()
        .insertOne(newSession)
}
